/*
 * Copies each value of the view model's point tag flow into the fragment's pointTagStr, logging it
 * first.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun observePointTagStrFlow(fragment: RegulatoryPointsFragment) {
    fragment.mViewModel.pointTagStrStateFlow.collectLatest {
        XLogUtil.e("pointTagStrStateFlow:" + it)
        fragment.pointTagStr = it
    }
}
