/*
 * Mirrors the view model's keyword string into keyWordStr, logging each value at error level.
 */
package com.fr.garmero.ui.activity

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.collectLatest

//关键字
internal suspend fun PunishmentPointActivity.observeKeyWordStr() {
    mViewModel.keyWordStrStateFlow.collectLatest {
        XLog.e("keyWordStrStateFlow:" + it)
        keyWordStr = it
    }
}
