package com.fr.garmero.ui.activity.viewmodel

/**
 * 扩展函数：初始化数据错误处理
 */
internal suspend fun PunishmentPointViewModel.onInitDataError(e: Exception) {
  // 初始化数据失败
}
