/*
 * Picks the selected tab from a fetched list and writes it to LiveData, then clears the loading
 * flag after a short pause. A null or empty list leaves the LiveData unchanged. It sets LiveData
 * values directly, so it is called on the main dispatcher.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.model.PointTabModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

//更新
internal suspend fun RegulatoryPointViewModel.updatePointTab(
    it: List<PointTabModel>?,
    projectId: Int?,
    mergeProjectId: Ref.ObjectRef<String>
) {
    if (!it.isNullOrEmpty()) {
        val temp = when (projectId) {
            null -> {
                // With no project given, the first item is selected and its projectId, turned into
                // a string, becomes the selected project id.
                _selectedProjectIdLiveData.value = (it[0] as? RegulatoryPointTabDataBean)?.projectId.toString()
                it[0] as? RegulatoryPointTabDataBean
            }
            else -> {
                // 仅当恰好匹配一个项目时才选中
                val data = it.filter { item ->
                    (item as? RegulatoryPointTabDataBean)?.projectId == mergeProjectId.element
                }

                // Zero or several matches set the selected tab to null.
                if (data.size == 1) {
                    data[0] as? RegulatoryPointTabDataBean
                } else {
                    null
                }
            }
        }
        _regulatoryPointTabDataLiveData.value = temp
    }

    //延迟后再关闭加载状态
    delay(200L)
    _loadingFlow.emit(false)
}
