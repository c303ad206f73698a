/*
 * Logs the given exception through XLogUtil and otherwise ignores it.
 */
package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.util.XLogUtil

/**
 * 扩展函数：原型指标错误处理
 */
internal suspend fun PunishmentPointViewModel.onOriTypeError(e: Exception) {
  XLogUtil.e(e)
}
