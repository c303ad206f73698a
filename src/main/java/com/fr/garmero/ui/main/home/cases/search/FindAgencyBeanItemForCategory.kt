/*
 * Returns the single agency item whose category equals the argument, or null if the list is unset
 * or if zero or several items match.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean

internal suspend fun CaseViewModel.findAgencyBeanItemForCategory(category: String?): CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem? {
    return casePunishmentAgencyList.value?.singleOrNull {
        it.category == category
    }
}
