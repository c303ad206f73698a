/*
 * Feeds each report detail's sub-list of a catalogue response into the view model's level
 * computation.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.CurCatalogueRespBean

/**
 * 根据目录填充分类层级
 */
class CurCatalogueNestedLevelAction(
    private val curCatalogueRespBean: CurCatalogueRespBean,
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        curCatalogueRespBean.reportDetails.forEach {
            // Called once per detail, in list order.
            viewModel.nestedLevel(it.subList)
        }
    }
}
