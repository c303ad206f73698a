/*
 * Resets the view model's web URL to the activity's load URL, clearing history.
 */
package com.fr.garmero.ui.main.home.detail

fun detailSettingObserveReload(activity: NewContentActivity){
    val webUrl = activity.getLoadUrl()
    activity.mViewModel.setWebUrlWithClearHistory(webUrl)
}
