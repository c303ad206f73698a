/*
 * Receives each paging snapshot of regulatory points, logs it, forwards it to the view model's
 * paging state on the main thread, and clears the loading flag two seconds later.
 */
package com.fr.garmero.ui.activity.viewmodel

import androidx.paging.PagingData
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RegulatoryPointFlowCollector (
    private val viewModel: PunishmentPointViewModel
) : FlowCollector<PagingData<RegulatoryPointRespBean.Row>> {

    override suspend fun emit(currentRolesItem: PagingData<RegulatoryPointRespBean.Row>) {
        withContext(Dispatchers.Main) {
            try {
                XLog.e("getRegulatoryPointList$currentRolesItem")
                viewModel._regulatoryPointRespBeanState.emit(currentRolesItem)
                delay(2000)
                viewModel._loadingFlow.emit(false)
            } catch (e: Exception) {
                delay(2000)
                viewModel._loadingFlow.emit(false)
            }
        }
    }
}
