/*
 * Sets the view model's float-button value to 0, then to 1 after a short pause, then adjusts the
 * fragment's full view.
 */
package com.fr.garmero.ui.main.regulatory

import kotlinx.coroutines.delay

suspend fun showFloatButtonAfterDelay(fragment: RegulatoryPointsFragment) {
    fragment.mViewModel.setSelectedFloatButtonShow(0)
    // If the coroutine is cancelled during this delay, neither later call runs.
    delay(50)
    fragment.mViewModel.setSelectedFloatButtonShow(1)
    fragment.setFullView(false, 90)
}
