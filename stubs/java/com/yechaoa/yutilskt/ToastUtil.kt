// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. Short toasts from the Application context, shown on the main thread
// whichever thread calls; a new toast replaces the one still showing.
package com.yechaoa.yutilskt

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var toast: Toast? = null

    fun show(msg: String?) = post(msg, false)

    /** Like show, placed in the middle of the screen. */
    fun showCenter(msg: String?) = post(msg, true)

    /** Cancels the toast that is showing, if any. */
    fun release() {
        mainHandler.post {
            toast?.cancel()
            toast = null
        }
    }

    private fun post(msg: String?, center: Boolean) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post {
            toast?.cancel()
            toast = Toast.makeText(YUtils.getApp(), msg, Toast.LENGTH_SHORT).apply {
                if (center) setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }
}
