/*
 * Copies each organization string that the view model emits into the activity's organizationStr
 * field, logging it first.
 */
package com.fr.garmero.ui.activity

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.collectLatest

/**
 * Never returns on its own, because a StateFlow never completes; cancel the calling coroutine to
 * stop it.
 */
suspend fun collectOrganizationStr(ac: PunishmentPointActivity) {
    ac.mViewModel.organizationStrStateFlow.collectLatest {
        XLog.e("organizationStrStateFlow:$it")
        ac.organizationStr = it
    }
}
