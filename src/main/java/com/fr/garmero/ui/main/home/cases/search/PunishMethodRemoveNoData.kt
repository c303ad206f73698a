/*
 * Builds the punish methods for a category from the view model's agency list and keeps every
 * method in its original order. A method with sub-methods has its subPunishMethods replaced by a
 * new mutable list holding the same entries. A method without sub-methods is added unchanged. The
 * result is logged and returned, and it is empty when no single item matches or that item has no
 * methods.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import com.yechaoa.yutilskt.LogUtil

internal suspend fun CaseViewModel.punishMethodRemoveNoData(category: String?):
        MutableList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod> {
    // Only a uniquely matching category yields punish methods
    val punishMethods = casePunishmentAgencyList.value?.singleOrNull {
        it.category == category
    }?.punishMethods
    val agBuckets = searchPunishMethodGroup.value
    val buckets = mutableListOf<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>()
    if (!punishMethods.isNullOrEmpty()) {
        for (punishMethod: CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod in punishMethods) {
            val child = punishMethod.subPunishMethods
            if (!child.isNullOrEmpty()) {
                val filterChild = mutableListOf<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod.SubPunishMethod>()
                punishMethod.subPunishMethods?.forEach {
                    filterChild.add(it)
                }
                // The method object is shared with casePunishmentAgencyList, so the stored item
                // now holds this new list too.
                punishMethod.subPunishMethods = filterChild
                buckets.add(punishMethod)
            } else {
                if (punishMethod.punishMethodName == "\u5168\u90e8") {
                    buckets.add(punishMethod)
                } else {
                    buckets.add(punishMethod)
                }
            }
        }
    }
    // Logs the list's toString form at info level before returning it.
    LogUtil.i(buckets.toString())
    return buckets
}
