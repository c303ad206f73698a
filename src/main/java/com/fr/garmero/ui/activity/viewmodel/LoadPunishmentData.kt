package com.fr.garmero.ui.activity.viewmodel

/**
 * 扩展函数：加载处罚数据
 */
internal suspend fun PunishmentPointViewModel.loadPunishmentData(projectId: Int?) {
  projectId ?: return
  _loadingFlow.emit(true)
  // Each job is awaited at once, so the three loads run strictly in order.
  val jobPunishment = async { fetchPunishmentPoints(projectId) }
  jobPunishment.await()
  val jobRegulatoryPoint = async { loadRegulatoryPoints(projectId) }
  jobRegulatoryPoint.await()
  val jobOri = async { loadOriTypePoints(projectId) }
  jobOri.await()
  _loadingFlow.emit(false)
}
