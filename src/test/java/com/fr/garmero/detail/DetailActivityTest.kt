/*
 * Opens the remaining detail screens with the extras their lists pass, then checks what each one
 * loads, favourites and opens next, against StandIn.server. The WebView reports no page loads
 * here, so tests call pageLoaded before anything that needs a finished page. Answers that arrive
 * off the main thread are awaited by polling the view models' LiveData with waitUntil, which idles
 * the main looper for up to 600 rounds of 50 ms. request builds a main-frame GET, so a test can
 * feed a link to a screen's WebViewClient as a tap would.
 */
package com.fr.garmero.detail

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.my.dialogView
import com.fr.garmero.my.startedIntent
import com.fr.garmero.ui.activity.RelevantLawActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.DetailActivity
import com.fr.garmero.ui.main.home.detail.NewDetailActivity
import com.fr.garmero.ui.main.home.detail.map.RelatedMapActivity
import com.fr.garmero.ui.main.newView.pay.PayActivity
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The other detail screens: the legacy DetailActivity, NewDetailActivity, related law and the relation map. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @Before
    fun setUp() {
        // The order holds for every test: server, then login, then the storage grant before any
        // screen, so no permission dialog comes up.
        StandIn.start()
        TestLogin.member()
        grantStorage()
    }

    /**
     * A main-frame GET with a user gesture and no headers. Only the URL changes between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun statuteIsFavouritedAndItsArticlesRouteOpensTheArticleTab() {
        // The server keeps favourites across tests, so any favourite of statute 100001 (type 1) is
        // removed first. Otherwise the check below would read true.
        noFavourite(1, "100001")
        // As StatuteFragment opens it.
        val a = Robolectric.buildActivity(
            DetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
                .putExtra("title", "商业银行合规管理办法").putExtra("id", "100001").putExtra("type", 1)
        ).setup().get()
        val web = a.webIn(R.id.web_content)
        // pageLoaded waits for the load and replays the page callbacks. The URL it returns must be
        // the statute's app path plus the login token.
        val url = web.pageLoaded()
        assertEquals(StandIn.server.baseUrl() + "app/law/100001?token=" + SpUtil.getString("token"), url)
        val vm = a.mViewModel
        // favoriteAdded stays unset until the server's check returns. It then reads false thanks
        // to noFavourite above.
        waitUntil("favourite check") { vm.favoriteAdded.value == false }

        // The first tap adds the favourite and sets responseId. The second tap, on what is now a
        // favourite, removes it, and deleteState reads 0.
        a.findViewById<View>(R.id.ivCollect).performClick()
        waitUntil("favourite added") { vm.responseId.value != null }
        a.findViewById<View>(R.id.ivCollect).performClick()
        waitUntil("favourite removed") { vm.deleteState.value == 0 }

        // An "articles" link carries the statute id and its URL-encoded title. The client must
        // consume it (return true) and start MainActivity instead of loading it.
        val route = StandIn.server.baseUrl() + "articles?id=100001&stt=" + Uri.encode("商业银行合规管理办法")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(route)))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // MainActivity is built from that very intent, so the statute chip and the selected tab
        // come from its extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil("statute chip") { main.findViewById<TextView>(R.id.cp_statute_title)?.text == "商业银行合规管理办法" }
        assertEquals(R.id.navigation_new_view, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navView).selectedItemId)
    }

    @Test
    fun theReadAndPreviewTipsKeepTheirPriceAndTipAfterTheScreenIsRecreated() {
        // A paid article, as the article list opens it.
        val controller = Robolectric.buildActivity(
            DetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
                .putExtra("title", "反洗钱可疑交易识别实务").putExtra("id", "3002").putExtra("type", 2)
        ).setup()
        val web = controller.get().webIn(R.id.web_content)
        web.pageLoaded()
        // The pay button's price comes from articleDetail, so the links are fed only after it has
        // arrived.
        waitUntil("article price") { controller.get().mViewModel.articleDetail.value != null }
        // The page's buy link and a file preview link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(StandIn.server.baseUrl() + "buy/vip?id=3002"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://oss.statutes-portal.example/files/3002.pdf"))
        controller.get().dialogView("ReadTipDialog")
        controller.get().dialogView("PreviewTipDialog")

        // recreate destroys and rebuilds the activity. The restored dialogs must still show the
        // tip text and the priced pay label.
        val a = controller.recreate().get()
        assertEquals("免费阅读次数已用完", a.dialogView("PreviewTipDialog").findViewById<TextView>(R.id.tv_tip).text.toString())
        val pay = a.dialogView("ReadTipDialog").findViewById<TextView>(R.id.btn_pay)
        assertEquals("支付9.9元", pay.text.toString())
        // Paying starts PayActivity with the article id as an Int (3002), although the screen
        // received it as the string "3002".
        pay.performClick()
        assertEquals(3002, startedIntent(PayActivity::class.java).getIntExtra("articleId", 0))
    }

    @Test
    fun newDetailActivityLoadsAndFavouritesAStatute() {
        noFavourite(1, "100001")
        val a = Robolectric.buildActivity(
            NewDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewDetailActivity::class.java)
                .putExtra("title", "商业银行合规管理办法").putExtra("id", "100001").putExtra("type", 1)
        ).setup().get()
        val url = a.webIn(R.id.web_content).pageLoaded()
        // startsWith rather than equality lets this screen add more after the token. The URL
        // itself is the failure message.
        assertTrue(url, url.startsWith(StandIn.server.baseUrl() + "app/law/100001?token=" + SpUtil.getString("token")))
        // This screen keeps its favourite state in detailViewModel.checkDetailFavorites, which
        // reads false after noFavourite.
        waitUntil("favourite check") { a.detailViewModel.checkDetailFavorites.value == false }
        a.findViewById<View>(R.id.cl_law_collect).performClick()
        waitUntil("favourite added") { a.detailViewModel.responseId.value != null }
    }

    @Test
    fun relevantLawSheetListsTheStatutesRelatedContentAndTheMapShowsItsRelations() {
        // RelevantLawActivity takes the statute id under USER_ID.
        val law = Robolectric.buildActivity(
            RelevantLawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RelevantLawActivity::class.java).putExtra(RelevantLawActivity.USER_ID, "100001")
        ).setup().get()
        val tabs = law.findViewById<TabLayout>(R.id.tabAboutLayout)
        // The tabs depend on the server's answer, so the test waits for 4 of them and then checks
        // their titles in order.
        waitUntil("related tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("关联法规", "法规解读", "关联文章", "关联案例"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // descendants walks every view under the pager, so the check passes as soon as any list in
        // any page has at least one row.
        waitUntil("related statutes listed") {
            law.findViewById<View>(R.id.viewPager).descendants().any { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 }
        }

        val map = Robolectric.buildActivity(
            RelatedMapActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RelatedMapActivity::class.java).putExtra("id", "100001")
        ).setup().get()
        // The map page loads the statute's preview path with isApp=true and the token.
        assertEquals(
            StandIn.server.baseUrl() + "app/law/100001/preview?isApp=true&token=" + SpUtil.getString("token"),
            shadowOf(map.webIn(R.id.webContent)).lastLoadedUrl
        )
    }

    @Test
    fun aFirstSwipeDownOnTheRelevantLawSheetsTopClosesIt() {
        val law = Robolectric.buildActivity(
            RelevantLawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RelevantLawActivity::class.java).putExtra(RelevantLawActivity.USER_ID, "100001")
        ).setup().get()
        val top = law.findViewById<View>(R.id.clTopTouch)
        val now = SystemClock.uptimeMillis()
        // A down at y 10 followed 20 ms later by a move to y 60 is a 50-pixel downward drag on the
        // top strip. This single move must close the sheet.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 10f, 0))
        top.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 20f, 60f, 0))
        assertTrue(law.isFinishing)
    }
}
