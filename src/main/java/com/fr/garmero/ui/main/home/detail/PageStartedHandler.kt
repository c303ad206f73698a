/*
 * Runs a favorites check in the view model for the current mId. The check is chosen by the
 * activity's mSourceType.
 */
package com.fr.garmero.ui.main.home.detail

/**
 * 页面开始加载时，根据来源类型检查收藏状态
 */
suspend fun checkFavoritesForSource(activity: NewDetailActivity) {
    val detailViewModel = activity.detailViewModel

    // Source 0 checks type 1, 5 checks type 2, and 1 checks type 8. Sources 2 and 4 use the full
    // check, and -1 or any unlisted value queries nothing.
    when (activity.mSourceType) {
        0 -> detailViewModel.checkDetailFavorites(1, activity.mId)
        5 -> detailViewModel.checkDetailFavorites(2, activity.mId)
        1 -> detailViewModel.checkDetailFavorites(8, activity.mId)
        2 -> detailViewModel.fullCheckDetailFavorites(1, activity.mId)
        3 -> detailViewModel.checkDetailFavorites(3, activity.mId)
        4 -> detailViewModel.fullCheckDetailFavorites(4, activity.mId)
    }
}
