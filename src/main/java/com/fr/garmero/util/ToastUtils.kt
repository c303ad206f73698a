@file:JvmName("ToastUtils")
@file:JvmMultifileClass

package com.fr.garmero.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * One shared toast per process, so each new toast can cancel the one before it.
 */
private var toast: Toast? = null
private var toastView: View? = null

fun Context.showToast(msg: String) {
    createToast(this, msg, Toast.LENGTH_SHORT)
}

fun Context.showViewToast(msg: String, view: View) {
    createToast(this, msg, Toast.LENGTH_SHORT, view)
}

fun Context.showToast(resId: Int) {
    val msg = this.getString(resId)
    createToast(this, msg, Toast.LENGTH_SHORT)
}

fun Context.showLongToast(msg: String) {
    createToast(this, msg, Toast.LENGTH_LONG)
}

fun Context.showLongToast(resId: Int) {
    val msg = this.getString(resId)
    createToast(this, msg, Toast.LENGTH_LONG)
}

private fun createToast(context: Context, msg: String, duration: Int, toastViewInner: View? = null) {
    //判断是否已经有一个toast正在显示
    //当用户出现连续显示了N多次Toast的时候，就会将之前所有的Toast全部处理掉，最快的显示出最后一次的内容
    //另一个好处是，用户能够最快的看到最新的Toast消息
    toast?.cancel()

    //重新创建一个新的Toast
    toast = Toast(context.applicationContext)
    //重新创建一个新的Toast显示的View
    toastView = toastViewInner
    if (toastView == null) {
        // With no caller view, the default view from makeText is borrowed so setText below has a
        // message field to fill.
        toastView = Toast.makeText(context.applicationContext, "", duration).view
    }

    toast?.run {
        this.view = toastView
        this.duration = duration
        // Every toast is centered, whatever its duration.
        this.setGravity(Gravity.CENTER, 0, 0)
        // Toast.setText suits only a toast without a caller's view (from API 30 it is the text
        // toast itself); a caller's view gets the text in its message field, if it has one.
        if (toastViewInner == null) {
            this.setText(msg)
        } else {
            toastViewInner.findViewById<TextView>(android.R.id.message)?.text = msg
        }
        this.show()
    }

}
