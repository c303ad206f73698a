/*
 * Runs the punishment, regulatory-list and count loads one after another, each awaited before the
 * next, with the loading flow true throughout.
 */
package com.fr.garmero.ui.activity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

/**
 * 扩展函数：加载处罚数据
 */
internal suspend fun PunishmentPointViewModel.loadPunishmentData(projectId: Int?) {
  // A null id returns before loading starts.
  projectId ?: return
  _loadingFlow.emit(true)
  val jobPunishment = viewModelScope.async { fetchPunishmentPoints(projectId) }
  jobPunishment.await()
  val jobRegulatoryPoint = viewModelScope.async { loadRegulatoryPoints(projectId) }
  jobRegulatoryPoint.await()
  val jobOri = viewModelScope.async { loadOriTypePoints(projectId) }
  jobOri.await()
  _loadingFlow.emit(false)
}
