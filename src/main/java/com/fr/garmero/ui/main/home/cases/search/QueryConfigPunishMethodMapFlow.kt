/*
 * Passes punish methods downstream while rebuilding each one's sub methods with a synthetic "All"
 * sub method first. The subPunishMethods field is overwritten in place, and the same object is
 * then emitted.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed

/**
 * Replaces each punish method's sub methods with a new list that starts with an "All" entry.
 */
class QueryConfigPunishMethodMapFlow(private val upstream: Flow<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>) :
    Flow<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod> {
    override suspend fun collect(collector: FlowCollector<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>) {
         upstream.collect {
             val subPunishMethods = mutableListOf<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod.SubPunishMethod>()
             val item = it.subPunishMethods
             // A null or empty source leaves an empty list rather than null, with no "All" entry.
             if (!item.isNullOrEmpty()) {
                 // Index 0 is the first real sub method, so "All" is added once and only if one
                 // exists; for example, [a, b] becomes [All, a, b].
                 item.asFlow().collectIndexed { index, submethod ->
                     if (index == 0) {
                         subPunishMethods.add(
                             CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod.SubPunishMethod(
                                 "sunAll",
                                 "全部",
                                 false
                             )
                         )
                     }
                     subPunishMethods.add(
                         submethod
                     )
                 }
             }
             // Because this mutates the upstream object, any other holder of it sees the new list.
             it.subPunishMethods = subPunishMethods
             collector.emit(it)
         }
    }
}
