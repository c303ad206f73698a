// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. android.util.Log output under a tag (default "LogUtil"), switched on
// or off with setIsLog.
package com.yechaoa.yutilskt

import android.util.Log

object LogUtil {

    private const val TAG = "LogUtil"

    private var isLog = true

    fun setIsLog(isLog: Boolean) {
        this.isLog = isLog
    }

    fun d(tag: String, msg: String?) {
        if (isLog) Log.d(tag, msg.toString())
    }

    fun i(msg: String?) = i(TAG, msg)

    fun i(tag: String, msg: String?) {
        if (isLog) Log.i(tag, msg.toString())
    }

    fun e(msg: String?) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        if (isLog) Log.e(tag, msg.toString())
    }
}
