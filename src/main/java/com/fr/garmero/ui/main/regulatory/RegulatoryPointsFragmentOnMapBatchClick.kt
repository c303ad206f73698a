/*
 * Collapses the floating buttons, then calls setFullView(false, 90) after 50 ms.
 */
package com.fr.garmero.ui.main.regulatory


import kotlinx.coroutines.delay

suspend fun RegulatoryPointsFragment.onMapBatchClickCoroutine() {
    //收起底部悬浮按钮
    mViewModel.setSelectedFloatButtonShow(0)

    delay(50)
    setFullView(false, 90)
}
