/*
 * Sets the catalogue name from the given report detail's content and id, which makes that detail
 * the current selection in the view model.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.CurCatalogueRespBean

internal class SelectedCatalogueItemTask(
    private val viewModel: StatuteClassificationViewModel,
    private val detail: CurCatalogueRespBean.ReportDetail
) {
    suspend fun run() {
        viewModel._catalogueName.value = CurSelectedCatalogueDataBean(
            detail.content, detail.id
        )
    }
}
