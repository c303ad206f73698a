/*
 * Asks Utils.hasInternetConnection with the app-wide context from BaseApp.
 */
package com.fr.garmero.util

import com.fr.garmero.base.BaseApp

object NetworkUtil {

    /**
     * 当前是否有可用网络
     */
    fun isConnected(): Boolean = Utils.hasInternetConnection(BaseApp.appContext)
}
