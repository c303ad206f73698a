// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. dp to px and the screen and status bar sizes, from the Application's
// display metrics and the system status_bar_height dimension.
package com.yechaoa.yutilskt

import android.content.res.Resources

object DisplayUtil {

    private val resources: Resources
        get() = YUtils.getApp().resources

    fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    @get:JvmName("screenHeight")
    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    fun getScreenHeight(): Int = screenHeight

    /** Height in px of the status bar, 0 when the system has none. */
    val statusBarHeight: Int
        get() {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
}
