/*
 * Stores the word-selection Q&A flag, then resets the view model's web URL with history cleared.
 */
package com.fr.garmero.ui.main.home.detail

fun detailSettingObserveQuestion(activity: NewContentActivity, anyValue: Boolean) {
    //是否开启划词问答
    activity.question = anyValue
    val webUrl = activity.getLoadUrl()
    activity.mViewModel.setWebUrlWithClearHistory(webUrl)
}
