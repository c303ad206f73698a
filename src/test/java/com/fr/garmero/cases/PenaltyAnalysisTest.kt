/*
 * Drives the case tab's penalty-analysis page and its report screens under Robolectric against
 * StandIn.server, after TestLogin has logged in a member or a free user. Each test builds
 * MainActivity or PenaltyAnalysisDetailActivity. It then acts as the page's script would, calling
 * the WebView's registered "App" interface through goLearn, and checks the activity started, the
 * view shown or the file saved. openAnalysisPage must run after the login call, because it waits
 * until the stored userRole equals the role that login leads to ("senior" or "verified").
 */
package com.fr.garmero.cases

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.my.webView
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.CaseNewFragment
import com.fr.garmero.ui.main.home.cases.PenaltyAnalysisDetailActivity
import com.fr.garmero.ui.main.home.cases.PenaltyAnalysisFragment
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

/** Page 1 of the case tab: the penalty-analysis report site, its JS bridge "App".goLearn and the report PDF download. */
@RunWith(RobolectricTestRunner::class)
class PenaltyAnalysisTest {

    @Before
    fun setUp() {
        // Runs before each test. Every URL these tests build or expect comes from
        // StandIn.server.baseUrl().
        StandIn.start()
    }

    @Test
    fun aSeniorMemberSeesTheReportSiteWhosePagesOpenFurtherPages() {
        // The login comes first, because openAnalysisPage waits for the role the case tab stores
        // for this user.
        TestLogin.member()
        val main = openAnalysisPage("senior")
        // The analysis page is a child of one of MainActivity's top fragments, so the search
        // flattens each top fragment's children. first() fails the test if no such page is
        // attached.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PenaltyAnalysisFragment>().first()
        // A senior member gets no no-permission panel, so the page keeps its WebView.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.llNoPermissionYet).visibility)
        val web = webIn(page.requireView())
        // lastLoadedUrl is the last URL handed to the WebView. It must be the report path with the
        // stored login token appended, e.g. baseUrl + "app/report?token=" + token.
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("${StandIn.server.baseUrl()}app/report?token=${SpUtil.getString("token")}", url)
        // Fetches the URL from the server itself, so the check covers the page the server returns
        // as well as the URL the fragment built.
        assertTrue(URL(url).readText().contains("处罚分析页面"))

        // A message of type "page" must open the detail screen with the given URL passed on
        // unchanged.
        goLearn(web, """{"type":"page","url":"${StandIn.server.baseUrl()}app/report/detail"}""")
        // nextStartedActivity removes the intent it returns, so the click below is checked against
        // a newly started one.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PenaltyAnalysisDetailActivity::class.java.name, next.component?.className)
        assertEquals("${StandIn.server.baseUrl()}app/report/detail", next.getStringExtra(PenaltyAnalysisDetailActivity.WEB_URL))

        // The generate-report button is in MainActivity's layout. For a member it starts the
        // detail screen on the report-create URL with the token.
        main.findViewById<View>(R.id.tvGenerateReport).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra(PenaltyAnalysisDetailActivity.WEB_URL)!!
            .endsWith("app/report/create?token=${SpUtil.getString("token")}"))
    }

    @Test
    fun aFreeUserSeesNoPermissionOnTheCaseListAndTheAnalysisPage() {
        TestLogin.freeUser()
        // A free user's role is stored as "verified".
        val main = openAnalysisPage("verified")
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PenaltyAnalysisFragment>().first()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.llNoPermissionYet).visibility)
        // The locked page built no WebView at all, so webView finds none and returns null.
        assertEquals(null, webView(page.requireView()))
        // The generate-report button is hidden for this user.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvGenerateReport).visibility)
        // The case list is a sibling child fragment on the same tab. Its lock is waited for rather
        // than checked at once, since it may show only after the page is up.
        val list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CaseNewFragment>().first().requireView()
        waitUntil("case list locked") { list.findViewById<View>(R.id.flNoPermissionYet).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.coordinator).visibility)
    }

    @Test
    fun aDownloadFromAReportPageSavesTheServersReportPdfForMyDownloads() {
        TestLogin.member()
        // The two media read permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        // Built directly on the report-create URL, the way the generate-report button opens it.
        val detail = Robolectric.buildActivity(PenaltyAnalysisDetailActivity::class.java, Intent()
            .putExtra(PenaltyAnalysisDetailActivity.WEB_URL, "${StandIn.server.baseUrl()}app/report/create?token=${SpUtil.getString("token")}"))
            .setup().get()
        // A "download" message carries the report content and a fileName. The screen answers with
        // PenaltyAnalysisDownloadDialog, whose first row shows that fileName.
        goLearn(webIn(detail.window.decorView), """{"type":"download","content":"银行业处罚分析","fileName":"银行业报告"}""")
        waitUntil("download dialog") { detail.supportFragmentManager.findFragmentByTag("PenaltyAnalysisDownloadDialog")?.view != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("PenaltyAnalysisDownloadDialog")!!
        assertEquals("银行业报告", dialog.requireView().findViewById<TextView>(R.id.tvFile1Name).text.toString())

        ShadowStatFs.registerStats(detail.getExternalFilesDir("download/处罚分析"), 100, 100, 100) // free space Aria checks
        dialog.requireView().findViewById<View>(R.id.ivDownLoad1).performClick()
        // Aria saves the PDF the server built under download/处罚分析 and the dialog shows it as done
        val done = dialog.requireView().findViewById<View>(R.id.tvDownloadStatus1)
        // The status view becomes visible when the download finishes, which happens off the main
        // thread, hence the wait.
        waitUntil("report saved") { done.visibility == View.VISIBLE }
        // single fails unless exactly one file in the folder starts with the fileName followed by
        // a dash. A suffix after the dash is allowed, but a second report file is not.
        val file = File(detail.getExternalFilesDir(null), "download/处罚分析").listFiles()!!.single { it.name.startsWith("银行业报告-") }
        // The first four bytes must read %PDF, so an error body saved under a .pdf name fails the
        // check.
        assertTrue(file.name.endsWith(".pdf") && file.readBytes().decodeToString(0, 4) == "%PDF")
        // Tapping the done status leads to My downloads.
        done.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(MyDownloadActivity::class.java.name, next.component?.className)
        assertEquals(4, next.getIntExtra(MyDownloadActivity.INIT_INDEX, 0)) // the 处罚分析 tab
    }

    @Test
    fun closeFromAReportPageFinishesIt() {
        TestLogin.member()
        val detail = Robolectric.buildActivity(PenaltyAnalysisDetailActivity::class.java, Intent()
            .putExtra(PenaltyAnalysisDetailActivity.WEB_URL, "${StandIn.server.baseUrl()}app/report?token=x")).setup().get()
        // A "close" message needs no other fields. The screen finishes at once, so no wait comes
        // before the check.
        goLearn(webIn(detail.window.decorView), """{"type":"close"}""")
        assertTrue(detail.isFinishing)
    }

    /** MainActivity on the case tab's analysis page, once CaseRootFragment has stored the user's [role]. */
    private fun openAnalysisPage(role: String): MainActivity {
        // setup() runs the activity through create, start and resume, so its views exist when it
        // is returned.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the case item builds the case tab, whose root fragment stores the user's role.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_search_case
        // The wait ends only when the stored value equals [role], so a role left over from another
        // login does not end it early.
        waitUntil("role stored") { SpUtil.getString("userRole") == role }
        // Tab 1 is the analysis page. getTabAt returns null when the layout has fewer tabs, and !!
        // then fails the test.
        main.findViewById<TabLayout>(R.id.tabRootModeSelectTop).getTabAt(1)!!.select()
        // Waits for the fragment's view, not just the fragment, because the tests read views
        // inside it.
        waitUntil("analysis page") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PenaltyAnalysisFragment>().firstOrNull()?.view != null }
        return main
    }

    /**
     * Throws when the view holds no WebView, as on a free user's locked page.
     */
    private fun webIn(v: View): WebView = webView(v)!!

    /** What the report page's script does: App.goLearn(json). */
    private fun goLearn(web: WebView, json: String) = when (val app = shadowOf(web).getJavascriptInterface("App")) {
        is PenaltyAnalysisDetailActivity.JsInterface -> app.goLearn(json)
        else -> (app as PenaltyAnalysisFragment.JsInterface).goLearn(json)
    }
}
