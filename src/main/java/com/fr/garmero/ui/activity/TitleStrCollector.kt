/*
 * Logs a received title string, then stores it in titleStr.
 */
package com.fr.garmero.ui.activity

import com.elvishew.xlog.XLog

internal suspend fun PunishmentPointActivity.collectTitleStr(string: String){
    XLog.e("titleStrStateFlow:" + string)
    titleStr = string
}
