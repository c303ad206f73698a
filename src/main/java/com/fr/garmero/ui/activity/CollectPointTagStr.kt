/*
 * Copies each point-tag string that the view model emits into the activity's pointTagStr field,
 * logging it first.
 */
package com.fr.garmero.ui.activity

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPointTagStr(ac: PunishmentPointActivity) {
    ac.mViewModel.pointTagStrStateFlow.collectLatest {
        XLog.e("pointTagStrStateFlow:$it")
        ac.pointTagStr = it
    }
}
