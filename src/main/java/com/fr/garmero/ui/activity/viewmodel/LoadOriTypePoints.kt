package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

/**
 * 扩展函数：加载原型指标
 */
internal suspend fun PunishmentPointViewModel.loadOriTypePoints(projectId: Int?) {
  // Same 51/216 pairing as the regulatory list; this request also sets publicInfo.
  val projectIds =
    if (projectId.toString() == "51" ||
      projectId.toString() == "216"
    ) listOf("51", "216") else projectId.toString().split(",")
  getOriType(
    RegulatoryPointRequestBean(
      type = 1,
      projectIds = projectIds,
      execute = true,
      publicInfo = true
    )
  )
}
