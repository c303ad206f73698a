/*
 * Sends a favourite request for the current item. The fragment's source type picks both the
 * view-model call (detail or full-detail) and the resource type it passes; any source type not
 * listed sends nothing.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

internal suspend fun NewDetailBottomViewFragment.favoriteActionBlock() {
    val detailInfoViewModel = detailInfoViewModel
    // Source types 1, 3 and 4 use the same resource types as the favourite check (8, 3, full 4).
    when {
        // Source types 0 and 2 pass the fragment's own type through.
        mSourceType == 0 -> {
            detailInfoViewModel.detailFavorites(mType,mId)
        }
        mSourceType == 1 -> detailInfoViewModel.detailFavorites(8, mId)
        mSourceType == 3 -> detailInfoViewModel.detailFavorites(3, mId)
        mSourceType == 4 -> detailInfoViewModel.fullDetailFavorites(4, mId)
        mSourceType == 2-> {
            detailInfoViewModel.fullDetailFavorites(mType,mId)
        }
        mSourceType == -1 -> {
            // Source type -1 with type 5 sends fullDetailFavorites(3, id), while type 3 sends
            // detailFavorites(3, id).
            if (mType == 3) detailInfoViewModel.detailFavorites(mType,mId) else detailInfoViewModel.fullDetailFavorites(3,mId)
        }
    }
}
