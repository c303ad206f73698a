/*
 * Builds the punishment query for the point tabs, fetches them through the view model, and
 * publishes the chosen tab to its live data on the main thread. After either a success or a
 * failure, it waits two seconds and then emits false on the loading flow. Any other result leaves
 * loading untouched.
 */
package com.fr.garmero.ui.activity.viewmodel

import android.util.Log
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PointTabLoader(
    private val projectId: Int?,
    private val selectedRootIndex: Int?,
    private val viewModel: PunishmentPointViewModel,
    private val companyType: String?
) {
    suspend fun run() {
        val params = HashMap<String, Any>()
        // The project id is sent as text and is left out entirely when null.
        projectId?.let { params["projectId"] = it.toString() }
        params["punish"] = true

        // An explicit root index takes precedence over the view model's current root tag. A value
        // of 1 adds firstPunish, 2 adds highFrequency, and any other value adds neither.
        when (selectedRootIndex ?: viewModel._selectedRootTagStateFlow.value) {
            1 -> params["firstPunish"] = true
            2 -> params["highFrequency"] = true
        }

        // A null type or the 全部 value sends no companyType filter.
        if (companyType != null && companyType != "全部") {
            params["companyType"] = companyType
        }

        when (val pointsResp = viewModel.getPointTabCase(params)) {
            is Resource.Success -> {
                val pointsList = pointsResp.data
                withContext(Dispatchers.Main) {
                    // With a project id only its single matching tab is used, otherwise the first tab
                    viewModel._regulatoryPointTabDataLiveData.value =
                        if (projectId != null) {
                            // Yields null when no tab, or more than one, matches the project id
                            // compared as text; the merged tab "51,216" matches 51 and 216.
                            pointsList
                                .filter { (it as? RegulatoryPointTabDataBean)?.projectId?.split(",")?.contains(projectId.toString()) == true }
                                .singleOrNull() as? RegulatoryPointTabDataBean
                        } else {
                            pointsList[0] as? RegulatoryPointTabDataBean
                        }
                    delay(2000)
                    viewModel._loadingFlow.emit(false)
                }
            }

            is Resource.Failure -> {
                Log.e("", "")
                delay(2000)
                viewModel._loadingFlow.emit(false)
            }

            else -> {}
        }
    }
}
