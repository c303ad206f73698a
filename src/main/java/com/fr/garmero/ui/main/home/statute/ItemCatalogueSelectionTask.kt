/*
 * Marks each report detail as selected or not by comparing its id with the item id. It names the
 * catalogue after a matching detail on the main dispatcher, and passes the id to every detail's
 * sub list through the view model.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.CurCatalogueRespBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemCatalogueSelectionTask(
    private val reportDetails: List<CurCatalogueRespBean.ReportDetail>,
    private val itemId: String,
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        reportDetails.forEach { detail: CurCatalogueRespBean.ReportDetail ->
            detail.isSelected = detail.id == itemId
            if (detail.isSelected) {
                withContext(Dispatchers.Main) {
                    SelectedCatalogueItemTask(viewModel, detail).run()
                }
            }
            viewModel.run {
                // This runs for every detail, selected or not, so sub items anywhere in the tree
                // are matched against the same id.
                setItemSubSelected(detail.subList, itemId)
            }
        }
    }
}
