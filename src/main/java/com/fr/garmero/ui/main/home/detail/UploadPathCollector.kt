/*
 * Turns uploaded file paths into a trajectory record for the current document and saves the first
 * path with the document id as JSON.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.DetailImgBean
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class UploadPathCollector(private val activity: NewDetailActivity) : FlowCollector<List<String>> {
    override suspend fun emit(params: List<String>) {
        // trajectory type code for the current document type
        val status: Int = when (activity.mType) {
            // Type 1 and any unlisted type both map to 55.
            1 -> 55
            2 -> 2024
            3 -> 1043
            8 -> 7011
            else -> 55
        }
        // An empty list saves nothing, and the final flag is true only when the source type is 2.
        if (params.isNotEmpty()) {
            activity.mViewModel.saveTrajectory(
                status, null, null, null,
                Gson().toJson(
                    DetailImgBean(
                        activity.mId,
                        params[0]
                    )
                ),
                activity.mSourceType == 2
            )
        }
    }
}
