/*
 * Listeners registered here hear of connectivity changes from the default-network callback that
 * init sets up; each change is posted to the main thread, where the current listener list is
 * walked.
 */
package com.fr.garmero.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态监听。App 启动时 init 一次，之后网络连上或断开时在主线程通知每个监听者。
 */
object NetConnectManager {

    /**
     * Copy-on-write, so adding or removing a listener while a notification runs does not disturb
     * the walk in progress.
     */
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                notifyListeners(true)
            }

            override fun onLost(network: Network) {
                // Losing one network may leave another up, so the state is checked again instead
                // of reporting false.
                notifyListeners(NetworkUtil.isConnected())
            }
        })
    }

    fun addNetStatusChangeListener(listener: (isConnected: Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun removeNetStatusChangeListener(listener: (isConnected: Boolean) -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyListeners(isConnected: Boolean) {
        mainHandler.post {
            listeners.forEach { it(isConnected) }
        }
    }
}
