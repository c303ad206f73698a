/*
 * Sets three visibility flags on the CaseViewModel from an agency item's needHideCondition list:
 * code 1 clears isContainTitleConditionView, 2 clears isContainUnit and 3 clears
 * isContainMoneyConditionView, while any code that is absent sets its flag to true.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean

internal suspend fun CaseViewModel.applyNeedHideConditionViews(agencyBeanItem: CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem?) {
    // A null item writes nothing, so all three flags keep their earlier values.
    agencyBeanItem?.let {
        if (it.needHideCondition.contains(1)) {
            isContainTitleConditionView.value = false
        } else {
            isContainTitleConditionView.value = true
        }
        if (it.needHideCondition.contains(2)) {
            isContainUnit.value = false
        } else {
            isContainUnit.value = true
        }
        if (it.needHideCondition.contains(3)) {
            isContainMoneyConditionView.value = false
        } else {
            isContainMoneyConditionView.value = true
        }
    }
}
