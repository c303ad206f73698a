package com.fr.garmero.util

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * 横竖屏切换
 */
class OrientationDetector(private val activity: Activity) {

    /**
     * 0 turns the screen to landscape (the full-screen view); any other value, as the callers'
     * 90, turns it back to portrait.
     */
    fun setRequestedOrientation(orientation: Int) {
        activity.requestedOrientation = if (orientation == 0) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
