package com.fr.garmero

import android.os.Looper
import com.fr.garmero.ui.login.LoginViewModel
import com.fr.garmero.ui.login.verify.code.CodeViewModel
import com.yechaoa.yutilskt.SpUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Logs a stand-in user in through the app's own LoginViewModel (the WeChat code as WXEntryActivity hands it on)
 * and, when no phone number is bound yet, binds one through CodeViewModel with the SMS code the server issued.
 * Leaves what the app writes: "token" and "USER_ID" (LoginViewModel), "isLogin" and "isVerifyPhoneNumber"
 * (LoginActivity / CodeFragment). Call after [StandIn.start]; returns the user id.
 */
object TestLogin {

    /** wx-code-1001: senior member (modules 2,3,12,17). */
    fun member(): Int = login("wx-code-1001", "13800001001")

    /** wx-code-1002: free user, phone already verified. */
    fun freeUser(): Int = login("wx-code-1002", "13800000002")

    fun login(wxCode: String, phone: String): Int {
        val login = LoginViewModel()
        login.wxOauth(hashMapOf("code" to wxCode, "productType" to "21", "returnUrl" to "/"))
        waitUntil("login of $wxCode") { login.isVerifyPhoneNumber.value != null && login.user.value != null }
        SpUtil.setBoolean("isLogin", login.loginSuccess.value == true)
        if (login.isVerifyPhoneNumber.value != true) {
            val code = CodeViewModel()
            code.getCode(phone)
            waitUntil("SMS code for $phone") { StandIn.server.lastSmsCode(phone) != null }
            code.checkCode(phone, StandIn.server.lastSmsCode(phone)!!)
            waitUntil("phone $phone bound") { code.addMobile.value == 1 }
        }
        SpUtil.setBoolean("isVerifyPhoneNumber", true)
        return login.user.value!!.userId
    }

    /** Runs the main looper (its clock too, for delays) until [done] holds, for at most about 30 s (a loaded machine is slow). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
