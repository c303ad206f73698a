/*
 * Adapts a paging flow to the view model: each collected page is switched onto the main dispatcher
 * and passed to emitRegulatoryPoints, so collection stays suspended through that function's delay.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.paging.PagingData
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 在主线程分发法规要点分页数据
 */
class RegulatoryPointListCollector(private val viewModel: RegulatoryPointViewModel) :
    FlowCollector<PagingData<RegulatoryPointRespBean.Row>> {
    override suspend fun emit(it: PagingData<RegulatoryPointRespBean.Row>) {
        withContext(Dispatchers.Main) {
            viewModel.emitRegulatoryPoints(it)
        }

    }
}
