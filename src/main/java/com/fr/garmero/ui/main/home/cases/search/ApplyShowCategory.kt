/*
 * Copies the agency item's showCategory into caseShowCategory; a null item leaves the earlier
 * value in place.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean

internal suspend fun CaseViewModel.applyShowCategory(agencyBeanItem: CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem?) {
    agencyBeanItem?.let {
        caseShowCategory.value = it.showCategory
    }
}
