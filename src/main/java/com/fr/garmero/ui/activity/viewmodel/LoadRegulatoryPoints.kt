/*
 * Requests page 1 of punishment-filtered regulatory points for the project.
 */
package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

/**
 * 扩展函数：加载监管点列表
 */
internal suspend fun PunishmentPointViewModel.loadRegulatoryPoints(projectId: Int?) {
  // Either 51 or 216 sends both ids; any other value is split on commas, so 7 gives ["7"].
  val projectIds =
    if (projectId.toString() == "51" ||
      projectId.toString() == "216"
    ) listOf("51", "216") else projectId.toString().split(",")
  getRegulatoryPointList(
    RegulatoryPointRequestBean(
      sort = 1,
      tagProjectIds = projectIds,
      punish = true,
      pageIndex = 1
    )
  )
}
