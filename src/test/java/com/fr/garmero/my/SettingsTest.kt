/*
 * Robolectric tests that drive the screens reached from the My tab: settings pages, the update
 * check and dialog, email settings, feedback and account deregistration. Each test starts with
 * freshStart and a TestLogin login. It opens its screen through fromMyTab, which clicks an entry
 * on the main screen and builds the activity that click started. Server replies arrive
 * asynchronously, so each check waits with waitUntil or composeClick rather than asserting at
 * once. View models are read through ViewModelProvider on the activity, which hands back the
 * instance the screen already holds.
 */
package com.fr.garmero.my

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.ui.activity.EmailSetActivity
import com.fr.garmero.ui.activity.FeedBackActivity
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.main.my.MyFragment
import com.fr.garmero.ui.main.my.setting.SettingsActivity
import com.fr.garmero.ui.main.my.setting.about.AboutActivity
import com.fr.garmero.ui.web.WebActivity
import com.yechaoa.yutilskt.SpUtil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

/** Settings, about and update, email settings, feedback and account deregistration. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        // This runs before every test because the JVM keeps YUtils' static loading dialog from one
        // test's app to the next, and freshStart clears it after starting StandIn.
        freshStart()
    }

    /** My > [entry]: the screen it opens. */
    private inline fun <reified T : Activity> fromMyTab(entry: Int): T {
        // mainAt only returns once a resumed, visible fragment has a view, so requireView on
        // MyFragment (found by its tag) does not throw here.
        val main = mainAt(R.id.navigation_my)
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).requireView()
            .findViewById<View>(entry).performClick()
        // opened() takes the first started intent of class T and skips earlier starts of other
        // classes, so the click above must come before it.
        return opened()
    }

    @Test
    fun settingsOpenTheirPagesCheckForAnUpdateAndLogOut() {
        TestLogin.member()
        val settings = fromMyTab<SettingsActivity>(R.id.ivSettings)
        // Each settings row is mapped to the exact URL its WebActivity intent must carry. Only the
        // personal-info list is absolute: it is built from the server's base URL and the token
        // that the login saved in SpUtil, so it changes with the user.
        val pages = mapOf(
            R.id.tv_agreement to "static/private", R.id.tv_service to "static/service",
            R.id.tv_personal_info_collected_list to "${StandIn.server.baseUrl()}static/info?token=${SpUtil.getString("token")}",
            R.id.tv_third_info_collected_list to "static/other", R.id.tv_delete_user to "static/del", R.id.tv_logout_user to "static/off"
        )
        // Each click is followed by taking its WebActivity start before the next click, so every
        // intent checked belongs to the row just clicked; the title extra must equal that row's
        // own text.
        for ((id, url) in pages) {
            settings.findViewById<View>(id).performClick()
            val page = startedIntent(WebActivity::class.java)
            assertEquals(url, page.getStringExtra(WebActivity.WEB_URL))
            assertEquals(settings.findViewById<android.widget.TextView>(id).text.toString(), page.getStringExtra(WebActivity.WEB_TITLE))
        }

        // The update check compares against versionBean, so it must be loaded first; with no newer
        // version the tvTagNewVersion tag stays GONE.
        waitUntil("version") { settings.mViewModel.versionBean.value != null }
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tvTagNewVersion).visibility)
        settings.findViewById<View>(R.id.tv_check_update).performClick()
        // The toast text "已是最新版本" is the no-update answer; the about screen must show the same
        // text in tvVersionTip.
        waitUntil("update answer") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        settings.findViewById<View>(R.id.tv_about).performClick()
        val about = opened<AboutActivity>()
        waitUntil("about") { about.findViewById<android.widget.TextView>(R.id.tvVersionTip).text.toString() == "已是最新版本" }

        // Clearing asks for confirmation in an AlertDialog, and only its positive button logs out.
        settings.findViewById<View>(R.id.btn_clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout is proved twice: isLogin becomes false in SpUtil, and a LoginActivity start is
        // taken below.
        waitUntil("logged out") { !SpUtil.getBoolean("isLogin") }
        startedIntent(LoginActivity::class.java)
    }

    @Test
    fun theUpdateDialogKeepsItsVersionAfterTheScreenIsRecreated() {
        TestLogin.member()
        // an older app is installed, so the server's 3.4.3 is an update
        val app = RuntimeEnvironment.getApplication()
        // The package info is changed before setup, so the screen reads the lowered version when
        // it builds.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.4.2"
        // The activity is built through a controller rather than fromMyTab, because only a
        // controller can recreate it below.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil("version") { controller.get().mViewModel.versionBean.value != null }
        controller.get().findViewById<View>(R.id.tv_check_update).performClick()
        // The returned view is unused; the call only waits until UpdateDialog is showing.
        controller.get().dialogView("UpdateDialog")

        // recreate destroys and rebuilds the activity as a configuration change would, and the
        // fragment manager restores the dialog fragment under the same tag.
        val settings = controller.recreate().get()
        val dialog = settings.dialogView("UpdateDialog")
        // The restored dialog must still show the server's version, so its data has to survive the
        // recreation and not only its fragment.
        assertEquals("新版本：3.4.3", dialog.findViewById<android.widget.TextView>(R.id.tvNewVersionNumber).text.toString())
        dialog.findViewById<View>(R.id.ivClose).performClick()
        // Closing removes the fragment, so the wait ends once its tag no longer resolves.
        waitUntil("dialog closed") { settings.supportFragmentManager.findFragmentByTag("UpdateDialog") == null }
    }

    @Test
    fun emailIsAddedEditedAndDeleted() {
        // This test logs in with its own code and phone number; the later check that the list
        // holds exactly one address relies on this user having none at first.
        TestLogin.login("wx-code-e-mail", "13800001032")
        val emails = fromMyTab<EmailSetActivity>(R.id.rlEmailSet)
        val vm = emails.run { androidx.lifecycle.ViewModelProvider(this)[com.fr.garmero.viewmodel.AboutEmailViewViewModel::class.java] }
        // A null state counts as empty here, so listed() can be compared before the first load
        // arrives.
        fun listed(): List<UserEmailRespBean> = vm.userEmailListState.value.orEmpty()
        waitUntil("email list") { vm.userEmailListState.value != null }

        // composeClick goes up from the text to its nearest clickable node; composeType fills the
        // last text field shown, which is the one the add dialog opens.
        composeClick("添加")
        composeType("legal@corp.example")
        composeClick("确认添加")
        waitUntil("email added") { listed().map { it.email } == listOf("legal@corp.example") }
        // On failure this is rethrown with every Compose text on screen, which shows what the
        // screen held instead.
        runCatching { waitUntil("email shown") { composeTexts().contains("legal@corp.example") } }
            .onFailure { throw AssertionError("shown: ${composeTexts()}", it) }

        composeClick("编辑")
        composeType("compliance@corp.example")
        composeClick("保存修改")
        // An edit replaces the address, so the list still holds exactly one entry.
        waitUntil("email edited") { listed().map { it.email } == listOf("compliance@corp.example") }

        composeClick("删除")
        composeClick("确定")
        // Deleting needs the confirmation "确定"; the wait needs an empty list that has loaded, and
        // a null value does not count.
        waitUntil("email deleted") { vm.userEmailListState.value?.isEmpty() == true }
    }

    @Test
    fun feedbackWithAnImageIsSentListedAndDeleted() {
        TestLogin.login("wx-code-e-feedback", "13800001033")
        val form = fromMyTab<FeedBackProblemActivity>(R.id.tvFeedBack)
        // Submit stays disabled until both the problem text and the contact number are filled in.
        assertFalse(form.findViewById<View>(R.id.btnSubmit).isEnabled)
        form.findViewById<EditText>(R.id.etProblem).setText("下载的文件打不开")
        form.findViewById<EditText>(R.id.etContactTel).setText("13800001033")
        assertTrue(form.findViewById<View>(R.id.btnSubmit).isEnabled)
        // The tap on row 0's ivImage opens SelectPhotoTypeDialog, and its album entry starts the
        // picker for a result.
        form.findViewById<RecyclerView>(R.id.rvUploadImg).clickRow(0, R.id.ivImage)
        form.dialogView("SelectPhotoTypeDialog").findViewById<View>(R.id.tvPhotoAlbum).performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // pickPicture writes a 320x200 PNG named screen.png to the cache and answers the same
        // request intent with RESULT_OK and its file URI. The adapter must then hold 2 items.
        form.pickPicture(pick.intent, "screen.png", 320, 200)
        assertEquals(2, form.uploadImgAdapter.data.size)

        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("sent") { ShadowToast.getTextOfLatestToast() == "提交成功" }

        form.findViewById<View>(R.id.flMineFeedBack).performClick()
        val mine = opened<FeedBackActivity>()
        val list = mine.findViewById<RecyclerView>(R.id.rvContent)
        // Both conditions are needed: the adapter can report items before their texts are bound.
        waitUntil("my feedback") { (list.adapter?.itemCount ?: 0) > 0 && list.texts().contains("下载的文件打不开") }
        // The status text is trimmed before it is compared, and the message lists every text if no
        // entry matches.
        assertTrue(list.texts().toString(), list.texts().any { it.trim() == "待回答" })
        val sent = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.single() as com.fr.garmero.data.bean.FeedBackRespBean.Row
        // The file keeps its picked name, and its path starts with the server's base URL, so the
        // picture was uploaded rather than kept as a local file.
        assertEquals("screen.png", sent.files.single().name)
        assertTrue(sent.files.single().path, sent.files.single().path.startsWith(StandIn.server.baseUrl()))

        list.clickRow(0, R.id.ivDelete)
        // The wait accepts either an empty list or a list without the deleted text.
        waitUntil("deleted") { list.adapter!!.itemCount == 0 || !list.texts().contains("下载的文件打不开") }
        // A newly built screen loads the list from the server again, so "共0条结果" shows the delete
        // reached the server and not only the adapter.
        val again = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        waitUntil("reloaded") { again.findViewById<android.widget.TextView>(R.id.tvResultCount).text.toString() == "共0条结果" }
    }

    @Test
    fun aFailedDeregistrationKeepsTheUserAndASuccessfulOneLandsOnLogin() {
        TestLogin.login("wx-code-e-dereg", "13800001034")
        val settings = fromMyTab<SettingsActivity>(R.id.ivSettings)
        settings.findViewById<View>(R.id.tv_logout_user).performClick()
        val account = opened<WebActivity>()
        // The "App" bridge is taken from the WebView's shadow and called directly, just as the
        // page's script would call it.
        val bridge = shadowOf(webView(account.window.decorView)).getJavascriptInterface("App") as WebActivity.JsInterface
        val host = System.getProperty("garmero.baseUrl")

        // The server can't be reached: the account stays.
        val closed = ServerSocket(0).use { it.localPort }
        // The first attempt is sent through the garmero.baseUrl property to that closed port.
        System.setProperty("garmero.baseUrl", "http://127.0.0.1:$closed/")
        try {
            bridge.deregisterAccount()
            composeClick("继续注销")
            // needLogin turning false marks the failed attempt; the user stays logged in and the
            // screen stays open.
            waitUntil("deregistration failed") { account.mWebViewModel().needLogin.value == false }
        } finally {
            // The property is put back in finally, so a failed wait does not leave later requests
            // aimed at the closed port.
            System.setProperty("garmero.baseUrl", host)
        }
        assertTrue(SpUtil.getBoolean("isLogin"))
        assertFalse(account.isFinishing)

        bridge.deregisterAccount()
        composeClick("继续注销")
        // The second attempt reaches the server: the screen finishes, isLogin is cleared and
        // LoginActivity starts.
        waitUntil("deregistered") { account.isFinishing }
        assertFalse(SpUtil.getBoolean("isLogin"))
        startedIntent(LoginActivity::class.java)
    }

    /**
     * ViewModelProvider on the activity returns the WebViewModel the screen already uses, so its
     * needLogin is the one the bridge updates.
     */
    private fun WebActivity.mWebViewModel() =
        androidx.lifecycle.ViewModelProvider(this)[com.fr.garmero.ui.web.WebViewModel::class.java]
}
