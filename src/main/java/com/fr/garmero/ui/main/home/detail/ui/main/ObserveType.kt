/*
 * Copies each typeFlow value into mType while the fragment is at least STARTED, without starting
 * any load.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

/**
 * 监听法条类型的变化。
 */
suspend fun NewDetailBottomViewFragment.observeType() {
    mDetailBottomViewModel.typeFlow
        .flowWithLifecycle(lifecycle)
        .collect{
            newType -> mType = newType
        }
}
