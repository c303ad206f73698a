package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.model.PointTabModel

/**
 * 扩展函数：选择指标数据
 */
internal fun PunishmentPointViewModel.selectPunishmentPoint(datas: List<PointTabModel>, projectId: Int?) {
  // Null when no bean or more than one bean matches; also matches the id as one entry of a
  // comma-separated string like "51,216".
  _regulatoryPointTabDataLiveData.value =
    datas.filter {
      (
          (it as? RegulatoryPointTabDataBean)?.projectId ==
              projectId.toString()
          ) ||
          ((it as? RegulatoryPointTabDataBean)?.projectId?.split(",")?.any { id -> id.trim() == projectId.toString() } == true)
    }.singleOrNull() as? RegulatoryPointTabDataBean
}
