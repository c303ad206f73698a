/*
 * Drives WebActivity under Robolectric against the server that StandIn.start() provides, and
 * checks what happens when the page's script calls the "App" JavaScript interface. Each test
 * builds a screen with webScreen or openWeb and gets the interface through bridge. It then calls
 * one of the interface's methods and inspects the next started intent, the WebView's loaded URL or
 * evaluated script, the fragment manager's dialogs or the registered receivers. Several tests
 * recreate or tear down the screen to check how dialogs and receivers behave across lifecycle
 * changes.
 */
package com.fr.garmero.web

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.my.webView
import com.fr.garmero.points.ComposeUi
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.PenaltyAnalysisDetailActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.ui.web.WebViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yechaoa.yutilskt.SpUtil
import com.zlw.main.recorderlib.RecordManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WebTest {

    /**
     * Tests append paths such as "app/report" directly to this value, so it must end with a slash.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        // The server is started before TestLogin.member() runs, so base is known first; tests
        // later read the "token" value from SpUtil.
        base = StandIn.start().baseUrl()
        TestLogin.member()
    }


    private fun openWeb(url: String): WebActivity = webScreen(url).get()

    /**
     * setup() moves the activity through create, start and resume, so the WebView exists and has
     * been given the URL when this returns. The controller is returned so that tests can pause,
     * recreate or destroy the screen.
     */
    private fun webScreen(url: String): ActivityController<WebActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra(WebActivity.WEB_URL, url).putExtra(WebActivity.WEB_TYPE, WebActivity.TYPE_URL)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup()
    }

    /** The "App" object the page's script calls. */
    private fun bridge(web: WebActivity): WebActivity.JsInterface =
        shadowOf(webView(web.window.decorView)).getJavascriptInterface("App") as WebActivity.JsInterface

    @Test
    fun aiAssistantAndMemberPageOpenWithTheToken() {
        val token = SpUtil.getString("token")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking fabtn before this flag is set would not be the path under test, so the test
        // waits for the flag first.
        waitUntil("AI permission") { main.mHasAISearchPermission }
        main.findViewById<View>(R.id.fabtn).performClick()
        // Building the screen from the intent MainActivity started gives it the same extras, so
        // the URL it loads is the one MainActivity chose.
        val ai = Robolectric.buildActivity(WebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("${base}app/robert?token=$token", shadowOf(webView(ai.window.decorView)).lastLoadedUrl)

        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_my
        // The My tab's views appear after the selection, so the test polls for tvJoinVip before
        // clicking it.
        waitUntil("my page") { main.findViewById<View>(R.id.tvJoinVip) != null }
        main.findViewById<View>(R.id.tvJoinVip).performClick()
        val member = Robolectric.buildActivity(WebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("${base}app/vip/detail?token=$token", shadowOf(webView(member.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun onOpenWindowOpensTheDetailTypeOfThePath() {
        val web = openWeb("${base}app/pointsh5")
        // linkedMapOf keeps insertion order, so the paths are checked in the listed order and the
        // first failing one is reported. Each path maps to the int "type" extra expected on the
        // NewContentActivity intent.
        val types = linkedMapOf(
            "app/law/100001" to 1, "app/law/100001/preview" to 13, "app/full/100002" to 5, "app/fucas/200002" to 4,
            "app/case/200001" to 3, "app/eassy/3001" to 2, "app/dynamic/400001?from=h5#top" to 8
        )
        for ((path, type) in types) {
            // projectId is empty, and the full URL, base included, is passed.
            bridge(web).onOpenWindow("""{"projectId":"","url":"$base$path"}""")
            val next = shadowOf(web).nextStartedActivity
            assertEquals(NewContentActivity::class.java.name, next.component?.className)
            // The path is the assertion message, so a failure names the path that caused it.
            assertEquals(path, type, next.getIntExtra("type", 0))
            // The expected id is the last path segment with any query cut off:
            // "app/dynamic/400001?from=h5#top" gives "400001", and "app/law/100001/preview" gives
            // "preview".
            assertEquals(path, path.split("/").last().substringBefore("?"), next.getStringExtra("id"))
            assertEquals("$base$path", next.getStringExtra("sourceCompleteUrl"))
        }
    }

    @Test
    fun doPayGetsThePayInfoAndTheOrderStaysUnpaid() {
        val web = openWeb("${base}app/eassy/3002")
        val vm = web.viewModels()
        bridge(web).doPay("""{"orderId":"nope"}""")
        // A request expected to yield nothing cannot be awaited with waitUntil. Instead, this runs
        // 40 rounds of advancing the main looper 50 ms and sleeping 50 ms, about two seconds in
        // all, before checking that the value is still null.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertNull(vm.payInfoLiveData.value)

        bridge(web).doPay("""{"orderId":"o7001"}""")
        waitUntil("pay info") { vm.payInfoLiveData.value != null }
        assertEquals("prepay-o7001", vm.payInfoLiveData.value!!.prepayId)
        // Receiving pay info does not start another screen.
        assertNull(shadowOf(web).nextStartedActivity)
        // rows!! fails on a null list, and first throws if no row has orderId o7001.
        val order = runBlocking { RetrofitClient.apiService.getUserOrderList(1, 10, null, null, null, false, null, null, null) }
            .data().rows!!.first { it.orderId == "o7001" }
        assertFalse(order.hasPaid)
    }

    @Test
    fun shareAndGoLearnReachTheirScreens() {
        val web = openWeb("${base}app/report?token=${SpUtil.getString("token")}")
        bridge(web).shareToWx("""{"title":"处罚案例","url":"${base}cases/200001.html"}""")
        // The dialog is shown through a fragment transaction, so the test waits for the fragment's
        // view instead of checking at once.
        waitUntil("share dialog") { web.supportFragmentManager.findFragmentByTag("ShareDialog")?.view != null }

        bridge(web).goLearn("""{"type":"page","url":"${base}app/report","filePath":"","content":"","fileName":""}""")
        val next = shadowOf(web).nextStartedActivity
        assertEquals(PenaltyAnalysisDetailActivity::class.java.name, next.component?.className)
        assertEquals("${base}app/report", next.getStringExtra(PenaltyAnalysisDetailActivity.WEB_URL))
        bridge(web).goLearn("""{"type":"close","url":"","filePath":"","content":"","fileName":""}""")
        // A "close" goLearn finishes the screen instead of starting one.
        assertTrue(web.isFinishing)
    }

    @Test
    fun voiceInputSendsTheTranscriptionToThePage() {
        // 1280 * 250 is 320,000 bytes. Each byte is its index modulo 50, so the values cycle from
        // 0 to 49.
        val pcm = File.createTempFile("voice", ".pcm").apply { writeBytes(ByteArray(1280 * 250) { (it % 50).toByte() }) }
        RecordManager.getInstance().setSourceFile(pcm)
        val web = openWeb("${base}app/robert?token=${SpUtil.getString("token")}")
        // The permission is granted before startAudio, so it is already held when that call runs.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        bridge(web).startAudio()
        waitUntil("voice dialog") { web.supportFragmentManager.findFragmentByTag("VoiceConversionDialog")?.view != null }
        val dialog = web.supportFragmentManager.findFragmentByTag("VoiceConversionDialog")!!
        val text = dialog.requireView().findViewById<EditText>(R.id.etTextContent)
        // frames recorded before the socket opens are not sent, so the count depends on timing; ten seconds of audio outlast a slow opening
        waitUntil("transcription") { Regex("收到 [1-9]\\d* 字节音频").containsMatchIn(text.text) }

        // The finger leaves the page: recording ends and the send button shows.
        val view = webView(web.window.decorView)!!
        // An ACTION_UP at (0, 0), stamped with the current uptime, is delivered straight to the
        // WebView.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil("send button") { dialog.requireView().findViewById<View>(R.id.tvSend).visibility == View.VISIBLE }
        // The text is captured before the click, since sending may dismiss the dialog and its
        // view.
        val shown = text.text.toString()
        dialog.requireView().findViewById<View>(R.id.tvSend).performClick()
        waitUntil("sent to the page") { shadowOf(view).lastEvaluatedJavascript != null }
        // The expected script puts the shown text inside the double quotes of a sendMsg call.
        assertEquals("javascript:sendMsg(\"$shown\")", shadowOf(view).lastEvaluatedJavascript)
        // The dismissal may still be in progress or already done, so either state passes.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aVoiceDialogOpenWhenTheScreenIsRecreatedCloses() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The controller is kept so that the same screen can be recreated below.
        val controller = webScreen("${base}app/robert?token=${SpUtil.getString("token")}")
        bridge(controller.get()).startAudio()
        waitUntil("voice dialog") { controller.get().supportFragmentManager.findFragmentByTag("VoiceConversionDialog")?.view != null }

        // the restored dialog could not send what it transcribes to the new page
        val web = controller.recreate().get()
        // This passes only once no fragment with that tag remains in the recreated screen's
        // manager.
        waitUntil("restored voice dialog closed") { web.supportFragmentManager.findFragmentByTag("VoiceConversionDialog") == null }
    }

    @Test
    fun voiceInputWorksAgainAfterAScreenWasLeftAsItsVoiceDialogConnected() {
        // RecordManager.getInstance() is also what the transcription test configures, so this test
        // sets its own source file instead of taking whatever was set before.
        RecordManager.getInstance().setSourceFile(null)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The ?. calls turn a missing fragment, view or field into null, and == true makes that
        // false.
        fun transcribed(web: WebActivity) = web.supportFragmentManager.findFragmentByTag("VoiceConversionDialog")?.view
            ?.findViewById<EditText>(R.id.etTextContent)?.text?.contains(Regex("收到 [1-9]\\d* 字节音频")) == true
        val first = webScreen("${base}app/robert?token=${SpUtil.getString("token")}")
        bridge(first.get()).startAudio()
        // This commits the dialog's transaction now, so the dialog is added before the screen is
        // paused.
        first.get().supportFragmentManager.executePendingTransactions()
        // the user leaves before the speech connection opens; it opens and records while the screen is paused
        first.pause()
        // The first screen is checked while it is paused, since its dialog is expected to record
        // then.
        waitUntil("recording") { transcribed(first.get()) }
        // The first screen is fully destroyed before the second starts, so the second must work
        // after that teardown.
        first.stop().destroy()

        val second = webScreen("${base}app/robert?token=${SpUtil.getString("token")}")
        bridge(second.get()).startAudio()
        waitUntil("transcription") { transcribed(second.get()) }
        second.pause().stop().destroy()
    }

    @Test
    fun aClosedWebScreenLeavesNoWeChatReceiverRegistered() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Counts the registered receivers whose filter has the WeChat refresh action.
        fun wxReceivers() = app.registeredReceivers.count { it.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP") }
        // A baseline, so receivers registered outside this screen do not affect the check.
        val before = wxReceivers()
        val controller = webScreen("${base}app/pointsh5")
        // Opening one screen registers exactly one such receiver, and destroying it must remove
        // that one.
        assertEquals(before + 1, wxReceivers())
        controller.pause().stop().destroy()
        assertEquals(before, wxReceivers())
    }

    @Test
    fun theShareSheetCopiesTheSameLinkAfterTheScreenIsRecreated() {
        val controller = webScreen("${base}app/report")
        bridge(controller.get()).shareToWx("""{"title":"处罚案例","url":"${base}cases/200001.html"}""")
        waitUntil("share dialog") { controller.get().supportFragmentManager.findFragmentByTag("ShareDialog")?.view != null }

        // recreate() destroys the activity and builds a new one from saved state, with the
        // fragment manager restoring the dialog.
        val web = controller.recreate().get()
        waitUntil("restored share dialog") { web.supportFragmentManager.findFragmentByTag("ShareDialog")?.view != null }
        // the copy-link button is the clickable node just before its "复制链接" label
        val nodes = ComposeUi.nodes()
        // If the label is absent, indexOfFirst returns -1 and take throws. last throws if no
        // earlier node has an OnClick action.
        nodes.take(nodes.indexOfFirst { ComposeUi.text(it) == "复制链接" })
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // primaryClip is null if nothing was copied, and !! then fails the test.
        val clip = web.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("${base}cases/200001.html", clip.getItemAt(0).text.toString())
    }

    /**
     * Reads the activity's ViewModelStore, so it returns the instance stored there under the
     * class's default key and creates one only if none exists.
     */
    private fun WebActivity.viewModels(): WebViewModel =
        androidx.lifecycle.ViewModelProvider(this)[WebViewModel::class.java]
}
