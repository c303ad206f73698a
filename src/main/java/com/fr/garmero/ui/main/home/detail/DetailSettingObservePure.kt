/*
 * Stores the pure-mode flag, then resets the view model's web URL with history cleared.
 */
package com.fr.garmero.ui.main.home.detail

fun detailSettingObservePure(activity: NewContentActivity, anyValue: Boolean) {
    //是否开启纯净模式
    activity.pure = anyValue
    val webUrl = activity.getLoadUrl()
    activity.mViewModel.setWebUrlWithClearHistory(webUrl)
}
