/*
 * Copies the view model's allow-download LiveData into the fragment's flag, observing with the
 * fragment as lifecycle owner.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

internal fun NewDetailBottomViewFragment.detailInfoAllowDownloadObserver() {
        detailInfoViewModel.isAllowDownload.observe(this) {
            mIsAllowDownload = it
        }

}
