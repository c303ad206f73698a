/*
 * Robolectric tests that drive MainActivity's article tab, the article and course order screens
 * and PayActivity through their views. They then check adapter data, view-model LiveData, started
 * intents and toasts. Each test builds its own activities after setUp, so no screen is shared
 * between tests. The expected counts and ids are fixed values of the data present after setUp:
 * three articles, ids 3001 and 3003, and order o7001. Results that load later are checked through
 * waitUntil conditions, not direct asserts. payScreenOfTheUnpaidOrder is the shared route to an
 * open PayActivity for both payment tests.
 */
package com.fr.garmero.my

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.MyFragment
import com.fr.garmero.ui.main.my.order.article.ArticleOrderActivity
import com.fr.garmero.ui.main.my.order.course.CourseOrderActivity
import com.fr.garmero.ui.main.newView.NewViewAdapter
import com.fr.garmero.ui.main.newView.pay.PayActivity
import com.fr.garmero.ui.main.originalInterpretation.OriginalInterpretationFragment
import com.fr.garmero.wxapi.WXPayEntryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The article search tab, paying for an article order (WeChat Pay stand-in) and the order lists. */
@RunWith(RobolectricTestRunner::class)
class ArticlePayTest {

    @Before
    fun setUp() {
        // The member login comes after freshStart, so it is part of the starting state that every
        // test in this class assumes.
        freshStart()
        TestLogin.member()
    }

    @Test
    fun articlesAreFoundByKeywordAndByTagAndOpen() {
        // mainAt is given the bottom-navigation id of the article tab. The fragment is found by
        // its tag NewViewFragment, although its class is OriginalInterpretationFragment.
        val main = mainAt(R.id.navigation_new_view)
        val tab = main.supportFragmentManager.findFragmentByTag("NewViewFragment") as OriginalInterpretationFragment
        val v = tab.requireView()
        val list = v.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as NewViewAdapter
        // Three is the unfiltered count, the title search gives one and the first tag gives two,
        // so these counts tell the three loads apart.
        waitUntil("all articles") { adapter.data.size == 3 }

        // Typing the keyword alone is not expected to filter anything; the list only changes once
        // btn_search is clicked.
        v.findViewById<EditText>(R.id.et_title).setText("反洗钱")
        v.findViewById<View>(R.id.btn_search).performClick()
        waitUntil("title search") { adapter.data.size == 1 }
        assertEquals("反洗钱可疑交易识别实务", adapter.data[0].title)

        v.findViewById<View>(R.id.btn_reset).performClick()
        waitUntil("reset") { adapter.data.size == 3 }
        // et_unit is clicked, not typed into: it opens LabelDialog in the fragment's child
        // manager, and picking row 0 writes that tag's name back into et_unit.
        v.findViewById<View>(R.id.et_unit).performClick()
        dialogView(tab.childFragmentManager, "LabelDialog").findViewById<RecyclerView>(R.id.recycler_view).clickRow(0)
        assertEquals("合规管理", v.findViewById<TextView>(R.id.et_unit).text.toString())
        // A real 600 ms sleep, not a waitUntil, separates picking the tag from the search click,
        // so this test never runs faster than that.
        Thread.sleep(600)
        v.findViewById<View>(R.id.btn_search).performClick()
        waitUntil("tag search") { adapter.data.size == 2 }
        // The ids are compared as a set, so the order in which the tag search returns them does
        // not matter.
        assertEquals(setOf(3001, 3003), adapter.data.map { it.articleId }.toSet())

        // Row 0 must start NewContentActivity with type 2 and the article id as a String extra,
        // even though articleId itself is numeric.
        list.clickRow(0)
        val open = startedIntent(NewContentActivity::class.java)
        assertEquals(2, open.getIntExtra("type", 0))
        assertEquals(adapter.data[0].articleId.toString(), open.getStringExtra("id"))
    }

    @Test
    fun theTagSheetShowingWhenTheScreenIsRecreatedComesBackWithItsTags() {
        // The controller is kept, not just the activity, because recreate is called on it later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_new_view
        // The wait needs the fragment, its view and a non-empty marks list on articleBean, so the
        // sheet opened next has tags to show. The as? cast and the safe calls keep the condition
        // false, instead of throwing, while any of these is still missing.
        waitUntil("articles and their tags") {
            (controller.get().supportFragmentManager.findFragmentByTag("NewViewFragment") as? OriginalInterpretationFragment)
                ?.takeIf { it.view != null }?.mViewModel?.articleBean?.value?.marks?.isNotEmpty() == true
        }
        val tab = controller.get().supportFragmentManager.findFragmentByTag("NewViewFragment")!!
        tab.requireView().findViewById<View>(R.id.et_unit).performClick()
        val list = dialogView(tab.childFragmentManager, "LabelDialog").findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("tags") { (list.adapter?.itemCount ?: 0) > 0 }
        // This tag count, read before recreation, is the value the restored sheet must reach.
        val tags = list.adapter!!.itemCount
        // recreate builds a new MainActivity, so the fragment is looked up again. The sheet is
        // expected to come back through the child fragment manager without the test opening it
        // again.
        val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag("NewViewFragment")!!
        val sheet = dialogView(restored.childFragmentManager, "LabelDialog")
        waitUntil("the same tags") { sheet.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == tags }
        // Closing with iv_close must remove LabelDialog from the restored fragment's child
        // manager; the test checks this by the tag no longer being found.
        sheet.findViewById<View>(R.id.iv_close).performClick()
        waitUntil("sheet closed") { restored.childFragmentManager.findFragmentByTag("LabelDialog") == null }
    }

    @Test
    fun aStatuteChipLimitsTheArticlesUntilItIsClosed() {
        // The STATUTE_ID and STATUTE_TITLE extras are expected to open the article tab filtered to
        // that statute, with its title shown in cp_statute_title.
        val main = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(MainActivity.STATUTE_ID, "100001").putExtra(MainActivity.STATUTE_TITLE, "商业银行合规管理办法")
        ).setup().get()
        waitUntil("article tab") { main.supportFragmentManager.findFragmentByTag("NewViewFragment")?.view != null }
        val v = main.supportFragmentManager.findFragmentByTag("NewViewFragment")!!.requireView()
        val adapter = v.findViewById<RecyclerView>(R.id.recycler_view).adapter as NewViewAdapter
        // Statute 100001 gives the same two articles, 3001 and 3003, as the tag search in the
        // first test.
        waitUntil("articles of the statute") { adapter.data.map { it.articleId }.toSet() == setOf(3001, 3003) }
        val chip = v.findViewById<Chip>(R.id.cp_statute_title)
        assertEquals("商业银行合规管理办法", chip.text.toString())
        assertTrue(chip.isShown)

        // Closing the chip drops the filter: the list returns to three rows, and ll_statute_title
        // becomes GONE, not just invisible.
        chip.performCloseIconClick()
        waitUntil("all articles") { adapter.data.size == 3 }
        assertEquals(View.GONE, v.findViewById<View>(R.id.ll_statute_title).visibility)
    }

    /** My > article orders > pay an unpaid order: the stand-in answers unpaid. */
    private fun payScreenOfTheUnpaidOrder(): PayActivity {
        // The path runs from the My tab through tvMyTabOrder to ArticleOrderActivity, which opened
        // then returns.
        val main = mainAt(R.id.navigation_my)
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).requireView()
            .findViewById<View>(R.id.tvMyTabOrder).performClick()
        val orders = opened<ArticleOrderActivity>()
        val list = orders.findViewById<RecyclerView>(R.id.rvOrder)
        waitUntil("orders") { orders.mViewModel.orderBean.value?.rows?.isNotEmpty() == true }
        // The row is found by order id, because the test does not fix the list order. indexOfFirst
        // gives -1 if no row has o7001.
        val row = orders.mViewModel.orderBean.value!!.rows!!.indexOfFirst { it.orderId == "o7001" }
        // The second argument makes the click land on the row's btn_order_go_pay button, not on
        // the row itself.
        list.clickRow(row, R.id.btn_order_go_pay)
        val start = startedIntent(PayActivity::class.java)
        assertEquals("o7001", start.getStringExtra(PayActivity.ORDER_ID))
        // Robolectric only records started activities, so the captured intent is used to build the
        // PayActivity that the test works with.
        val pay = Robolectric.buildActivity(PayActivity::class.java, start).setup().get()
        waitUntil("order item") { pay.findViewById<TextView>(R.id.tvTitle).text.toString() == "反洗钱可疑交易识别实务" }
        // The price is compared as text, so any other formatting of the amount fails this check.
        assertEquals("9.9", pay.findViewById<TextView>(R.id.tvPayPrice).text.toString())
        return pay
    }

    @Test
    fun payingAnUnpaidOrderIsAnsweredUnpaid() {
        val pay = payScreenOfTheUnpaidOrder()
        // For this order, paying is answered with the toast 支付失败, and PayActivity is not finished.
        pay.findViewById<View>(R.id.btnPay).performClick()
        waitUntil("pay answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(pay.isFinishing)

        // A new ArticleOrderActivity loads the orders again, so hasPaid still being false shows
        // the failed payment left the order unchanged.
        val orders = Robolectric.buildActivity(ArticleOrderActivity::class.java).setup().get()
        waitUntil("orders") { orders.mViewModel.orderBean.value?.rows?.isNotEmpty() == true }
        assertFalse(orders.mViewModel.orderBean.value!!.rows!!.first { it.orderId == "o7001" }.hasPaid)
    }

    @Test
    fun aPaySuccessFromWeChatClosesThePayScreenWithResult1001() {
        val pay = payScreenOfTheUnpaidOrder()
        // WXPayEntryActivity is built on its own and handed a PayResp with ERR_OK through onResp.
        // The PayActivity already open is expected to respond by finishing.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        waitUntil("pay screen closed") { pay.isFinishing }
        // 1001 is the result code this test expects PayActivity to set on success, together with
        // the toast 支付成功.
        assertEquals(1001, shadowOf(pay).resultCode)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderListsFilterAndKeepTheirSearchHistory() {
        // The article orders are opened directly here, without going through the My tab.
        val orders = Robolectric.buildActivity(ArticleOrderActivity::class.java).setup().get()
        waitUntil("orders") { orders.mViewModel.orderBean.value?.rows?.isNotEmpty() == true }
        // rb_article_paid gives an empty list and rb_article_not_pay a list containing o7001,
        // which shows each radio button reloads the list with its own filter.
        orders.findViewById<View>(R.id.rb_article_paid).performClick()
        waitUntil("paid orders") { orders.mViewModel.orderBean.value?.rows?.isEmpty() == true }
        orders.findViewById<View>(R.id.rb_article_not_pay).performClick()
        waitUntil("unpaid orders") { orders.mViewModel.orderBean.value?.rows?.any { it.orderId == "o7001" } == true }

        // The term is saved once tvSearch is clicked. Focusing etSearch afterwards is expected to
        // show llSearchHistory, with the term in tagAdapter.list.
        orders.findViewById<EditText>(R.id.etSearch).setText("反洗钱")
        orders.findViewById<View>(R.id.tvSearch).performClick()
        orders.findViewById<EditText>(R.id.etSearch).requestFocus()
        waitUntil("article search history") { orders.tagAdapter.list.any { it.name == "反洗钱" } }
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.llSearchHistory).visibility)

        val courses = Robolectric.buildActivity(CourseOrderActivity::class.java).setup().get()
        waitUntil("course orders") { courses.mViewModel.orderBean.value?.rows?.isNotEmpty() == true }
        // For course orders, the paid filter uses a different radio id, rb_order_yizhifu.
        courses.findViewById<View>(R.id.rb_order_yizhifu).performClick()
        waitUntil("paid course orders") { courses.mViewModel.orderBean.value?.rows?.isEmpty() == true }
        courses.findViewById<EditText>(R.id.etSearch).setText("合规")
        courses.findViewById<View>(R.id.tvSearch).performClick()
        // A second CourseOrderActivity, built after the search, must show 合规 in mFlowLayout, so
        // the history outlives the screen that saved it.
        val again = Robolectric.buildActivity(CourseOrderActivity::class.java).setup().get()
        again.findViewById<EditText>(R.id.etSearch).requestFocus()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.llSearchHistory).visibility)
        assertTrue(again.findViewById<View>(R.id.mFlowLayout).texts().contains("合规"))
    }
}
