/*
 * Fetches the regulatory point projects and publishes them to the view model's LiveData on the
 * main thread. The first project becomes the selected id, and the list is mapped to project beans
 * with only that first entry flagged. Empty lists, unexpected payload codes and failures log where
 * applicable and emit false on _loadingFlow. A non-empty list does not emit on the loading flow
 * here. The raw Resource is returned in every case.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository
import com.fr.garmero.util.Resource
import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegulatoryPointViewModel.loadProjects(): Resource<BaseDefaultDataBean<List<ProjectInfoBean>>?> {
    // First, fetch regulatory point projects
    val projectResult = (repository as RegulatoryPointHiltRepository).getProjects()

    // Then, if success contains list, assign UI state
    if (projectResult is Resource.Success) {
        val data = projectResult.data
        // The LiveData writes and flow emissions below run on the main thread.
        withContext(Dispatchers.Main) {
            // Only codes 0 and 200 count as success, so a code of 500 reaches the else branch,
            // which logs the whole payload.
            if (data?.code() == 0 || data?.code() == 200) {
                val projectList = data?.data()
                if (!projectList.isNullOrEmpty()) {
                    // set initial selected project id
                    _selectedProjectIdLiveData.value = projectList[0].project.id.toString()

                    // Transform and set regulatory point projects list
                    val mapped =  ArrayList<RegulatoryPointProjectDataBean>(projectList.size) .apply { for ((index, item) in projectList.withIndex()) {
                        // The index == 0 flag matches the selected id set above, so three projects
                        // give the flags true, false, false.
                        add(
                            RegulatoryPointProjectDataBean(
                                item.project.id.toString(),
                                item.project.name,
                                item.project.showPunishFocus,
                                index == 0
                            )
                        )
                    } }
                    _regulatoryPointProjectsLiveData.value = mapped
                } else {
                    // Hide loading if no data
                    _loadingFlow.emit(false)
                }
            } else {
                XLogUtil.e(data)
                _loadingFlow.emit(false)
            }
        }
    }

    // A Failure only logs and stops loading, and leaves the LiveData untouched.
    if (projectResult is Resource.Failure) {
        XLogUtil.e(projectResult.error as Exception)
        _loadingFlow.emit(false)
    }
    return projectResult
}
