/*
 * Runs updateApplicableModules on the main dispatcher, so callers on any dispatcher can set the
 * flag.
 */
package com.fr.garmero.ui.main.regulatory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程更新适用模块状态
 */
internal suspend fun RegulatoryPointViewModel.setApplicableModules(it: String) {
    withContext(Dispatchers.Main) {
        updateApplicableModules(it)
    }
}
