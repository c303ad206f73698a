/*
 * Holds the helpers that both search test classes share, along with tests of the home tab's three
 * search pages, their filters, empty-result tips and saved searches. The top-level helpers make
 * the connectivity shadow report internet, walk Compose semantics trees inside any view hierarchy,
 * click by text, poll with extra time, and read a BaseQuickAdapter's data. A typical test logs in
 * as a member, sets up MainActivity and waits until every page fragment has a view. It then fills
 * a page's fields, presses search and polls home.list and the row titles. The saved-search tests
 * go through SaveSearchActivity, the My tab's saved-search dialog, and the SearchStatuteActivity
 * built from the intent that dialog starts.
 */
package com.fr.garmero.search

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.FinancialRegulationsFragment
import com.fr.garmero.ui.main.home.HomeFragment
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.search.SearchStatuteActivity
import com.fr.garmero.ui.main.home.statute.search.save.SaveSearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The phone is online (the search pages check before they ask the server). */
internal fun online() {
    // Only the active network gets a new capability set, and the only capability in it is
    // INTERNET.
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/** Semantics nodes of every Compose root under [v]. */
internal fun composeNodes(v: View): List<SemanticsNode> {
    // Collects nodes in pre-order: a node comes before its children, and roots follow the view
    // tree's child order.
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
    fun roots(v: View) {
        // The unmerged tree keeps each text on its own node rather than merged into a clickable
        // parent, which is why clickText climbs to parents. A Compose root is also a ViewGroup, so
        // the walk continues into its child views.
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
    }
    roots(v)
    return out
}

/**
 * A node's Text is a list of AnnotatedString joined with joinToString's default ", ", so pieces
 * "a" and "b" give "a, b". Null when the node has no Text.
 */
internal fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/** Clicks the nearest clickable node at or above the node under [v] whose text is [label]. */
internal fun clickText(v: View, label: String) {
    // first throws NoSuchElementException when no node carries the label. The loop below throws on
    // !! if it reaches the root without finding an OnClick.
    var n: SemanticsNode? = composeNodes(v).first { it.text() == label }
    while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n.config[SemanticsActions.OnClick].action!!.invoke()
}

/** [waitUntil] with room for a loaded machine (several searches run one after another): up to about 30 s. */
internal fun await(what: String, done: () -> Boolean) {
    // Two tries whose failures are swallowed, then a third whose failure propagates, so only the
    // last timeout reaches the test. A true result on any try returns at once.
    repeat(2) { if (runCatching { waitUntil(what, done) }.isSuccess) return }
    waitUntil(what, done)
}

@Suppress("UNCHECKED_CAST")
internal fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<Any, *>).data

@RunWith(RobolectricTestRunner::class)
class StatuteSearchTest {

    /**
     * Runs before each test: StandIn is started and the network reports internet before any page
     * is built.
     */
    @Before
    fun setUp() {
        StandIn.start()
        online()
    }

    private fun homeTab(): Pair<MainActivity, HomeFragment> {
        // Logs in before MainActivity is built, so the pages start with a member session.
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeTag") as HomeFragment
        // Waits for every fragment in home.fragments, not only the first, since one search is
        // expected to run on all three.
        await("the three search pages") { home.fragments.all { it.view != null } }
        return main to home
    }

    /**
     * Empty defaults clear whatever an earlier call typed. For example, search(fin, no = "…")
     * after a title search leaves the title and start date empty.
     */
    private fun search(page: Fragment, title: String = "", no: String = "", start: String = "") {
        val v = page.requireView()
        v.findViewById<TextView>(R.id.et_title).text = title
        v.findViewById<TextView>(R.id.et_document).text = no
        v.findViewById<TextView>(R.id.tv_start_date).text = start
        Thread.sleep(600) // the search button drops a tap within 0.5 s (wall clock) of the last one
        v.findViewById<View>(R.id.btn_search).performClick()
    }

    /** Taps the first row [which] accepts in the list of the dialog [tag] shown in [fm], once it is listed. */
    private fun pickInDialog(fm: FragmentManager, tag: String, which: (Any) -> Boolean) {
        // A local function, so each call finds the dialog's list afresh, also after a recreate has
        // replaced the dialog.
        fun shown() = (fm.findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the adapter is attached and a matching row is present, so indexOfFirst below
        // never gives -1.
        await("$tag list") { shown()?.takeIf { it.adapter != null }?.let { rows(it).any(which) } == true }
        val list = shown()!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        // Calls the item-click listener with the matching row's index instead of touching a view,
        // so the row needn't be laid out.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst(which))
    }

    /** Taps the saved search [name] under the My tab's saved searches; returns the advanced search it starts. */
    private fun openSavedSearch(name: String): Intent {
        // A fresh MainActivity on every call, so a saved search written earlier in the test is
        // loaded again.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the bottom navigation's selection as a tap would, which is
        // expected to bring up the My fragment.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_my
        await("My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.view != null }
        val my = main.supportFragmentManager.findFragmentByTag("MyFragment")!!
        my.requireView().findViewById<View>(R.id.tvMySearch).performClick()
        // The saved-search dialog is shown by the My fragment, so it is looked up in that
        // fragment's child fragment manager.
        pickInDialog(my.childFragmentManager, "searchCondition") { (it as SearchRecordBean.Row).name == name }
        // peek leaves the intent in place while polling; nextStartedActivity below then removes
        // and returns it.
        await("advanced search opened") { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun titles(page: Fragment) =
        rows(page.requireView().findViewById(R.id.recycler_view)).map { (it as StatuteBean.Row).title }

    /**
     * Reads children 0 to 2 of the tab layout as LinearLayouts holding a sub_title view. The cast
     * throws if a tab is built differently.
     */
    private fun subtitles(home: HomeFragment) = (0..2).map {
        (home.mBinding.tabLayout.getChildAt(it) as LinearLayout).findViewById<TextView>(R.id.sub_title).text.toString()
    }

    @Test
    fun aSearchOnOnePageRunsOnAllThreeAndADateAndAUnitNarrowIt() {
        val (main, home) = homeTab()
        val fin = home.fragments[0]
        search(fin, title = "金融")
        // statutes 100002, 100003, 100005; the news 400003; the full library the same three statutes
        await("totals of the three pages") { home.list == listOf(3, 1, 3) }
        // The tab subtitles show the same totals as text, one per page in order.
        assertEquals(listOf("3", "1", "3"), subtitles(home))
        assertFalse(fin.requireView().findViewById<View>(R.id.view_pull_down_bg).isShown)
        // Both sides are sorted, so only the set of titles is checked, not the order the server
        // returns them in.
        assertEquals(listOf("金融机构反洗钱规定", "个人金融信息保护指引", "示例市地方金融监督管理条例").sorted(), titles(fin).sorted())
        assertEquals(listOf("示例市地方金融组织名录更新"), titles(home.fragments[1]))

        search(fin, title = "金融", start = "2021-01-01")
        // Only the first page's total is checked: adding a start date cuts its 3 results to 2.
        await("a start date narrows") { home.list[0] == 2 }

        // the unit box: a typed unit (its drop-down is a popup Robolectric cannot idle past)
        val unit = fin.requireView().findViewById<View>(R.id.composeUnit)
        // Invokes the SetText action of the first node that has one, as typing into the unit field
        // would. first throws if the box has no editable node.
        composeNodes(unit).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("人民银行"))
        // Waits until the view model holds the unit. Otherwise the search below could run without
        // it.
        await("unit typed") { home.unitSearchViewModel.unitText.value == "人民银行" }
        // Same title and start date as before, so any change in the total comes from the unit
        // alone: 2 becomes 1.
        search(fin, title = "金融", start = "2021-01-01")
        await("a unit narrows") { home.list[0] == 1 }
        assertEquals(listOf("个人金融信息保护指引"), titles(fin))

        val list = fin.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured 1080 wide and at most 5000 tall, then laid out at that size, so its
        // rows get view holders that can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        // headerLayoutCount skips the adapter's headers: with one header, the first result sits at
        // position 1.
        val row = list.findViewHolderForAdapterPosition((list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView
        assertTrue("a title-only match shows its title", row.findViewById<View>(R.id.tv_title).isShown)
        row.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewContentActivity::class.java.name, opened.component!!.className)
        // The opened detail page gets the clicked row's id as the "id" string extra.
        assertEquals("100003", opened.getStringExtra("id"))
    }

    @Test
    fun goingBackToAllRangesAndDescendingDropsTheEarlierRangeAndAscendingSort() {
        val (_, home) = homeTab()
        val fin = home.fragments[0] as FinancialRegulationsFragment
        val v = fin.requireView()
        // Opens filter tab [tab], taps the item that [item] picks from the drop-down's first
        // child, then waits until the page has stopped loading.
        fun pick(tab: Int, item: (ViewGroup) -> View) {
            v.findViewById<ViewGroup>(R.id.filter_view).getChildAt(tab).callOnClick()
            item(v.findViewById<ViewGroup>(R.id.rl_pull_down_container).getChildAt(0) as ViewGroup).performClick()
            await("search after picking in tab $tab") { !fin.isLoading }
        }
        search(fin, title = "金融")
        // Waits for both the end of loading and the total of 3, so the filters start from a known
        // result.
        await("first search") { !fin.isLoading && home.list[0] == 3 }

        pick(1) { it.findViewById(R.id.layout4) } // 全国性
        pick(3) { it.getChildAt(1) } // 时间升序
        // After the range and ascending sort, two titles remain, in ascending date order.
        assertEquals(listOf("金融机构反洗钱规定", "个人金融信息保护指引"), titles(fin))

        pick(1) { it.findViewById(R.id.layout1) } // 全部
        pick(3) { it.getChildAt(0) } // 时间降序
        // the local statute is back, newest first
        assertEquals(listOf("示例市地方金融监督管理条例", "个人金融信息保护指引", "金融机构反洗钱规定"), titles(fin))
    }

    @Test
    fun anEmptyResultOffersTheFuzzyRetryAndAnUnknownReferenceNumberTheTitleOrContentTip() {
        val (main, home) = homeTab()
        val fin = home.fragments[0] as FinancialRegulationsFragment
        search(fin, title = "不存在的法规名")
        // Waits for all three totals to be 0 and the list to be visible, so the empty state is
        // settled on every page.
        await("searches of the three pages done") { !fin.isLoading && home.list == listOf(0, 0, 0) && fin.view!!.findViewById<View>(R.id.recycler_view).visibility == View.VISIBLE }
        // The tip dialog is awaited only after page 1 and then page 0 are selected again, so this
        // switch away and back comes before it.
        home.mBinding.viewPager.currentItem = 1
        home.mBinding.viewPager.currentItem = 0
        await("retry tip") { main.supportFragmentManager.findFragmentByTag("EmptySearchResultTipDialog")?.view != null }
        main.supportFragmentManager.findFragmentByTag("EmptySearchResultTipDialog")!!.requireView()
            .findViewById<View>(R.id.tvJumpFuzzySearch).performClick()
        // Both the page's flag and the parameters it sends must show exactMatch false before the
        // fuzzy search counts as run.
        await("fuzzy search") { !fin.exactMatch && fin.params["exactMatch"] == false && !fin.isLoading }

        // The title is cleared by search's default, so only the reference number is searched.
        search(fin, no = "示例不存在令〔1999〕9号")
        await("title-or-content tip") { fin.requireView().findViewById<View>(R.id.llErrorSearch).visibility == View.VISIBLE }
        // An unknown reference number hides the list and shows the title-or-content tip in its
        // place.
        assertEquals(View.GONE, fin.requireView().findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun aSavedConditionReopensWithItsResultsGroupedByLevel() {
        TestLogin.member()
        // the map SearchStatuteActivity's "save search" hands on
        val condition = hashMapOf<String, Any?>("title" to "银行", "content" to "", "referenceNo" to "", "organizationName" to "",
            "beginPublishDate" to "", "endPublishDate" to "", "group" to "1", "status" to null, "hierarchyAliasId" to null,
            "applicableArea" to null, "sort" to 1, "sourceType" to 2, "exactMatch" to true)
        // The HashMap is Serializable, so putExtra accepts it under SEARCH_PARAMS as the advanced
        // search would pass it.
        val save = Robolectric.buildActivity(SaveSearchActivity::class.java,
            Intent().putExtra(SaveSearchActivity.SEARCH_PARAMS, condition)).setup().get()
        save.findViewById<TextView>(R.id.et_name).text = "银行类法规-saved"
        save.findViewById<View>(R.id.btn_save).performClick()
        // The save counts as done once the activity is finishing.
        await("saved") { save.isFinishing }

        val opened = openSavedSearch("银行类法规-saved")
        assertEquals(SearchStatuteActivity::class.java.name, opened.component!!.className)

        val advanced = Robolectric.buildActivity(SearchStatuteActivity::class.java, opened).setup().get()
        val results = advanced.findViewById<RecyclerView>(R.id.recycler_view)
        await("grouped results") { rows(results).isNotEmpty() }
        // single() throws unless the results hold exactly one group, the level grouping this test
        // expects.
        val group = rows(results).single() as StatuteGroupBean.Result
        assertEquals(listOf("商业银行合规管理办法"), group.data.rows.map { it.title })
        // The saved condition's title is expected back in the title field.
        assertFalse(advanced.findViewById<TextView>(R.id.et_title).text.isEmpty())
        // Expanding the sub conditions is expected to show the first chip.
        advanced.findViewById<View>(R.id.ll_expand_sub).performClick()
        assertTrue(advanced.findViewById<ViewGroup>(R.id.chip_group).getChildAt(0).isShown)
    }

    @Test
    fun theUnitAndSavedSearchPickersStillFillTheAdvancedSearchAfterItIsRecreated() {
        TestLogin.member()
        // 银行类法规: title 银行, no unit
        val screen = Robolectric.buildActivity(SearchStatuteActivity::class.java, openSavedSearch("银行类法规")).setup()
        // Both helpers call screen.get() each time, so after recreate they reach the new activity
        // and not the destroyed one.
        fun fm() = screen.get().supportFragmentManager
        fun field(id: Int) = screen.get().findViewById<TextView>(id).text.toString()

        // the unit picker is open when the screen is recreated (a rotation); the restored one still fills the unit
        screen.get().findViewById<View>(R.id.et_unit).performClick()
        // Waits only for the dialog fragment to exist, so the recreate happens while the picker is
        // open.
        await("unit picker") { fm().findFragmentByTag("UnitDialog") != null }
        screen.recreate()
        // Picks in the restored dialog found under the same tag in the new fragment manager.
        pickInDialog(fm(), "UnitDialog") { (it as Organization).name == "示例人民银行" }
        // The unit field is read from the recreated screen, which the pick is expected to fill.
        await("unit picked") { field(R.id.et_unit) == "示例人民银行" }

        // the same with the saved searches: the restored list still fills the cleared title from 银行类法规
        screen.get().findViewById<View>(R.id.iv_title_clear).performClick()
        screen.get().findViewById<View>(R.id.btn_my_search).performClick()
        await("saved searches") { fm().findFragmentByTag("searchCondition") != null }
        screen.recreate()
        pickInDialog(fm(), "searchCondition") { (it as SearchRecordBean.Row).name == "银行类法规" }
        // "银行" is the title the saved search 银行类法规 holds.
        await("saved search applied") { field(R.id.et_title) == "银行" }
    }
}
