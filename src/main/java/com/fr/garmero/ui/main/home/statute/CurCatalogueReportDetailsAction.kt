/*
 * Publishes the catalogue response with the current view-model level as its expandable depth, then
 * resets that level.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.CurCatalogueRespBean

/**
 * 发布带层级的目录详情，并重置层级
 */
class CurCatalogueReportDetailsAction(
    private val viewModel: StatuteClassificationViewModel,
    private val curCatalogueRespBean: CurCatalogueRespBean
) {
    suspend fun run() {
        viewModel._reportDetails.value =
            curCatalogueRespBean.copy(maxLevelCanExpand = viewModel.level)
        // Order matters: resetting before the copy would publish zero.
        viewModel.level = 0
    }
}
