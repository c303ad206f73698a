/*
 * Cleanup returned from a DisposableEffect that logs and then removes the given observer from the
 * owner's lifecycle. After the effect leaves composition or its keys change, that observer gets no
 * further events from this owner.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        Log.d("tgw", "testLiveData:DisposableEffect onDispose ")
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
