/*
 * Exercises WeChat login and phone binding under Robolectric. wechatAnswers ticks the agreement,
 * taps login and feeds WXEntryActivity a SendAuth response; its code decides which account the
 * server answers for. New accounts then pass through VerifyActivity: codePage submits a phone
 * number and returns the code fragment once StandIn.server holds an SMS code, and enterCode types
 * digits and confirms. Tests check where the user lands, the SpUtil flags saved, and the dialogs
 * shown for locked or unopened accounts and for a refused token.
 */
package com.fr.garmero.login

import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.my.msg.ui.MsgSetActivity
import com.fr.garmero.ui.splash.SplashActivity
import com.fr.garmero.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        StandIn.start()
        // the phone is online (LoginActivity checks before it asks WeChat)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capabilities are attached to cm.activeNetwork, the network the app reads, and carry
        // NET_CAPABILITY_INTERNET.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @Test
    fun wechatLoginThenTheServersSmsCodeBindsThePhoneAndOpensMain() {
        val login = wechatAnswers("wx-code-2001").get() // a WeChat user the server has not seen: no phone yet
        // This toast comes from the login tap inside wechatAnswers; the login still goes on
        // through the response handed to WXEntryActivity.
        assertEquals("APP需微信登录，您还没有安装微信，请先安装", ShadowToast.getTextOfLatestToast())
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started(VerifyActivity::class.java)).setup().get()
        // After the WeChat step the user is logged in with a positive USER_ID but not yet
        // phone-verified, and the login screen is finishing.
        assertTrue(login.isFinishing && SpUtil.getBoolean("isLogin") && SpUtil.getInt("USER_ID") > 0)

        val code = codePage(verify, "13800002001")
        // The code is taken from the server's record of the last SMS for this phone, so no fixed
        // code is needed.
        enterCode(code, StandIn.server.lastSmsCode("13800002001")!!)

        started(MainActivity::class.java)
        assertTrue(SpUtil.getBoolean("isVerifyPhoneNumber") && verify.isFinishing)
    }

    @Test
    fun sevenDigitsKeepTheFirstSixAndBindThePhone() {
        wechatAnswers("wx-code-2005")
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started(VerifyActivity::class.java)).setup().get()
        val code = codePage(verify, "13800002005")
        // Worked example: if the SMS code is 123456, the field gets 1 and then 234567, seven
        // digits in all, and the binding must succeed on the first six, 123456.
        val sms = StandIn.server.lastSmsCode("13800002005")!!
        // one digit typed, then a paste of six (the field takes at most six at a time)
        code.requireView().findViewById<EditText>(R.id.et_code).setText(sms.take(1))
        enterCode(code, sms.drop(1) + "7")

        started(MainActivity::class.java)
        assertTrue(SpUtil.getBoolean("isVerifyPhoneNumber") && verify.isFinishing)
    }

    @Test
    fun aWrongSmsCodeShowsTheErrorAndStays() {
        wechatAnswers("wx-code-2002")
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started(VerifyActivity::class.java)).setup().get()
        val code = codePage(verify, "13800002002")
        // Chooses a code that surely differs from the real one: 111111 when the real one is
        // 000000, otherwise 000000.
        enterCode(code, if (StandIn.server.lastSmsCode("13800002002") == "000000") "111111" else "000000")

        waitUntil("error text") { code.requireView().findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        // A wrong code must neither finish the screen nor set the verified flag.
        assertFalse(verify.isFinishing || SpUtil.getBoolean("isVerifyPhoneNumber"))
    }

    @Test
    fun laterOpensMainNowAndOnTheNextStart() {
        wechatAnswers("wx-code-2003")
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started(VerifyActivity::class.java)).setup().get()
        // tv_after skips the binding; the next splash, with both first-run flags set, must also go
        // to Main, so the skip holds across starts.
        verify.findViewById<View>(R.id.tv_after).performClick()
        started(MainActivity::class.java)

        SpUtil.setBoolean("isShowPermission", true)
        SpUtil.setBoolean("isShowIntro", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        started(MainActivity::class.java)
    }

    @Test
    fun lockedAndUnopenedAccountsShowTheirDialogs() {
        // The splash runs first so that helperNumber is stored in SpUtil; the unopened account's
        // dialog later must show that number.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil("helper number") { SpUtil.getString("helperNumber") == "010-00000000" }
        val locked = wechatAnswers("wx-code-locked")
        // The locked account shows AccountErrorTipDialog; its login screen is then run down to
        // destroyed before the next account is tried.
        waitUntil("account error tip") { locked.get().supportFragmentManager.findFragmentByTag("AccountErrorTipDialog") != null }
        locked.pause().stop().destroy()

        val closed = wechatAnswers("wx-code-closed").get()
        waitUntil("helper dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("010-00000000"))
        // The unopened account must not be logged in.
        assertFalse(SpUtil.getBoolean("isLogin"))
        val app = RuntimeEnvironment.getApplication()
        // The SIM state is set ready before the positive button is tapped; a tel: intent for the
        // helper number is then expected.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        // this screen's dialog (earlier tests' login screens still hear the WeChat answer)
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .last { d -> generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === closed } }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains every started activity in search of the dial intent, since other screens may have
        // been started in between.
        waitUntil("dial") { generateSequence { shadowOf(app).nextStartedActivity }.any { it.dataString == "tel:010-00000000" } }
    }

    @Test
    fun aRefusedTokenSendsTheUserBackToLogin() {
        // the code page (BaseVmFragment), then a screen (BaseVmActivity), each with a token the server has dropped
        wechatAnswers("wx-code-2004")
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started(VerifyActivity::class.java)).setup().get()
        // With the token replaced by one the server refuses, asking for an SMS code on the code
        // page must send the user to LoginActivity and clear isLogin.
        SpUtil.setString("token", "dropped-by-the-server")
        verify.findViewById<EditText>(R.id.et_input).setText("13800002004")
        verify.findViewById<View>(R.id.btn_get).performClick()
        started(LoginActivity::class.java)
        assertFalse(SpUtil.getBoolean("isLogin"))

        // freeUser logs in again; its token is then replaced the same way, and MsgSetActivity must
        // also fall back to login.
        TestLogin.freeUser()
        SpUtil.setString("token", "dropped-by-the-server")
        Robolectric.buildActivity(MsgSetActivity::class.java).setup()
        started(LoginActivity::class.java)
        assertFalse(SpUtil.getBoolean("isLogin"))
    }

    /** LoginActivity: tick the agreement, tap login; WeChat's answer with [code] arrives at WXEntryActivity. */
    private fun wechatAnswers(code: String): ActivityController<LoginActivity> {
        // The agreement box is ticked before the tap, and the wait for any toast marks that the
        // tap was handled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().findViewById<CheckBox>(R.id.cbServiceAgreement).isChecked = true
        login.get().findViewById<View>(R.id.btnLogin).performClick()
        waitUntil("login tap") { ShadowToast.getTextOfLatestToast() != null }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // An ERR_OK response carrying the given code is delivered, and the entry screen must
        // finish afterwards; the controller rather than the activity is returned so a caller can
        // run the lifecycle down, as the locked-account test does.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
        assertTrue(entry.isFinishing)
        return login
    }

    /** Enters [phone] on the phone page and gets the code: returns the code page once the server has sent the SMS. */
    private fun codePage(verify: VerifyActivity, phone: String): Fragment {
        verify.findViewById<EditText>(R.id.et_input).setText(phone)
        verify.findViewById<View>(R.id.btn_get).performClick()
        // Returns only after the server holds a code for this phone, then looks the fragment up by
        // its codeFragment tag.
        waitUntil("SMS code for $phone") { StandIn.server.lastSmsCode(phone) != null }
        return verify.supportFragmentManager.findFragmentByTag("codeFragment")!!
    }

    private fun enterCode(page: Fragment, digits: String) {
        // The whole string is set in one step, then confirmed.
        page.requireView().findViewById<EditText>(R.id.et_code).setText(digits)
        page.requireView().findViewById<View>(R.id.btnConfirm).performClick()
    }
}
