/*
 * Asks the view model to load favorites for mType and mId.
 */
package com.fr.garmero.ui.main.home.detail

suspend fun NewDetailActivity.refreshDetailFavorites() {
    detailViewModel.detailFavorites(mType, mId)
}
