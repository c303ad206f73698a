/*
 * Robolectric tests for the My tab of MainActivity: its header, and the favourites, footprints,
 * certification, notes, helper and profile screens it leads to. myTab opens MainActivity on the My
 * tab and returns MyFragment's view, starting from the state setUp leaves. The favourites and
 * footprints tests first visit a statute detail, then open, delete and reload the matching row; a
 * newly built activity confirms each deletion. The picture tests take each started-for-result
 * intent from the shadow and feed results back with receiveResult, because Robolectric only
 * records started activities.
 */
package com.fr.garmero.my

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.detail.openStatute
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.MyFragment
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.ui.main.my.collect.CollectActivity
import com.fr.garmero.ui.main.my.footprint.FootprintActivity
import com.fr.garmero.ui.main.my.helper.HelperActivity
import com.fr.garmero.ui.main.my.info.InfoActivity
import com.fr.garmero.ui.main.my.note.MyNotesActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yechaoa.yutilskt.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The My tab, its header and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @Before
    fun setUp() {
        freshStart()
        TestLogin.member()
    }

    private fun myTab(): View {
        val main = mainAt(R.id.navigation_my)
        return (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).requireView()
    }

    /**
     * A TextView's text as a String, used by the header checks.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun headerShowsTheUserHisMembershipAuditAndMessageBadge() {
        val my = myTab()
        // Name and audit state are awaited together. tvMemberState only has to start with 已认证, so
        // any text after that prefix is allowed.
        waitUntil("header") { my.text(R.id.tvName) == "张合规" && my.text(R.id.tvMemberState).startsWith("已认证") }
        assertEquals("高级会员", my.text(R.id.tvMemberDesc))
        assertEquals("有效期：2099-12-31", my.text(R.id.tvRights))
        waitUntil("message badge") { my.findViewById<View>(R.id.flMsgBadge).visibility == View.VISIBLE }
        assertEquals("2", my.text(R.id.tvMineMsgBadge))
    }

    @Test
    fun favouriteAddedOnADetailIsListedOpenedAndDeleted() {
        // An empty title is passed to openStatute for statute 100002, and pageLoaded runs before
        // the bottom bar fragment is read.
        val detail = openStatute("100002", title = "")
        detail.pageLoaded()
        val bar = detail.supportFragmentManager.findFragmentById(R.id.bottomContainer)!!.requireView()
        // The favourite button is clicked only once checkDetailFavorites is false, so the click
        // adds the favourite rather than removing it. A non-null responseId then marks the add as
        // done.
        waitUntil("favourite check") { detail.detailInfoViewModel.checkDetailFavorites.value == false }
        bar.findViewById<View>(R.id.cl_law_collect).performClick()
        waitUntil("favourite added") { detail.detailInfoViewModel.responseId.value != null }

        myTab().findViewById<View>(R.id.tvMyCollect).performClick()
        val collect = opened<CollectActivity>()
        // The favourites screen must have exactly three tabs, in the order 法规, 案例, 文章.
        assertEquals(listOf("法规", "案例", "文章"), collect.findViewById<TabLayout>(R.id.tabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } })
        val list = collect.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as CollectActivity.CollectAdapter
        waitUntil("favourites listed") { adapter.data.any { it.resourceId == "100002" } }
        // The row is found by resourceId, because the list may hold other favourites as well.
        val row = adapter.data.indexOfFirst { it.resourceId == "100002" }
        assertEquals("金融机构反洗钱规定", adapter.data[row].resourceName)

        list.clickRow(row)
        assertEquals("100002", startedIntent(NewContentActivity::class.java).getStringExtra("id"))

        // Clicking iv_collect on that row deletes it, and deleteState 0 is the value awaited. The
        // reloaded rows can be null, which is why orEmpty is used.
        list.clickRow(row, R.id.iv_collect)
        waitUntil("favourite deleted") { collect.mViewModel.deleteState.value == 0 }
        val again = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        waitUntil("list reloaded") { again.mViewModel.collectBean.value != null }
        assertFalse(again.mViewModel.collectBean.value!!.rows.orEmpty().any { it.resourceId == "100002" })
    }

    @Test
    fun footprintOfAReadStatuteIsListedOpenedAndDeleted() {
        // Opening statute 100003 is enough to leave a footprint; no button is pressed.
        openStatute("100003", title = "")
        myTab().findViewById<View>(R.id.tvMyFootprint).performClick()
        val footprints = opened<FootprintActivity>()
        val tabs = footprints.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("法规", "案例", "文章"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = footprints.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as FootprintActivity.FootprintAdapter
        waitUntil("footprints listed") { adapter.data.any { it.id == "100003" } }
        val row = adapter.data.indexOfFirst { it.id == "100003" }

        list.clickRow(row)
        assertEquals("100003", startedIntent(NewContentActivity::class.java).getStringExtra("id"))

        // After toolbar_edit, clicking the same row selects it instead of opening it, and
        // tv_delete counts the selection, as in 删除（1）.
        footprints.findViewById<View>(R.id.toolbar_edit).performClick()
        list.clickRow(row)
        assertEquals("删除（1）", footprints.findViewById<TextView>(R.id.tv_delete).text.toString())
        footprints.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil("footprint deleted") { footprints.mViewModel.deleteState.value == 0 }
        val again = Robolectric.buildActivity(FootprintActivity::class.java).setup().get()
        waitUntil("list reloaded") { again.mViewModel.footprintBean.value != null }
        assertFalse(again.mViewModel.footprintBean.value!!.rows.any { it.id == "100003" })
    }

    @Test
    fun certificationTakesACardPictureAndChecksTheSmsCode() {
        val my = myTab()
        my.findViewById<View>(R.id.iv_head_img).performClick()
        val info = opened<InfoActivity>()
        waitUntil("profile") { info.findViewById<TextView>(R.id.tvName).text.toString() == "张合规" }
        info.findViewById<View>(R.id.tvAlter).performClick()
        // composeClick presses the button with the continue_action text, which leads from the
        // profile to AuthActivity.
        composeClick(info.getString(R.string.continue_action))
        val auth = opened<AuthActivity>()

        // The card: album, then the 16:9 crop, then the upload.
        auth.findViewById<View>(R.id.ivCard).performClick()
        auth.dialogView("TakeImageDialog").findViewById<View>(R.id.tv_album).performClick()
        // The album choice is started for result with ACTION_GET_CONTENT, and pickPicture answers
        // it with a 640 by 480 card.png.
        val album = shadowOf(auth).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        auth.pickPicture(album.intent, "card.png", 640, 480)
        val cropRequest = shadowOf(auth).nextStartedActivityForResult
        // The crop request is run in a real UCropActivity built from its intent.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        waitUntil("crop") { crop.isFinishing }
        // If the crop fails, the message carries UCrop's error trace, cut to 2000 characters, so
        // the cause shows in the report.
        assertEquals("crop: ${shadowOf(crop).resultIntent?.let { UCrop.getError(it)?.stackTraceToString()?.take(2000) }}",
            Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop's own result code and intent are handed back to AuthActivity. Once cardUrl is
        // set, ivCardAdd is GONE.
        shadowOf(auth).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // runCatching turns a failed wait into an AssertionError that names uploadError and the
        // latest toast, and keeps the first failure as its cause.
        runCatching { waitUntil("card uploaded") { auth.mViewModel.uploadSuccess.value?.cardUrl?.isNotEmpty() == true } }
            .onFailure { throw AssertionError("upload error: ${auth.mViewModel.uploadError.value}, toast: ${ShadowToast.getTextOfLatestToast()}", it) }
        assertEquals(View.GONE, auth.findViewById<View>(R.id.ivCardAdd).visibility)

        // A new phone number needs its SMS code.
        val phone = "13800001022"
        auth.findViewById<EditText>(R.id.etPhone).setText(phone)
        auth.findViewById<View>(R.id.tvGetPhoneCode).performClick()
        // StandIn.server.lastSmsCode reads the code sent to this number, so the test knows the
        // right code.
        waitUntil("SMS code") { StandIn.server.lastSmsCode(phone) != null }
        val code = StandIn.server.lastSmsCode(phone)!!
        // The wrong code never equals the sent one: 111111 if the sent code is 000000, and 000000
        // otherwise.
        auth.findViewById<EditText>(R.id.etPhoneCode).setText(if (code == "000000") "111111" else "000000")
        auth.findViewById<View>(R.id.tvSave).performClick()
        // A refusal shows as updateUserInfo false, with the screen still open; with the right code
        // the screen finishes with result code 1001.
        waitUntil("wrong code refused") { auth.mViewModel.updateUserInfo.value == false }
        assertFalse(auth.isFinishing)

        auth.findViewById<EditText>(R.id.etPhoneCode).setText(code)
        auth.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("certification accepted") { auth.isFinishing }
        assertEquals(1001, shadowOf(auth).resultCode)
    }

    @Test
    fun changeInfoTipSurvivesTheProfileBeingRecreated() {
        myTab().findViewById<View>(R.id.iv_head_img).performClick()
        // The controller is built from the intent MyFragment started and is kept, so the profile
        // can be recreated later.
        val info = Robolectric.buildActivity(InfoActivity::class.java, startedIntent(InfoActivity::class.java)).setup()
        waitUntil("profile") { info.get().findViewById<TextView>(R.id.tvAuditStatus).text.isNotEmpty() }
        info.get().findViewById<View>(R.id.tvAlter).performClick()
        // No assert follows: finding ChangeUserInfoTipDialog by tag is itself the check, here and
        // again after recreate.
        info.get().dialogView("ChangeUserInfoTipDialog")

        // A rotation (or a process restore) while the tip is up brings the tip back with the new screen.
        info.recreate()
        info.get().dialogView("ChangeUserInfoTipDialog")
    }

    @Test
    fun cameraPictureIsCroppedAfterTheCertificationScreenWasRecreated() {
        // Camera permission is granted first, so tv_camera can lead to an ACTION_IMAGE_CAPTURE
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        myTab().findViewById<View>(R.id.iv_head_img).performClick()
        val info = opened<InfoActivity>()
        waitUntil("profile") { info.findViewById<TextView>(R.id.tvName).text.toString() == "张合规" }
        info.findViewById<View>(R.id.tvAlter).performClick()
        composeClick(info.getString(R.string.continue_action))
        // AuthActivity is kept as a controller, so it can be recreated while the camera request is
        // still pending.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, startedIntent(AuthActivity::class.java)).setup()

        auth.get().findViewById<View>(R.id.ivCard).performClick()
        auth.get().dialogView("TakeImageDialog").findViewById<View>(R.id.tv_camera).performClick()
        // The camera request may start after the click returns, so the test waits until it can be
        // peeked before taking it.
        waitUntil("camera") { shadowOf(auth.get()).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(auth.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // The system recreates the screen while the camera app is in front; the picture comes back to the new one.
        auth.recreate()
        // The result intent is empty, because the picture sits at the camera request's
        // EXTRA_OUTPUT uri. The recreated screen's crop request must use that same uri as its
        // input, so the uri has to survive recreation.
        shadowOf(auth.get()).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        val crop = shadowOf(auth.get()).nextStartedActivityForResult
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT),
            crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri"))
    }

    @Test
    fun notesOpenTheUserCentrePageWithTheToken() {
        myTab().findViewById<View>(R.id.tvMineNotes).performClick()
        val notes = opened<MyNotesActivity>()
        // The expected url is baseUrl plus ucenter/notes, with hidenav=true and the stored token
        // joined by a double &&. It is compared exactly as written.
        assertEquals("${StandIn.server.baseUrl()}ucenter/notes?hidenav=true&&token=${SpUtil.getString("token")}",
            shadowOf(webView(notes.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun helperListDialsAServiceNumber() {
        val tm = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM is set to READY before the helper screen opens. iv_call on row 0 must then start
        // ACTION_DIAL with tel: followed by that row's number.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY)
        myTab().findViewById<View>(R.id.tvHelper).performClick()
        val helper = opened<HelperActivity>()
        val list = helper.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("numbers") { (list.adapter?.itemCount ?: 0) > 0 }
        val number = (list.adapter as HelperActivity.HelperAdapter).data[0]
        list.clickRow(0, R.id.iv_call)
        val dial = shadowOf(helper).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$number", dial.data.toString())
    }
}
