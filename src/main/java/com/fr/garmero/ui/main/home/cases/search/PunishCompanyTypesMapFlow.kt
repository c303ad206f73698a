/*
 * Each call to collect wraps the downstream collector in a new PunishCompanyTypesCollector and
 * runs the upstream flow through it, so nothing happens until collection.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.PunishCompanyTypeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PunishCompanyTypesMapFlow(private val upstream: Flow<Any>) : Flow<PunishCompanyTypeBean> {

    override suspend fun collect(collector: FlowCollector<PunishCompanyTypeBean>) {
        val punishCompanyTypeMapCollector  =
            PunishCompanyTypesCollector<Any>(collector)
        upstream.collect(punishCompanyTypeMapCollector)
    }
}
