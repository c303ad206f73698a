package com.fr.garmero.ui.main.home.detail

class PageFinishedLoader(private val activity: NewDetailActivity) {
    suspend fun load() {
        // the basic info query depends on the detail source type
        when (activity.mSourceType) {
            2 -> { activity.detailViewModel.queryFullBasicInfo(activity.mId) }
            0 -> { activity.detailViewModel.queryBasicInfo(activity.mId) }
            1 -> { activity.detailViewModel.queryDynamicBasicInfo(activity.mId) }
        }
    }
}
