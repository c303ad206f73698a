/*
 * Keeps the fragment's keyWordStr in step with the view model's keyword flow, logging each value.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun observeKeyWordStrFlow(fragment: RegulatoryPointsFragment) {
    fragment.mViewModel.keyWordStrStateFlow.collectLatest {
        XLogUtil.e("keyWordStrStateFlow:" + it)
        fragment.keyWordStr = it
    }
}
