package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

/**
 * 扩展函数：加载原型指标
 */
internal suspend fun PunishmentPointViewModel.loadOriTypePoints(projectId: Int?) {
  // Same 51/216 pairing as the regulatory list; this request asks for the counts only.
  val projectIds =
    if (projectId.toString() == "51" ||
      projectId.toString() == "216"
    ) listOf("51", "216") else projectId.toString().split(",")
  getOriType(
    RegulatoryPointRequestBean(
      sort = 1,
      tagProjectIds = projectIds,
      punish = true,
      justNeedCount = true,
      pageIndex = 1
    )
  )
}
