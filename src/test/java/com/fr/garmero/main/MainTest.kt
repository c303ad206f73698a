/*
 * Checks MainActivity under Robolectric with a logged-in user. It covers the five bottom tabs,
 * HomeEvent posts on EventBus that switch tab and page, deep-link extras, the AI tips, membership
 * expiry tips and back-to-exit. Tab pages are fragments tagged by the pairs in tabs, and shown()
 * picks the one not hidden, so tab assertions read fragment visibility rather than the navigation
 * view. Two tests recreate the activity to check that restored fragments still answer later events
 * and show their dialogs.
 */
package com.fr.garmero.main

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.service.TrajectoryService
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.MainViewModel
import com.fr.garmero.ui.main.home.cases.CaseNewFragment
import com.fr.garmero.ui.main.home.RegulatoryPointActivity
import com.fr.garmero.ui.main.my.VipExpireTipsDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Pairs each bottom navigation item id with the tag its page fragment is added under; shown()
     * and fragment() rely on these tags.
     */
    private val tabs = listOf(
        R.id.navigation_home to "HomeTag", R.id.navigation_search_case to "CaseFragment",
        R.id.navigation_regulatory_point to "RegulatoryPointsFragment", R.id.navigation_new_view to "NewViewFragment",
        R.id.navigation_my to "MyFragment"
    )

    @Before
    fun setUp() {
        StandIn.start()
    }

    @Test
    fun eachOfTheFiveTabsOpens() {
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each item is selected in turn, and its page must become the only one not hidden.
        for ((item, tag) in tabs) {
            main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = item
            waitUntil("tab $tag") { shown(main) == tag }
        }
    }

    @Test
    fun homeEventsFromMyTabAndDeepLinkSwitchTabAndPage() {
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        nav.selectedItemId = R.id.navigation_my
        waitUntil("My tab") { shown(main) == "MyFragment" }

        // tvRegulatoryDynamic on the My page must switch to the home tab with txtTitle set to the
        // expected text.
        fragment(main, "MyFragment").requireView().findViewById<View>(R.id.tvRegulatoryDynamic).performClick()
        waitUntil("home tab, news page") {
            shown(main) == "HomeTag" &&
                fragment(main, "HomeTag").requireView().findViewById<TextView>(R.id.txtTitle).text == "监管动态"
        }

        // No wait follows the reselection, because the My fragment already exists and fragment()
        // finds it by tag.
        nav.selectedItemId = R.id.navigation_my
        fragment(main, "MyFragment").requireView().findViewById<View>(R.id.tvPenaltyAnalysis).performClick()
        // tvPenaltyAnalysis must open the case tab on its second top tab, index 1.
        waitUntil("case tab, analysis page") {
            shown(main) == "CaseFragment" &&
                fragment(main, "CaseFragment").requireView().findViewById<TabLayout>(R.id.tabRootModeSelectTop).selectedTabPosition == 1
        }

        // A fresh MainActivity given the STATUTE_ID and STATUTE_TITLE extras must open on the
        // statute tab and keep that id.
        val linked = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra(MainActivity.STATUTE_ID, "100001").putExtra(MainActivity.STATUTE_TITLE, "商业银行合规管理办法"))
            .setup().get()
        waitUntil("statute tab") { shown(linked) == "NewViewFragment" }
        assertEquals("100001", linked.getStatuteId())
    }

    @Test
    fun aCaseClassFromACaseDetailOpensTheCaseTabOnThatClass() {
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        nav.selectedItemId = R.id.navigation_search_case
        // the agency tabs load first: selecting one resets the class
        waitUntil("case list") { (caseList(main)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0) > 0 }
        // Leaving for the home tab makes the event below switch the tab itself.
        nav.selectedItemId = R.id.navigation_home

        // what NewContentActivity posts for a tapped case class (the stand-in's case details carry no classes to tap)
        EventBus.getDefault().post(HomeEvent(1, category = "1", groupName = "银行业", groupType = 1,
            data = CaseClassBean.GroupTag(null, null)))
        // The case list's selected class group must match the groupName the event carried.
        waitUntil("case tab on the class") { shown(main) == "CaseFragment" && caseList(main)!!.selectedClassGroupTag == "银行业" }
    }

    @Test
    fun aCaseTabEventAfterRecreationSelectsThePageOnTheRestoredCaseTab() {
        TestLogin.member()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_search_case
        // The case tab shows right after selection, while its page list is waited for.
        assertEquals("CaseFragment", shown(controller.get()))
        waitUntil("case list") { caseList(controller.get())?.view != null }

        // a configuration change: the case tab and its pages are restored
        val main = controller.recreate().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_home
        // index 1 asks for the case tab's second page, checked on the restored fragment, which is
        // looked up again by tag.
        EventBus.getDefault().post(HomeEvent(1, index = 1))
        waitUntil("case tab, analysis page") {
            shown(main) == "CaseFragment" &&
                fragment(main, "CaseFragment").requireView().findViewById<TabLayout>(R.id.tabRootModeSelectTop).selectedTabPosition == 1
        }
    }

    @Test
    fun theAiTipsIKnowStoresTheConfigAndTheDragButtonOpensRegulatoryPoints() {
        // member() returns the user id, which the stored config must contain.
        val userId = TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainActivity.IS_SHOW_AI_TIPS, true)).setup().get()
        val tip = main.findViewById<View>(R.id.clAiTip)
        val drag = main.findViewById<View>(R.id.dragBtnToAi)
        // With IS_SHOW_AI_TIPS true the tip shows and the drag button stays hidden until tvIKnow
        // is tapped.
        assertTrue(tip.visibility == View.VISIBLE && drag.visibility == View.GONE)

        main.findViewById<View>(R.id.tvIKnow).performClick()
        assertTrue(tip.visibility == View.GONE && drag.visibility == View.VISIBLE)
        waitUntil("AI config stored") {
            // Reads config 7 directly from the API inside runBlocking and waits until its content
            // contains the user id.
            runBlocking { RetrofitClient.apiService.getUserConfig("7").body()?.data()?.content }?.contains("$userId") == true
        }

        // A down and an up at the same point and time act as a tap on the drag button, which must
        // start RegulatoryPointActivity.
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(RegulatoryPointActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun anExpiredMembershipShowsItsTipOnce() {
        // This code and phone log in a member whose membership has expired.
        TestLogin.login("wx-code-expired", "13800000005")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        waitUntil("expiry tip") { main.supportFragmentManager.findFragmentByTag("VipExpireTipsDialog") != null }
        val tip = main.supportFragmentManager.findFragmentByTag("VipExpireTipsDialog") as VipExpireTipsDialog
        tip.requireView().findViewById<View>(R.id.ivClose).performClick()
        waitUntil("tip closed") { main.supportFragmentManager.findFragmentByTag("VipExpireTipsDialog") == null }

        // The ViewModel comes from the same owner, so it is the activity's own instance.
        val checks = ViewModelProvider(main)[MainViewModel::class.java]
        controller.pause().resume()
        // After pause and resume the check runs again; first == false in the pair goes with no new
        // tip, so a closed tip does not come back.
        waitUntil("checks on resume") { checks.showVipExpireTip.value?.first == false }
        assertNull(main.supportFragmentManager.findFragmentByTag("VipExpireTipsDialog"))
    }

    @Test
    fun anExpiryTipShowingWhenTheScreenIsRecreatedComesBackWithItsDate() {
        TestLogin.login("wx-code-expired", "13800000005")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("expiry tip") { controller.get().supportFragmentManager.findFragmentByTag("VipExpireTipsDialog")?.view != null }

        val main = controller.recreate().get()
        // Lists every VipExpireTipsDialog, because recreation can leave more than one, and each
        // must show the date.
        fun tips() = main.supportFragmentManager.fragments.filterIsInstance<VipExpireTipsDialog>()
        // the screen shows the tip again; none is left without the member's date
        waitUntil("tips with the date") {
            tips().isNotEmpty() && tips().all { it.view?.findViewById<TextView>(R.id.tvDesc)?.text?.toString() == "有效期至：2024-01-31" }
        }
    }

    @Test
    fun backTwiceClosesTheAppAndStopsTrajectoryUpload() {
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Starting MainActivity must start TrajectoryService, read from the application's
        // started-service queue.
        assertEquals(TrajectoryService::class.java.name, app.nextStartedService.component?.className)

        // The first back only shows the toast; the second finishes the screen and must stop
        // TrajectoryService.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertEquals(TrajectoryService::class.java.name, app.nextStoppedService.component?.className)
    }

    /**
     * Looks one level down, in the child fragments of each top-level fragment, and gives null
     * until the case list is attached.
     */
    private fun caseList(main: MainActivity): CaseNewFragment? =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CaseNewFragment>().firstOrNull()

    /**
     * Throws if no fragment has the tag, so call it only after that tab has been opened.
     */
    private fun fragment(main: MainActivity, tag: String): Fragment = main.supportFragmentManager.findFragmentByTag(tag)!!

    /** The tag of the one tab page that is showing. */
    private fun shown(main: MainActivity): String? =
        tabs.map { it.second }.singleOrNull { main.supportFragmentManager.findFragmentByTag(it)?.isHidden == false }
}
