/*
 * Finds the agency item for a category with singleOrNull, so an unset list, no match or duplicate
 * matches all give null.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean

internal suspend fun CaseViewModel.findAgencyBeanItemForHide(category: String?): CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem? {
    return casePunishmentAgencyList.value?.singleOrNull {
        it.category == category
    }
}
