/*
 * Acts as the collector that observeCaseInfo passes each CaseInfoBean value to.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseInfoBean
import kotlinx.coroutines.flow.FlowCollector

object CaseInfoCollector : FlowCollector<CaseInfoBean> {
    override suspend fun emit(value: CaseInfoBean) {
    }
}
