/*
 * Writes the given permission flag into the view model's permission live data.
 */
package com.fr.garmero.ui.main.home.statute

/**
 * 修改法规分类权限状态
 */
class UserVipPermissionAction(private val viewModel: StatuteClassificationViewModel,private val hasPermission: Boolean) {
    suspend fun run() {
        viewModel._hasPermissionLiveData.value = hasPermission
    }
}
