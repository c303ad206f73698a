/*
 * Small Android helpers: unit conversion, version comparison, message display through dialogs or
 * the toast helpers, view visibility toggles and a network check. alert and toast both put a fixed
 * fallback text in place of a null or empty message before showing it.
 */
package com.fr.garmero.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View

/**
 * Uses the system display metrics, so at density 2.0 an argument of 8 gives 16.
 */
fun dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/**
 * Compares dotted versions part by part as integers, a missing part counting as 0, so "3.10.0"
 * is above "3.9.9". A part with other characters makes toInt throw.
 */
fun compareVersion(a: String, b: String): Int {
    val x = a.split(".")
    val y = b.split(".")
    for (i in 0 until maxOf(x.size, y.size)) {
        // Example: "1.2" against "1.2.0" compares 1 with 1, 2 with 2, then 0 with the missing part
        // read as 0, returning 0.
        val c = (x.getOrNull(i)?.toInt() ?: 0).compareTo(y.getOrNull(i)?.toInt() ?: 0)
        if (c != 0) return c
    }
    return 0
}

fun Activity.alert(msg: String?, isDialog: Boolean = false, isFinishActivity: Boolean = false, isShowLongToast: Boolean = false){
    val errorMsg = if(msg.isNullOrEmpty()) "操作失败" else msg
    // The dialog cannot be dismissed by back or an outside touch; only its button closes it, and
    // that button also finishes the activity when isFinishActivity is set.
    if (isDialog) {
        AlertDialog.Builder(this)
            .setMessage(errorMsg)
            .setCancelable(false)
            .setPositiveButton("确定") { di: DialogInterface, i: Int ->
                di.cancel()
                if (isFinishActivity) {
                    finish()
                }
            }
            .create()
            .show()
    } else {
        if (isShowLongToast) {
            showLongToast(errorMsg)
        } else {
            showToast(errorMsg)
        }
    }
}

fun Context.toast(msg: String?, isShowLongToast: Boolean = false){
    val errorMsg = if(msg.isNullOrEmpty()) "操作失败" else msg
    if (isShowLongToast) {
        showLongToast(errorMsg)
    } else {
        showToast(errorMsg)
    }
}

/**
 * INVISIBLE keeps the view's layout space, whereas setShow(false) uses GONE and frees it.
 */
fun View.setInvisible(isInvisible: Boolean) {
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

fun View.setShow(isShow: Boolean) {
    this.visibility = if (isShow) View.VISIBLE else View.GONE
}

object Utils {

    fun showAlertDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { di: DialogInterface, _: Int -> di.dismiss() }
            .show()
    }

    /**
     * True when the active network has internet capability.
     */
    fun hasInternetConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When no capabilities come back for the active network, the check reports no connection.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
