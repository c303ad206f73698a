/*
 * Robolectric tests of the main screen's regulatory points tab: map and list, project and tab
 * switching, the tab-settings sheet, filters, point detail and export. Screens are read and driven
 * through ComposeUi over all windows, and each wait checks shown texts or server state. One
 * StandIn serves every test of the run, so tests that save the member's tab configuration read it
 * first through RetrofitClient and write it back in finally. Activities started for a result are
 * built by hand, and their result is passed back with receiveResult.
 */
package com.fr.garmero.points

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.detail.noEmailsAndDownloadCount
import com.fr.garmero.points.ComposeUi.click
import com.fr.garmero.points.ComposeUi.shows
import com.fr.garmero.points.ComposeUi.texts
import com.fr.garmero.points.ComposeUi.type
import com.fr.garmero.points.ComposeUi.waitFor
import com.fr.garmero.points.ComposeUi.waitForText
import com.fr.garmero.ui.activity.PointDetailActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The regulatory points tab (map, projects and tabs, filtered list, point detail, export). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for the filters and several rows
class RegulatoryPointsTest {
    /**
     * main is replaced when the tab is reopened or the controller recreates it.
     */
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before fun setUp() {
        StandIn.start()
        TestLogin.member()
    }

    /**
     * Posted tasks are run after each test, so a Compose dispatch left queued cannot stall the
     * next test's screen.
     */
    @After fun tearDown() = ComposeUi.idle()

    /** Tab 2 of the main screen, as a member opens it. */
    private fun openTab() {
        // The controller is kept so that a test can recreate this same activity.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_regulatory_point
        // The first tab label "反洗钱" appearing means the tab's project data has loaded.
        waitForText("反洗钱")
    }

    /** Tab 2 switched to its list (the middle float button), showing project 51/216. */
    private fun openList() {
        openTab()
        click("tool", 1)
        waitFor("list of project 51/216") { shows("客户身份识别要求") }
    }

    /**
     * total returns the text right after "共": with texts ["共", "2", "条"] it gives "2".
     */
    private fun total() = texts().let { it.getOrNull(it.indexOf("共") + 1) }

    @Test fun switchingProjectAndTabListsThatProjectsPoints() {
        openList()
        click("切换")
        waitForText("证券业监管要点")
        click("证券业监管要点")
        // The new project's list must show its point and drop the earlier project's point before
        // the tab is clicked.
        waitFor("list of project 301") { shows("重大事件及时披露") && !shows("客户身份识别要求") }
        waitForText("真实准确")
        click("真实准确")
        waitFor("list of group 32") { shows("披露信息真实准确完整") && !shows("重大事件及时披露") }
    }

    @Test fun tabsChosenInTheTabDialogAreKeptAfterReopening() {
        fun openProject301() {
            openTab()
            click("切换")
            waitForText("证券业监管要点")
            click("证券业监管要点")
            waitForText("真实准确")
        }
        val api = RetrofitClient.apiService
        fun config() = runBlocking { api.getUserConfig("6").body()?.data()?.content }
        // The member's config of type "6" is read before any change so that finally can restore
        // it.
        val old = config() // one stand-in serves every test of the run: the member's config is put back below
        try {
            openProject301()
            click("setting")
            waitForText("全部展示")
            // shows only 真实准确: the check box in the dialog row of that name
            val row = ComposeUi.nodes().first { n -> ComposeUi.text(n) == "真实准确" && n.parent!!.children.any { it.config.getOrNull(ToggleableState) != null } }.parent!!
            row.children.first { it.config.getOrNull(ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            click("确认排序")
            // The save is checked on the server: the config content must hold groupIds [32] after
            // the confirmation.
            waitFor("config saved") { config()?.contains("\"groupIds\":[32]") == true }
            // The old main screen is finished and covered, so only the reopened screen's texts are
            // read below.
            main.finish()
            ComposeUi.cover(main)
            openProject301() // also waits for 反洗钱 of project 51/216, which a config of another project must leave shown
            // "信息披露" is absent after reopening, because only the chosen tab is kept.
            assertTrue("信息披露" !in texts())
        } finally {
            // The saved content is restored, or an empty string when the member had none.
            runBlocking { api.setUserConfig(UserConfigReqBean(6, old ?: "")) }
        }
    }

    @Test fun theTabDialogOpenWhenTheScreenIsRecreatedOpensAgainAndSaves() {
        val api = RetrofitClient.apiService
        fun config() = runBlocking { api.getUserConfig("6").body()?.data()?.content }
        val old = config()
        try {
            openTab()
            click("setting")
            waitForText("全部展示")
            ComposeUi.cover(main)
            // The screen is recreated while the sheet is open; ComposeUi.idle lets any restored
            // sheet show before the check below.
            main = controller.recreate().get()
            ComposeUi.idle()
            // a sheet left showing after the recreation must still confirm
            if (shows("全部展示")) click("确认排序")
            waitFor("no tab sheet") { !shows("全部展示") }
            // back on the tab, the settings icon opens it again: showing only 合规管理 is saved
            main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_regulatory_point
            waitForText("反洗钱")
            click("setting")
            waitForText("全部展示")
            val row = ComposeUi.nodes().first { n -> ComposeUi.text(n) == "合规管理" && n.parent!!.children.any { it.config.getOrNull(ToggleableState) != null } }.parent!!
            row.children.first { it.config.getOrNull(ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            click("确认排序")
            // The save is accepted only once groupIds [12] is stored and the sheet is closed.
            waitFor("config saved") { config()?.contains("\"groupIds\":[12]") == true && !shows("全部展示") }
        } finally {
            runBlocking { api.setUserConfig(UserConfigReqBean(6, old ?: "")) }
        }
    }

    @Test fun filteringByKeywordAndPublishingUnitNarrowsTheList() {
        openList()
        click("更多条件")
        type("法规条文", "应当")
        // A lazy list has semantics nodes only for the items it composes, so the lists are
        // scrolled back before the publishing-unit field is looked up.
        ComposeUi.scrollToTop()
        type("发布机构", "人民")
        waitForText("示例人民银行")
        click("示例人民银行")
        click("检索")
        // Both filters together leave 2 points, and the 合规部门 point is no longer listed.
        waitFor("points of 示例人民银行 with 应当") { total() == "2" && !shows("合规部门报告路线") }
        assertTrue(shows("客户身份识别要求"))
    }

    @Test fun aTagChosenInAPointsDetailFiltersTheList() {
        openList()
        click("首罚") // the badge of point 5001's row
        // The badge click starts PointDetailActivity for a result from main, and the same request
        // intent is answered below.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(PointDetailActivity::class.java, request).setup().get()
        val web = detail.mAgentWeb.webCreator.webView
        waitFor("detail page") { shadowOf(web).lastLoadedUrl?.contains("app/points/5001.html") == true }
        // the page calls the "App" bridge when a tag is tapped
        (shadowOf(web).getJavascriptInterface("App") as PointDetailActivity.JsInterface)
            .onDetailTagClick("""{"projectId":"51","tag":"合规部门"}""")
        assertTrue(detail.isFinishing)
        // The detail's result code and intent are handed to main as the answer to its request.
        shadowOf(main).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // The tag filter leaves 1 point, 合规部门报告路线.
        waitFor("list of tag 合规部门") { shows("合规部门报告路线") && !shows("客户身份识别要求") && total() == "1" }
    }

    @Test fun exportingAPointSavesItsXlsxAndLeadsToMyDownloads() {
        val app = RuntimeEnvironment.getApplication()
        // The media permissions are granted up front, so no prompt stops the export.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        noEmailsAndDownloadCount(0)
        // The detail is built directly for point 5002 of project 51.
        val detail = Robolectric.buildActivity(PointDetailActivity::class.java,
            Intent(app, PointDetailActivity::class.java).putExtra(PointDetailActivity.BATCH_ID, "5002")
                .putExtra(PointDetailActivity.PROJECT_ID, "51")).setup().get()
        detail.findViewById<View>(R.id.ivDownLoad).performClick()
        val fm = detail.supportFragmentManager
        // The dialog counts as up only once its fragment has a view; a fragment merely found by
        // its tag is not enough.
        waitFor("download dialog") { fm.findFragmentByTag("PointDownloadDialog")?.view != null }
        val dialog = fm.findFragmentByTag("PointDownloadDialog")!!.requireView()
        dialog.findViewById<View>(R.id.ivDownLoad3).performClick()
        // the email step: with no address saved, the address typed into 完善邮箱信息 is saved
        val folder = File(app.getExternalFilesDir(null), "download/监管要点")
        waitFor("email step") { fm.findFragmentByTag("ImproveEmailDialog") != null }
        // type(null, …) fills the first text field at all, which is the one in the email dialog.
        type(null, "points@bank.example")
        click("完善并发送")
        // The address must be stored on the server and returned by getUserEmail.
        waitFor("address saved") { runBlocking { RetrofitClient.apiService.getUserEmail().body()?.data() }.orEmpty().any { it.email == "points@bank.example" } }
        waitFor("file downloaded") { dialog.findViewById<View>(R.id.tvDownloadStatus3).visibility == View.VISIBLE }
        // single() requires the folder to hold exactly one file.
        val file = folder.listFiles()!!.single()
        assertTrue(file.name.endsWith("要点.xlsx"))
        // An xlsx file is a zip archive, and zip files begin with the bytes "PK".
        assertEquals("PK", file.readBytes().copyOf(2).decodeToString())
        dialog.findViewById<View>(R.id.tvDownloadStatus3).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(MyDownloadActivity::class.java.name, next.component?.className)
        // Tapping the download status opens MyDownloadActivity, with INIT_INDEX selecting tab 5.
        assertEquals(5, next.getIntExtra(MyDownloadActivity.INIT_INDEX, 0)) // the 监管要点 tab
    }
}
