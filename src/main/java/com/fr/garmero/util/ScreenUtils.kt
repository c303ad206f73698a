/*
 * Returns the display metrics of the given context's resources.
 */
package com.fr.garmero.util

import android.content.Context
import android.util.DisplayMetrics

object ScreenUtils {

    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
}
