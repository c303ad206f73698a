/*
 * Finishes an item selection. It stores new report details when they are given and falls back to
 * the "全部" label when the item id is empty. It then raises the finished flag.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.CurCatalogueRespBean

internal class ItemCatalogueSelectionFinishTask(
    private val curCatalogueRespBean: CurCatalogueRespBean?,
    private val itemId: String,
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        if (curCatalogueRespBean != null) {
            viewModel._reportDetails.value = curCatalogueRespBean
        }
        if (itemId == "") {
            viewModel._catalogueName.value = CurSelectedCatalogueDataBean(
                "全部", ""
            )
        }
        // This flag is raised after the other values are set, so anything reacting to it reads the
        // updated details and name.
        viewModel._setItemSelectedFinished.value = true
    }
}
