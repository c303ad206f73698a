/*
 * Robolectric tests of PunishmentPointActivity, reached by clicking "重点" on the main screen's
 * regulatory points tab. The screen is driven through ComposeUi, which reads Compose semantics
 * nodes and TextViews in every window. open() builds the main screen, follows the intent it
 * started into a controller-built screen, and waits for the first load. The tests then filter,
 * recreate or open details, and wait on both view model state and shown texts. Robolectric does
 * not hide a covered window, so the screen left behind is covered with ComposeUi.cover and its
 * texts stop matching.
 */
package com.fr.garmero.points

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.points.ComposeUi.click
import com.fr.garmero.points.ComposeUi.shows
import com.fr.garmero.points.ComposeUi.texts
import com.fr.garmero.points.ComposeUi.type
import com.fr.garmero.points.ComposeUi.waitFor
import com.fr.garmero.points.ComposeUi.waitForText
import com.fr.garmero.ui.activity.PointDetailActivity
import com.fr.garmero.ui.activity.PunishmentPointActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.CaseOrganizationTipAdapter
import com.fr.garmero.ui.main.home.cases.OrganizationDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kyleduo.switchbutton.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Punishment points, opened with "重点" from the regulatory points tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PunishmentPointsTest {
    /**
     * Both fields are set only by open(), and screen is replaced after each controller.recreate().
     */
    private lateinit var screen: PunishmentPointActivity
    private lateinit var controller: ActivityController<PunishmentPointActivity>

    @Before fun setUp() {
        // Each test gets StandIn and a member login before it opens any screen.
        StandIn.start()
        TestLogin.member()
    }

    /** Runs what the screen left posted: a dropped Compose dispatch would stall the next tests' screens. */
    @After fun tearDown() = ComposeUi.idle()

    /**
     * loadingFlow is true while a query runs; waits pair loaded() with text checks, so rows left
     * over from before a query do not satisfy them.
     */
    private fun loaded() = !screen.mViewModel.loadingFlow.value

    /** The views on screen, AndroidView items included. */
    private fun shownViews(): List<View> {
        // isShown is false when the view or any ancestor is not visible, so the views of a covered
        // activity, and their SwitchButtons, are left out.
        fun walk(v: View): List<View> = if (!v.isShown) emptyList()
            else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return ComposeUi.windows().flatMap(::walk)
    }

    /** Tab 2 (project 51 with 216), then "重点": waits for the first load (rows 5001, 5003), spinner gone. */
    private fun open() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_regulatory_point
        waitForText("反洗钱")
        click("重点")
        // This is the intent the "重点" click started, and it is passed on so the screen gets the
        // same extras.
        val intent = shadowOf(main).nextStartedActivity
        ComposeUi.cover(main)
        controller = Robolectric.buildActivity(PunishmentPointActivity::class.java, intent).setup()
        screen = controller.get()
        // "全部(2)" is the organization-type selector with its count of 2 points. Both point titles
        // must show and loading must be over.
        waitFor("first load") { texts().contains("全部(2)") && loaded() && shows("客户身份识别要求") && shows("个人信息收集须经同意") }
    }

    @Test fun opensWithTheProjectsTabsThenSwitchesOrganizationTypeAndRootTab() {
        open()
        assertEquals("51", screen.mViewModel.selectedProjectIdLiveData.value)
        // The view model's group tabs must come in this order, with "全部要点" first.
        assertEquals(listOf("全部要点", "反洗钱", "合规管理", "个人信息"),
            screen.mViewModel.regulatoryPointTabDataLiveData.value!!.groupsTab!!.map { it.groupName })
        assertTrue(texts().containsAll(listOf("反洗钱", "合规管理", "个人信息")))
        click("全部(2)")
        waitForText("商业银行(2)")
        click("商业银行(2)")
        // The chosen type is checked through the view model's key as well as a finished load.
        waitFor("organization type chosen") { screen.mViewModel.selectedOrgTypeBeanState.value.key == "商业银行" && loaded() }
        click("首罚要点")
        waitFor("first-punish root tab") {
            // After the click on "首罚要点" the root tab index is 1, and only 客户身份识别要求 remains in the
            // list.
            screen.mViewModel.selectedRootTagStateFlow.value == 1 && loaded() && shows("客户身份识别要求") && !shows("个人信息收集须经同意")
        }
    }

    @Test fun organizationTypeAndAgencyDialogsStillWorkAfterTheScreenIsRecreated() {
        open()
        click("全部(2)")
        waitForText("商业银行(2)")
        // The old screen is covered before recreation, so the waits below read the rebuilt
        // screen's windows only.
        ComposeUi.cover(screen)
        screen = controller.recreate().get()
        // the restored type dialog lists the same types; a tap closes it
        waitForText("商业银行(2)")
        // The type dialog restored by the fragment manager must be the visible
        // OrganizationTypeDialog fragment.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("OrganizationTypeDialog")!!.isVisible)
        click("商业银行(2)")
        // the restored agency dialog still sets the list's agency
        val agency = ComposeUi.nodes().first { ComposeUi.text(it) == "监管机构" }.parent!!
        agency.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("agency dialog") { screen.supportFragmentManager.findFragmentByTag("ClauseDialog") != null }
        ComposeUi.cover(screen)
        screen = controller.recreate().get()
        // After the second recreation the restored OrganizationDialog under the tag ClauseDialog
        // is reached through its binding's RecyclerView.
        val list = (screen.supportFragmentManager.findFragmentByTag("ClauseDialog") as OrganizationDialog).mBinding.recyclerView
        val adapter = list.adapter as CaseOrganizationTipAdapter
        waitFor("agencies") { adapter.data.any { it.name == "示例人民银行" } }
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.name == "示例人民银行" })!!.itemView.performClick()
        // Picking an agency must set the case view model's text and also dismiss the dialog.
        waitFor("agency set") {
            screen.mCaseViewModel.caseOrganizationText.value == "示例人民银行" && screen.supportFragmentManager.findFragmentByTag("ClauseDialog") == null
        }
    }

    @Test fun keywordFilterShowsTheMatchingPointWhichOpensItsDetail() {
        open()
        // type fills the first text field after the node labelled "条文搜索".
        type("条文搜索", "个人")
        click("检索")
        waitFor("points with 个人") { loaded() && shows("个人信息收集须经同意") && !shows("客户身份识别要求") }
        // The row's text is in an AndroidView TextView, so it is found with textView; the tap
        // starts the detail with BATCH_ID "5003".
        ComposeUi.textView("收集个人金融信息").performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(PointDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("5003", detail.getStringExtra(PointDetailActivity.BATCH_ID))
    }

    @Test fun resetDropsTheFirstPunishAndHighFrequencyFilter() {
        open()
        fun firstPunishAndHighFrequencyOnly() {
            // Of the shown switches only the first-punish and high-frequency one has an empty
            // textOn, so single() finds exactly that one.
            shownViews().filterIsInstance<SwitchButton>().single { it.textOn.isNullOrEmpty() }.performClick() // "首罚且高频" (有效性 is labelled)
            waitFor("first-punish and high-frequency points") { loaded() && shows("客户身份识别要求") && !shows("个人信息收集须经同意") }
        }
        val unfiltered = { loaded() && shows("客户身份识别要求") && shows("个人信息收集须经同意") }
        firstPunishAndHighFrequencyOnly()
        click("重置") // the list's reset
        waitFor("all points after the list's reset", unfiltered)
        firstPunishAndHighFrequencyOnly()
        // With an index, click picks the nth node labelled "tool" in tree order, so these three
        // calls depend on the float buttons keeping their order.
        click("tool", 1) // to the map
        click("tool", 2) // the float button's reset
        click("tool", 0) // back to the list
        waitFor("all points after the float button's reset", unfiltered)
    }
}
