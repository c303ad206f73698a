package com.fr.garmero.util

import android.os.Handler
import android.os.Looper

/**
 * Repeating timer on the main thread. interval calls the action every [period] ms with the
 * count of ticks so far (0, 1, 2, ...) until cancel().
 */
class RxTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun interval(period: Long, action: (number: Long) -> Unit) {
        cancel()
        var number = 0L
        val runnable = object : Runnable {
            override fun run() {
                // Scheduled before the action, so a cancel() inside the action stops the timer.
                handler.postDelayed(this, period)
                action(number++)
            }
        }
        task = runnable
        handler.postDelayed(runnable, period)
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
