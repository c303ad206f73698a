/*
 * Drives the case tab of MainActivity for a logged-in member through the real fragment views. It
 * polls the case ids in the list adapter with waitUntil until each search reply has shown. The
 * helpers find CaseNewFragment among the child fragments of MainActivity's fragments and read ids
 * and header texts from CaseNewAdapter. They also lay out a RecyclerView so one of its rows can be
 * clicked. The tests cover agency tabs and keywords, unit and date filters with reset and paging,
 * the basis search that opens SearchCaseBasisActivity, and the two picker dialogs surviving
 * recreation.
 */
package com.fr.garmero.cases

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.CaseNewFragment
import com.fr.garmero.ui.main.home.cases.ClauseDialog
import com.fr.garmero.ui.main.home.cases.OrganizationDialog
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.SearchCaseBasisActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The punishment-case search of the case tab (page 0 of CaseRootFragment) against the stand-in's 24 cases. */
@RunWith(RobolectricTestRunner::class)
class CaseSearchTest {

    @Before
    fun setUp() {
        StandIn.start()
    }

    @Test
    fun anAgencyTabAndAKeywordSelectTheCasesAndARowOpensItsDetail() {
        TestLogin.member()
        val (main, page) = openCaseTab()
        // isShown is true only when the view and all its ancestors are visible, so the case page
        // really is on screen.
        assertTrue(page.requireView().findViewById<View>(R.id.llRootView).isShown)
        val agencies = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tab 1 has a single case. Going back to tab 0 brings back that agency's first page of 20.
        agencies.getTabAt(1)!!.select()
        waitUntil("the other agency's cases") { ids(page) == listOf("200002") }
        agencies.getTabAt(0)!!.select()
        waitUntil("back to the first agency") { ids(page).size == 20 }
        // This only fills the field; nothing is searched until btn_search is clicked.
        page.text(R.id.et_case_title, "可疑交易")
        page.requireView().findViewById<View>(R.id.btn_search).performClick()
        waitUntil("keyword results") { ids(page) == listOf("200001", "200010") }
        // The header count is the total for the keyword, which here matches the two rows listed.
        assertEquals("2", page.header(R.id.tv_result_count))

        // Index 0 is the first data row; row() skips the adapter's header views.
        val first = row(page.requireView().findViewById(R.id.recycler_view), 0)
        assertEquals("2023-05-10   |   受罚单位：示例商业银行分行", first.findViewById<TextView>(R.id.tv_date).text.toString())
        first.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewContentActivity::class.java.name, opened.component?.className)
        assertEquals("200001", opened.getStringExtra("id"))
        // Opening a case row passes the case id and type 3 to NewContentActivity.
        assertEquals(3, opened.getIntExtra("type", 0))
    }

    @Test
    fun unitAndDateFiltersNarrowTheListAndResetBringsBackAllPages() {
        TestLogin.member()
        val (_, page) = openCaseTab()
        // The unit and date fields are TextViews filled directly, without going through their
        // pickers.
        page.text(R.id.tv_unit, "示例市地方金融监督管理局")
        page.text(R.id.tv_start_date, "2023-06-01")
        page.text(R.id.tv_end_date, "2023-12-31")
        page.requireView().findViewById<View>(R.id.btn_search).performClick()
        // The expected list is in the order the server returns, not in id order.
        waitUntil("unit and date results") { ids(page) == listOf("200021", "200003", "200016", "200013") }
        assertEquals("处罚案例，总计处罚金额", page.header(R.id.tvStr2))

        // Reset clears the fields and searches the agency's 23 cases again: 20 on the first page, 3 more at the bottom.
        page.requireView().findViewById<View>(R.id.btn_reset).performClick()
        // Both the page size and the total are checked, so the reply on screen is the unfiltered
        // one: 23 cases, 20 of them on page one.
        waitUntil("first page after reset") { ids(page).size == 20 && page.header(R.id.tv_result_count) == "23" }
        settle() // reset searches three times; a next page appended before the last reply would be replaced by it
        assertEquals("", page.requireView().findViewById<TextView>(R.id.tv_unit).text.toString())
        val scroll = page.requireView().findViewById<NestedScrollView>(R.id.nestScroll)
        // Scrolling so that the content's bottom meets the viewport's bottom makes the next page
        // load. For example, content 5000 px high in a 1900 px viewport scrolls to y 3100.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        waitUntil("second page") { ids(page).size == 23 }
    }

    @Test
    fun aSearchWithAViolationBasisOpensTheStatuteCaseSearch() {
        TestLogin.member()
        val (main, page) = openCaseTab()
        page.requireView().findViewById<View>(R.id.tv_basis).performClick()
        // The picker is added under the tag ClauseDialog. Waiting for isShowing covers the time
        // before the dialog appears.
        waitUntil("basis dialog") { (page.childFragmentManager.findFragmentByTag("ClauseDialog") as? ClauseDialog)?.dialog?.isShowing == true }
        val dialog = (page.childFragmentManager.findFragmentByTag("ClauseDialog") as ClauseDialog).mBinding
        dialog.etName.setText("反洗钱")
        val statutes = dialog.recyclerView
        // Typing in etName filters the suggestions, and an item count of 1 means exactly one
        // statute matched.
        waitUntil("statute suggestions") { statutes.adapter?.itemCount == 1 }
        row(statutes, 0).performClick()
        // The row click only picks the statute; tvConfirm applies it to tv_basis.
        dialog.tvConfirm.performClick()
        waitUntil("basis set") { page.requireView().findViewById<TextView>(R.id.tv_basis).text.toString() == "金融机构反洗钱规定" }

        page.requireView().findViewById<View>(R.id.btn_search).performClick()
        // With a basis set, the search button opens SearchCaseBasisActivity with that statute's id
        // instead of filtering the list in place.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchCaseBasisActivity::class.java.name, intent.component?.className)
        assertEquals("100002", intent.getStringExtra("statuteId"))
        val basis = Robolectric.buildActivity(SearchCaseBasisActivity::class.java, intent).setup().get()
        val results = basis.findViewById<RecyclerView>(R.id.recycler_view)
        // contains is used because tv_result_count holds more text than the count alone.
        waitUntil("statute cases") { basis.findViewById<TextView>(R.id.tv_result_count).text.contains("共为您找到8条信息") }
        assertEquals(8, (results.adapter as CaseNewAdapter).data.size)
        // The header is waited for on its own, since it may fill after the list.
        waitUntil("statute header") { basis.findViewById<TextView>(R.id.tv_basis).text.toString() == "金融机构反洗钱规定(示例银令〔2019〕3号)" }
    }

    @Test
    fun theClausePickerRestoredWithTheRecreatedScreenStillSetsTheBasis() {
        TestLogin.member()
        // The controller is kept so that recreate can rebuild the activity the way a rotation
        // would.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_search_case
        waitUntil("case list") { page(controller.get())?.view != null && ids(page(controller.get())!!).isNotEmpty() }
        page(controller.get())!!.requireView().findViewById<View>(R.id.tv_basis).performClick()
        waitUntil("basis dialog") { clauseDialog(page(controller.get())!!)?.dialog?.isShowing == true }

        // A rotation with the picker up: the case page and the picker come back, and the picker still works.
        val main = controller.recreate().get()
        // The page is looked up again because the recreated activity holds new fragment instances.
        waitUntil("restored case list") { page(main)?.view != null && ids(page(main)!!).isNotEmpty() }
        val page = page(main)!!
        waitUntil("restored basis dialog") { clauseDialog(page)?.dialog?.isShowing == true }
        // mBinding is read from the restored dialog, so the steps below exercise the picker
        // rebuilt after recreation.
        val dialog = clauseDialog(page)!!.mBinding
        dialog.etName.setText("反洗钱")
        waitUntil("statute suggestions") { dialog.recyclerView.adapter?.itemCount == 1 }
        row(dialog.recyclerView, 0).performClick()
        dialog.tvConfirm.performClick()
        waitUntil("basis set") { page.requireView().findViewById<TextView>(R.id.tv_basis).text.toString() == "金融机构反洗钱规定" }

        // The unit picker (shown under the same tag) comes back the same way and still sets the unit.
        page.requireView().findViewById<View>(R.id.tv_unit).performClick()
        // OrganizationDialog is shown under the same tag, so this lookup casts to
        // OrganizationDialog instead of ClauseDialog.
        waitUntil("unit dialog") { (page.childFragmentManager.findFragmentByTag("ClauseDialog") as? OrganizationDialog)?.dialog?.isShowing == true }
        val again = controller.recreate().get()
        waitUntil("restored unit dialog") { page(again)?.view != null && (page(again)!!.childFragmentManager.findFragmentByTag("ClauseDialog") as? OrganizationDialog)?.dialog?.isShowing == true }
        val units = (page(again)!!.childFragmentManager.findFragmentByTag("ClauseDialog") as OrganizationDialog).mBinding
        units.etName.setText("示例市")
        waitUntil("unit suggestions") { units.recyclerView.adapter?.itemCount == 1 }
        // Picking a unit sets tv_unit with no confirm click, unlike the clause picker.
        row(units.recyclerView, 0).performClick()
        waitUntil("unit set") { page(again)!!.requireView().findViewById<TextView>(R.id.tv_unit).text.toString() == "示例市地方金融监督管理局" }
    }

    /**
     * Returns null while no ClauseDialog is attached, which lets waitUntil poll until one is.
     */
    private fun clauseDialog(page: CaseNewFragment): ClauseDialog? = page.childFragmentManager.findFragmentByTag("ClauseDialog") as? ClauseDialog

    /** The logged-in user's MainActivity on the case tab, once the default agency's first search has shown. */
    private fun openCaseTab(): Pair<MainActivity, CaseNewFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_search_case
        // Returns only once the fragment has a view and its first search has filled the list.
        waitUntil("case list") { page(main)?.view != null && ids(page(main)!!).isNotEmpty() }
        return main to page(main)!!
    }

    /**
     * CaseNewFragment sits one level down, inside a fragment of MainActivity. The first match is
     * returned, or null before it is attached.
     */
    private fun page(main: MainActivity): CaseNewFragment? =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CaseNewFragment>().firstOrNull()

    private fun ids(page: CaseNewFragment): List<String> =
        (page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CaseNewAdapter).data.map { it.casusId }

    /**
     * Runs pending main-looper work twenty times with 50 ms pauses, about one second, so that the
     * last of several replies can land.
     */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /** The view of data row [index] of a BaseQuickAdapter list (after its header, if any), laid out so it can be clicked. */
    private fun row(list: RecyclerView, index: Int): View {
        // The list is measured 1080 px wide and at most 4000 px tall, then laid out. This makes
        // the RecyclerView bind the rows that fit, so findViewHolderForAdapterPosition can return
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val header = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayoutCount
        // Adapter positions include header views, so with one header, data row 0 is position 1.
        // The !! fails if the row was not laid out within the 4000 px.
        return list.findViewHolderForAdapterPosition(header + index)!!.itemView
    }

    private fun CaseNewFragment.text(id: Int, value: String) { requireView().findViewById<TextView>(id).text = value }

    /**
     * headerLayout!! requires the case adapter to have a header, where the count and summary texts
     * live.
     */
    private fun CaseNewFragment.header(id: Int): String =
        (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CaseNewAdapter)
            .headerLayout!!.findViewById<TextView>(id).text.toString()
}
