/*
 * Stores the study-note flag, then resets the view model's web URL with history cleared.
 */
package com.fr.garmero.ui.main.home.detail

fun detailSettingObserveNote(activity: NewContentActivity, anyValue: Boolean) {
    //是否开启伴学笔记
    activity.note = anyValue
    val webUrl = activity.getLoadUrl()
    activity.mViewModel.setWebUrlWithClearHistory(webUrl)
}
