/*
 * Recomputes bottom menu visibility on every basicInfoList emission, ignoring the emitted value.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

internal suspend fun NewDetailBottomViewFragment.observeDetailInfo() {
    detailInfoViewModel.basicInfoList.collect {
        setClBottomMenuShow()
    }
}
