/*
 * Copies each isAllowDownload value into mIsAllowDownload through an observer bound to the
 * activity.
 */
package com.fr.garmero.ui.main.home.detail

suspend fun NewDetailActivity.observeAllowDownload() {
    detailViewModel.isAllowDownload.observe(this) {
        mIsAllowDownload = it
    }
}
