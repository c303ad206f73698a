/*
 * Builds a punishment-filtered point-tab request, narrows it by the selected root tag, fetches it,
 * and passes a successful list to selectPunishmentPoint.
 */
package com.fr.garmero.ui.activity.viewmodel

import com.elvishew.xlog.XLog
import com.fr.garmero.data.model.PointTabModel
import com.fr.garmero.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 扩展函数：获取处罚指标列表
 */
internal suspend fun PunishmentPointViewModel.fetchPunishmentPoints(projectId: Int?): Resource<List<PointTabModel>> {
  val regulatoryPointRequest = HashMap<String, Any>()
  // The use case reads projectId as a String.
  regulatoryPointRequest["projectId"] = projectId.toString()
  regulatoryPointRequest["punish"] = true
  
  // Tag 1 adds firstPunish and tag 2 adds highFrequency; any other value sends only projectId and
  // punish.
  when (_selectedRootTagStateFlow.value) {
    1 -> regulatoryPointRequest["firstPunish"] = true
    2 -> regulatoryPointRequest["highFrequency"] = true
  }

  val data = getPointTabCase(regulatoryPointRequest)
  if (data is Resource.Success) {
    val it = data.data
    // selectPunishmentPoint assigns a value, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
      selectPunishmentPoint(it, projectId)
    }
  }
  if (data is Resource.Failure) {
    XLog.e(data.error)
  }
  return data
}
