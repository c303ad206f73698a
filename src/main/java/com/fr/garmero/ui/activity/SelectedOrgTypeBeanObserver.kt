/*
 * Copies each selectedOrgTypeBeanState emission onto the activity's selectedOrgTypeBean field.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PunishmentPointActivity.observeSelectedOrgTypeBean() {
    mViewModel.selectedOrgTypeBeanState.collectLatest {
        selectedOrgTypeBean = it
    }
}
