// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. init keeps the Application and starts ActivityUtil's activity stack;
// the rest are the small helpers the screens use (keyboard, version name, SIM check, phone number
// check, coloured text, a loading dialog, delayed finish).
@file:Suppress("DEPRECATION") // ProgressDialog is the loading dialog

package com.yechaoa.yutilskt

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

object YUtils {

    private lateinit var application: Application

    private var loadingDialog: ProgressDialog? = null

    /** Called once from Application.onCreate. */
    fun init(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(ActivityUtil.lifecycleCallbacks)
    }

    @get:JvmName("app")
    val app: Application
        get() = application

    fun getApp(): Application = application

    /** Hides the soft keyboard of the current activity. */
    fun closeSoftKeyboard() {
        val activity = ActivityUtil.currentActivity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** versionName of the app's package, or null when it can't be read. */
    fun getVersionName(): String? = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    /** True when a usable SIM card is in the device. */
    fun hasSim(): Boolean {
        val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    /** True for an 11-digit mainland mobile number (1, then 3-9, then nine digits). */
    fun checkPhoneNumber(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)

    /** Colours the characters start until end of the text view's text. */
    fun foreground(textView: TextView, color: Int, start: Int, end: Int) {
        val text = SpannableString(textView.text)
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    /** Shows a modal loading dialog with the message over the activity; hideLoading closes it. */
    fun showLoading(activity: Activity, msg: String) {
        hideLoading()
        loadingDialog = ProgressDialog(activity).apply {
            setMessage(msg)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    /** Finishes the current activity after the given number of milliseconds. */
    fun finishBySleep(millis: Long) {
        val activity = ActivityUtil.currentActivity ?: return
        Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, millis)
    }
}
