/*
 * A started Android service that posts a fixed JSON body (code 3001, sourceType 2) to
 * apiService.saveTrajectory every thirty minutes. Each onStartCommand replaces any running timer
 * with a new one, and its first run also waits a full period. Each run sends its request in an IO
 * coroutine and logs any failure. onDestroy cancels the timer.
 */
package com.fr.garmero.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.fr.garmero.data.http.RetrofitClient
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import java.util.HashMap
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Description:轨迹上传
 */

class TrajectoryService :Service(){

    // 每30分钟执行一次
    private val mDelay = 1000L * 30 * 60
    /**
     * 1000 × 30 × 60 = 1,800,000 ms, used both as the initial delay and as the repeat period.
     */
    private val mPeriod = 1000L * 30 * 60
    private lateinit var mTimer:Timer

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancelling the old timer first keeps repeated start commands from stacking several
        // timers.
        if (this::mTimer.isInitialized) {
            mTimer.cancel()
        }
        mTimer = timer(javaClass.name, false, mDelay, mPeriod) {
            val params = HashMap<String, Any>().apply {
                this["code"] = 3001
                this["sourceType"] = 2
            }
            val requestBody = Gson().toJson(params)
                .toRequestBody("application/json".toMediaType())
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    RetrofitClient.apiService.saveTrajectory(requestBody)
                } catch (e: Exception) {
                    LogUtil.i(e.message.toString())
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTimer!=null) {
            mTimer.cancel()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
