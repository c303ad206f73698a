/*
 * Fills a list the caller owns with emitted punish methods, putting a synthetic "All" method
 * before the first one so the filled list starts with it.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects punish methods into [punishMethods], prepending an "All" entry before the first one.
 */
class QueryConfigPunishMethodCollector(private val punishMethods: MutableList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>) :
    FlowCollector<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod> {

    /**
     * This count is never reset, so reusing one instance for a second collection adds no new "All"
     * entry.
     */
    private var index  = 0

    override suspend fun emit(value: CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod) {
        // The post-increment yields the old count, and a negative value means the Int wrapped past
        // its maximum.
        val currentIndex = index ++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (currentIndex == 0) {
            punishMethods.add(
                CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod(
                    "All",
                    "全部",
                    listOf(),
                    false
                )
            )
        }
        punishMethods.add(value)
    }
}
