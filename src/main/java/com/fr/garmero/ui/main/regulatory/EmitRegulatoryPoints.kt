/*
 * Publishes a page of regulatory point data to the view model's paging state flow, then clears the
 * loading flag after a pause; on any exception the flag is cleared sooner.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.paging.PagingData
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import kotlinx.coroutines.delay

//展示
internal suspend fun RegulatoryPointViewModel.emitRegulatoryPoints(pagingData: PagingData<RegulatoryPointRespBean.Row>) {
    try {
        XLog.e("getRegulatoryPointList")
        XLog.e(pagingData)
        _regulatoryPointRespBeanState.emit(pagingData)

        // 延迟后再关闭加载状态
        delay(2000L)
        _loadingFlow.emit(false)
    } catch (e: Exception) {
        //延迟后再关闭加载状态
        delay(200L)
        _loadingFlow.emit(false)
    }
}
