/*
 * Names the catalogue after a sub item's content and id, but only when that sub item is marked
 * selected; otherwise nothing changes.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.Sub

internal class SubItemSelectionTask(
    private val sub: Sub,
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        if (sub.isSelected) {
            viewModel._catalogueName.value = CurSelectedCatalogueDataBean(
                sub.content, sub.id
            )
        }
    }
}
