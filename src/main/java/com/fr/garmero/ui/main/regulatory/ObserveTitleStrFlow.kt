/*
 * Copies each title value from the view model's flow into the fragment's titleStr after logging
 * it.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun observeTitleStrFlow(fragment: RegulatoryPointsFragment) {
    fragment.mViewModel.titleStrStateFlow.collectLatest {
        XLogUtil.e("titleStrStateFlow:" + it)
        fragment.titleStr = it
    }
}
