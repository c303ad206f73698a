/*
 * Drives the statute classification screen under Robolectric. Each test sets the user through
 * TestLogin and then clicks the class-search entry on the home tab's first page to reach the
 * screen. Every test then polls with await until the asynchronous loads show the expected tags,
 * tab text or result titles, and only then asserts. Small extension helpers read the screen's
 * state. They also look up the catalogue and domain-search dialogs by fragment tag, returning null
 * while a dialog is missing so await can keep polling. Tests that recreate, pause or restart the
 * screen keep the ActivityController and fetch the activity again with get().
 */
package com.fr.garmero.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.HomeFragment
import com.fr.garmero.ui.main.home.statute.StatuteClassificationActivity
import com.fr.garmero.ui.main.home.statute.adapter.StatuteSortAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ClassificationTest {

    /**
     * Runs before each test, so StandIn is started and the connectivity shadow reports internet
     * before any screen is built.
     */
    @Before
    fun setUp() {
        StandIn.start()
        online()
    }

    /** Home tab, first page, "Class search". */
    private fun openFromHomeTab(): StatuteClassificationActivity = classSearchFromHomeTab().get()

    /** [openFromHomeTab], keeping the controller to recreate, stop or restart the page. */
    private fun classSearchFromHomeTab(): ActivityController<StatuteClassificationActivity> {
        // setup() takes MainActivity through create, start and resume so its fragments are
        // attached. The cast throws if no fragment has the tag "HomeTag".
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeTag") as HomeFragment
        // The first page's view appears later, so the wait comes before requireView, which would
        // throw while the view is null.
        await("financial page") { home.fragments[0].view != null }
        home.fragments[0].requireView().findViewById<View>(R.id.tvClassSearch).performClick()
        // The click only records the start in the shadow. nextStartedActivity takes that intent,
        // so the classification screen is built with the extras the home page put in it.
        return Robolectric.buildActivity(StatuteClassificationActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Gives null until the catalogue dialog fragment exists and has a view, which lets await poll
     * it, also after a recreate.
     */
    private fun StatuteClassificationActivity.catalogue() =
        supportFragmentManager.findFragmentByTag("StatuteClassificationListDialog")?.view

    /**
     * The safe cast and calls give null, not an exception, while the fragment is absent, is not a
     * DialogFragment, or has no dialog yet.
     */
    private fun StatuteClassificationActivity.domainSearch() =
        (supportFragmentManager.findFragmentByTag("StatuteDomainSearchDialog") as? DialogFragment)?.dialog?.window?.decorView

    /**
     * Sorted so the checks don't depend on the order rows arrive in. A row that is not a
     * StatuteBean.Row makes the cast throw.
     */
    private fun StatuteClassificationActivity.results() =
        rows(findViewById(R.id.rvSearchResult)).map { (it as StatuteBean.Row).title }.sorted()

    /**
     * With no selected tab, selectedTabPosition is -1 and getTabAt gives null. toString() turns
     * that into "null", so the waits keep polling instead of failing.
     */
    private fun StatuteClassificationActivity.tab() = findViewById<TabLayout>(R.id.tabLevel2Tag).let {
        it.getTabAt(it.selectedTabPosition)?.text.toString()
    }

    /**
     * Kept in adapter order, unlike results(), because the reorder test checks exactly that order.
     */
    private fun StatuteClassificationActivity.tags() =
        rows(findViewById(R.id.rvLevel1Tag)).map { (it as DomainClassificationBean).name }

    /** "More" beside the tags, drags the first tag below the second in the sort popup, "Finish". */
    private fun StatuteClassificationActivity.dragFirstTagDown() {
        findViewById<View>(R.id.flClassificationMore).performClick()
        val sort = { window.decorView.findViewById<RecyclerView>(R.id.rvSort) }
        // Position 1 has a holder only once the popup's list holds at least two rows and has laid
        // them out, which the drag below needs.
        await("sort popup") { sort()?.findViewHolderForAdapterPosition(1) != null }
        val (first, second) = sort()!!.let { it.findViewHolderForAdapterPosition(0)!! to it.findViewHolderForAdapterPosition(1)!! }
        (sort()!!.adapter as StatuteSortAdapter).draggableModule.run {
            onItemDragStart(first); onItemDragMoving(first, second); onItemDragEnd(first)
        }
        // The new order is checked only after this tap, when the test expects it saved and loaded
        // again.
        window.decorView.findViewById<View>(R.id.tvFinish).performClick()
    }

    /**
     * Depth-first: a group contributes the TextViews of all its descendants, and any other
     * non-text view contributes none.
     */
    private fun textViews(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else emptyList()

    @Test
    fun aMemberBrowsesTagTabAndCatalogueAndFindsAReportByDomainSearch() {
        TestLogin.member()
        val cls = openFromHomeTab()
        // first tag, first report, first catalogue node: 合规管理体系
        await("first report's statutes") { cls.results() == listOf("商业银行合规管理办法", "示例市地方金融监督管理条例") }
        assertEquals("合规管理", cls.tab())
        assertFalse(cls.findViewById<View>(R.id.flNoPermissionYet).isVisible)

        cls.findViewById<View>(R.id.llCatalogue).performClick()
        // The catalogue tree is Compose content inside the dialog, so this polls its semantics
        // nodes until the node's text is present.
        await("catalogue tree") {
            cls.supportFragmentManager.findFragmentByTag("StatuteClassificationListDialog")?.view
                ?.let { v -> composeNodes(v).any { it.text() == "反洗钱义务" } } == true
        }
        clickText(cls.supportFragmentManager.findFragmentByTag("StatuteClassificationListDialog")!!.requireView(), "反洗钱义务")
        await("the node's statutes") { cls.results() == listOf("金融机构反洗钱规定") }
        assertEquals("反洗钱义务", cls.findViewById<TextView>(R.id.tvCatalogueName).text.toString())

        val tags = cls.findViewById<RecyclerView>(R.id.rvLevel1Tag)
        @Suppress("UNCHECKED_CAST")
        (tags.adapter as BaseQuickAdapter<Any, *>).let { it.getOnItemClickListener()!!.onItemClick(it, tags, 1) }
        await("second tag's report") { cls.tab() == "信息保护" && cls.results() == listOf("个人金融信息保护指引") }

        cls.findViewById<View>(R.id.flSearch).performClick()
        // A lambda, so each call looks the dialog up again instead of keeping a null from before
        // it opened.
        val sheet = { (cls.supportFragmentManager.findFragmentByTag("StatuteDomainSearchDialog") as? DialogFragment)?.dialog?.window?.decorView }
        await("domain search") { sheet() != null }
        val search = sheet()!!
        // No search button is pressed here: setting the text alone is expected to bring up
        // results.
        search.findViewById<TextView>(R.id.etSearchContent).text = "合规"
        await("reports found") { textViews(search).any { it.text.toString() == "银行合规管理专题" } }
        textViews(search).first { it.text.toString() == "银行合规管理专题" }.performClick()
        // Choosing the found report returns to the first report, with the tab and two statutes the
        // first wait saw.
        await("back on the found report") { cls.tab() == "合规管理" && cls.results().size == 2 }
    }

    @Test
    fun aMemberReordersTheTagsAndFindsTheOrderKeptAfterReopening() {
        TestLogin.member()
        val cls = openFromHomeTab()
        await("default order") { cls.tags() == listOf("银行业务", "信息保护") }
        cls.dragFirstTagDown()
        await("saved and reloaded") { cls.tags() == listOf("信息保护", "银行业务") }
        val reopened = openFromHomeTab()
        await("order kept") { reopened.tags() == listOf("信息保护", "银行业务") }
        reopened.dragFirstTagDown() // the default order back: other tests rely on it
        await("order restored") { reopened.tags() == listOf("银行业务", "信息保护") }
    }

    @Test
    fun aFreeUserSeesTheMembershipPromptInsteadOfTheCatalogue() {
        TestLogin.freeUser()
        val cls = openFromHomeTab()
        // For a free user the catalogue's root is expected hidden and the no-permission prompt
        // shown, the reverse of the first test's member check.
        await("catalogue hidden") { !cls.findViewById<View>(R.id.coordinatorRootView).isVisible }
        assertTrue(cls.findViewById<View>(R.id.flNoPermissionYet).isVisible)
    }

    @Test
    fun aMemberTurnsThePhoneWithTheCatalogueOrTheDomainSearchOpenAndBothStillWork() {
        TestLogin.member()
        val controller = classSearchFromHomeTab()
        await("first report's statutes") { controller.get().results().size == 2 }

        controller.get().findViewById<View>(R.id.llCatalogue).performClick()
        await("catalogue tree") { controller.get().catalogue() != null }
        controller.recreate() // turned with the catalogue open: the restored one still picks a node
        // After recreate the controller holds a new activity, so the later steps use cls and not
        // an instance fetched before.
        val cls = controller.get()
        await("catalogue tree again") { cls.catalogue()?.let { v -> composeNodes(v).any { it.text() == "反洗钱义务" } } == true }
        clickText(cls.catalogue()!!, "反洗钱义务")
        await("the node's statutes") { cls.results() == listOf("金融机构反洗钱规定") }
        assertEquals("反洗钱义务", cls.findViewById<TextView>(R.id.tvCatalogueName).text.toString())

        cls.findViewById<View>(R.id.flSearch).performClick()
        await("domain search") { cls.domainSearch() != null }
        controller.recreate() // turned with the domain search open: the restored one still finds a report
        val again = controller.get()
        await("domain search again") { again.domainSearch() != null }
        again.domainSearch()!!.findViewById<TextView>(R.id.etSearchContent).text = "合规"
        await("reports found") { textViews(again.domainSearch()!!).any { it.text.toString() == "银行合规管理专题" } }
        textViews(again.domainSearch()!!).first { it.text.toString() == "银行合规管理专题" }.performClick()
        await("back on the found report") { again.tab() == "合规管理" && again.results().size == 2 }
    }

    @Test
    fun aMemberBackFromAnotherAppTypesInTheDomainSearchAndItSearchesOnce() {
        TestLogin.member()
        val controller = classSearchFromHomeTab()
        val cls = controller.get()
        await("first report's statutes") { cls.results().size == 2 }
        cls.findViewById<View>(R.id.flSearch).performClick()
        await("domain search") { cls.domainSearch() != null }
        controller.pause().stop().restart().start().resume() // away and back with the sheet open

        // the app logs each domain search's result pages under the tag "zh"
        val before = ShadowLog.getLogsForTag("zh").size
        // The count is taken before the text is set, so only entries logged by this one search are
        // counted.
        cls.domainSearch()!!.findViewById<TextView>(R.id.etSearchContent).text = "合规"
        await("reports found") { textViews(cls.domainSearch()!!).any { it.text.toString() == "银行合规管理专题" } }
        // A difference of exactly 1 means typing once after the pause, stop and restart cycle ran
        // the search once. A second entry would mean it ran twice.
        assertEquals(1, ShadowLog.getLogsForTag("zh").size - before)
    }
}
