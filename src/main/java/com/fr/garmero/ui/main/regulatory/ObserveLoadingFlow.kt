/*
 * Mirrors the view model's loading flow onto the fragment's progress bar, logging each value.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.core.view.isVisible
import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun observeLoadingFlow(fragment: RegulatoryPointsFragment) {
    fragment.mViewModel.loadingFlow.collectLatest {
        XLogUtil.e("loadingFlow:" + it)
        // A false value hides the bar as GONE, not INVISIBLE.
        fragment.mBinding.progressBar.isVisible = it
    }
}
