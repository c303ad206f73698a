/*
 * Stores the new project id, then copies the matching project from the loaded list into the
 * selected project LiveData.
 */
package com.fr.garmero.ui.main.regulatory

/**
 *  更新选中的项目id，并同步选中的项目
 */
internal suspend fun RegulatoryPointViewModel.setSelectedProjectIdAction(projectId: String) {
    this._selectedProjectIdLiveData.value = projectId
    //可能不在_regulatoryPointProjectsLiveData，那么无需更新_selectedProjectLiveData
    _regulatoryPointProjectsLiveData.value?.singleOrNull { it.projectId == projectId }?.let {
        // Reached only when exactly one project matches; no match or duplicate ids leave the
        // previous selected project in place.
        _selectedProjectLiveData.value = it
    }
}
