/*
 * Must run in a coroutine: after a 200 ms delay it clicks and focuses the fragment's unit view,
 * then marks the unit tip layer as finished loading.
 */
package com.fr.garmero.ui.main.home.cases

import kotlinx.coroutines.delay

class CaseNewFragmentUnitTipLayer (
    private val fragment: CaseNewFragment
) : Any() {
    suspend operator fun invoke() {
        delay(200)
        fragment.mBinding.tvUnit.performClick()
        fragment.mBinding.tvUnit.requestFocus()
        fragment.isUnitTipLayerLoadFinish = true

    }
}
