package com.fr.garmero.ui.main.home.detail.ui.main

internal suspend fun NewDetailBottomViewFragment.favoriteActionBlock() {
    val detailInfoViewModel = detailInfoViewModel
    // Source types other than 0, 2 and -1 send no favorite request.
    when {
        mSourceType == 0 -> {
            detailInfoViewModel.detailFavorites(mType,mId)
        }
        mSourceType == 2-> {
            detailInfoViewModel.fullDetailFavorites(mType,mId)
        }
        mSourceType == -1 -> {
            // Non-3 types always send type 3.
            if (mType == 3) detailInfoViewModel.detailFavorites(mType,mId) else detailInfoViewModel.fullDetailFavorites(3,mId)
        }
    }
}
