/*
 * Drives NewContentActivity under Robolectric with a logged-in member and checks what the web view
 * loads and how the bottom bar, directory popup, related tabs, reading settings and case menu
 * react to taps. Each test opens the screen and waits for the web view's first page load. It then
 * clicks views and waits, through waitUntil, on view-model LiveData, popup windows or the web
 * view's last loaded URL, since results arrive only after the click. Later loads are compared
 * against the first URL to show that a tap caused a reload.
 */
package com.fr.garmero.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.search.online
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.collect.CollectActivity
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

/** Reading a statute, case or article in NewContentActivity. */
@RunWith(RobolectricTestRunner::class)
class NewContentActivityTest {

    /**
     * Runs before each test in this order: StandIn.start() first, then the member login, then
     * online(), so all three are in place before any test builds the activity.
     */
    @Before
    fun setUp() {
        StandIn.start()
        TestLogin.member()
        online() // else the page hides its bottom bar behind the offline notice
    }

    @Test
    fun statuteLoadsItsPageAndIsFavouritedAndUnfavourited() {
        // Runs before the screen opens, so the first favourite check below is expected to report
        // false.
        noFavourite(1, "100001")
        val a = openStatute()
        val url = a.web.pageLoaded()
        // The URL must begin with the server's base URL, the statute path for id 100001 and the
        // token saved in SpUtil; passing the URL as the message shows what was actually loaded on
        // failure.
        assertTrue(url, url.startsWith(StandIn.server.baseUrl() + "app/law/100001?token=" + SpUtil.getString("token")))
        val bar = a.bottom.requireView()
        // The page's start and its finish each set the page type, and each type change checks the favourite.
        var checks = 0
        a.detailInfoViewModel.checkDetailFavorites.observeForever { checks++ }
        waitUntil("both favourite checks") { checks == 2 }
        // False means 100001 is not a favourite yet, so the first tap on cl_law_collect adds it
        // and the second removes it.
        assertEquals(false, a.detailInfoViewModel.checkDetailFavorites.value)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.cl_bottom_menu).visibility)

        // The same view toggles the favourite; responseId turning non-null marks the server's
        // answer to the add.
        bar.findViewById<View>(R.id.cl_law_collect).performClick()
        waitUntil("favourite added") { a.detailInfoViewModel.responseId.value != null }
        // A freshly built CollectActivity reads the member's favourites, so the statute just added
        // must appear in its adapter data.
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = collect.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("My favourites") { (list.adapter as CollectActivity.CollectAdapter).data.any { it.resourceId == "100001" } }

        bar.findViewById<View>(R.id.cl_law_collect).performClick()
        // deleteFavorites reaching 0 is taken as the removal's answer, after which the check must
        // read false again.
        waitUntil("favourite removed") { a.detailInfoViewModel.deleteFavorites.value == 0 }
        assertEquals(false, a.detailInfoViewModel.checkDetailFavorites.value)
    }

    @Test
    fun directoryPickReloadsThePageAtThatParagraphAndRelatedTabsList() {
        val a = openStatute()
        val first = a.web.pageLoaded()
        val directory = a.bottom.requireView().findViewById<View>(R.id.cl_law_directory)
        // Visibility of the directory item is asserted only once the regulations list is
        // non-empty.
        waitUntil("directory fetched") { a.detailInfoViewModel.regulations.value.orEmpty().isNotEmpty() }
        assertEquals(View.VISIBLE, directory.visibility)

        directory.performClick()
        // The directory opens as a popup window; Robolectric's latestPopupWindow gives its content
        // view, and rv_regulation in it holds the entries.
        val rv = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_regulation)
        rv.row(1).findViewById<TextView>(R.id.tv_two_title).performClick()

        // The first URL is passed in so this load is told apart from the earlier one.
        val url = a.web.pageLoaded(first)
        // The reload keeps the statute path and carries gps=2 as a later query parameter, after
        // the entry picked in the second row.
        assertTrue(url, url.contains("app/law/100001?") && url.contains("&gps=2"))

        a.bottom.requireView().findViewById<View>(R.id.cl_law_about).performClick()
        // cl_law_about fills tab_about_layout; its first tab's title must equal the expected text.
        val tabs = a.findViewById<TabLayout>(R.id.tab_about_layout)
        waitUntil("related tabs") { tabs.tabCount > 0 }
        assertEquals("关联法规", tabs.getTabAt(0)!!.text)
        waitUntil("related statutes listed") {
            a.findViewById<View>(R.id.view_pager).descendants().any { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 }
        }
        // layout_state_5 is found among the pager's views; once shown, a click on it must change
        // its tv_state label to the expected text.
        val related = a.findViewById<View>(R.id.view_pager).descendants().first { it.id == R.id.layout_state_5 }
        waitUntil("six related statutes folded") { related.isShown }
        related.performClick()
        assertEquals("收起", related.findViewById<TextView>(R.id.tv_state).text.toString())
    }

    @Test
    fun largerFontReloadsThePageWithThatSize() {
        val a = openStatute()
        val first = a.web.pageLoaded()
        // iv_menu opens a popup whose tv_mode entry shows DetailSettingDialog, looked up by that
        // tag once its view exists.
        a.findViewById<View>(R.id.iv_menu).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_mode).performClick()
        waitUntil("reading settings") { a.supportFragmentManager.findFragmentByTag("DetailSettingDialog")?.view != null }
        val d = a.supportFragmentManager.findFragmentByTag("DetailSettingDialog")!!.requireView()
        // Tab 1 must show cl_mode and hide cl_setting; tab 0 is selected again before tv_size_max
        // is tapped.
        d.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(d.findViewById<View>(R.id.cl_mode).isShown && !d.findViewById<View>(R.id.cl_setting).isShown)
        d.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        d.findViewById<View>(R.id.tv_size_max).performClick()

        // The font size arrives as a URL fragment, so the wait reads Robolectric's lastLoadedUrl
        // for the #fontSize=18 ending.
        waitUntil("reload at font size 18") { shadowOf(a.web).lastLoadedUrl.endsWith("#fontSize=18") }
        val url = shadowOf(a.web).lastLoadedUrl
        // the dialog's first open also applied its default background, URL-encoded
        assertTrue(url, url.startsWith(first.substringBefore("&")) && url.contains("&backgroundColor=%23ffffff&"))
    }

    @Test
    fun casePageShowsTheCaseMenuAndItsLegalBasisOpensAsAStatute() {
        // As the case list opens it: type 3, no source_type.
        val a = Robolectric.buildActivity(
            NewContentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewContentActivity::class.java)
                .putExtra("title", "某商业银行未按规定报告可疑交易案").putExtra("id", "200001").putExtra("type", 3)
        ).setup().get()
        val url = a.web.pageLoaded()
        // Type 3 selects the case path, so the loaded URL holds app/case/200001.
        assertTrue(url, url.contains("app/case/200001?token="))
        val bar = a.bottom.requireView()
        waitUntil("case menu") { bar.findViewById<View>(R.id.cl_law_basis).isShown }
        // For a case the bar shows cl_law_basis and hides cl_bottom_menu, the statute menu checked
        // in the first test.
        assertEquals(View.GONE, bar.findViewById<View>(R.id.cl_bottom_menu).visibility)

        // The legal-basis tap is made only after caseRelatedStatutes has been filled.
        waitUntil("case's statutes fetched") { a.mViewModel.caseRelatedStatutes.isNotEmpty() }
        bar.findViewById<View>(R.id.cl_law_basis).performClick()
        // The dialog's list must hold exactly one entry, statute 100002.
        waitUntil("legal basis list") { a.caseRelatedDialogAdapter.data.map { it.id } == listOf("100002") }
        // The dialog's RecyclerView is found by walking the window's views for the one whose
        // adapter is that very object.
        val rv = a.window.decorView.descendants().filterIsInstance<RecyclerView>().first { it.adapter === a.caseRelatedDialogAdapter }
        rv.row(0).performClick()
        // The tapped entry starts another NewContentActivity for 100002 with source_type 0,
        // although this screen's own intent had no source_type.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(NewContentActivity::class.java.name, next.component?.className)
        assertEquals("100002", next.getStringExtra("id"))
        assertEquals(0, next.getIntExtra("source_type", -1))
    }
}
