/*
 * Turns each list of uploaded paths into one trajectory save, taking a type id from the activity's
 * mType and pairing the first path with the activity's id.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.DetailImgBean
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ScreenshotUploadPathCollector(val activity:NewContentActivity):FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // Any mType outside 1, 2, 3 and 8 keeps 55, the same as mType 1; e.g. mType 8 gives 7011,
        // mType 5 gives 55.
        var typeId: Int = 55
        when (activity.mType) {
            1 -> {
                typeId = 55
            }
            2 -> {
                typeId = 2024
            }
            3 -> {
                typeId = 1043
            }
            8 -> {
                typeId = 7011
            }
        }
        // An empty list saves nothing, and only value[0] is recorded; isFull is true only when
        // mSourceType is 2.
        if (value.isNotEmpty()) activity.mViewModel.saveTrajectory(
            typeId,
            extendedDetail = Gson().toJson(DetailImgBean(activity.mId, value[0])),
            isFull = activity.mSourceType==2

        )
    }
}
