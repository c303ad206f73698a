/*
 * Resets the view model's catalogue name to the fixed "全部" label with an empty id.
 */
package com.fr.garmero.ui.main.home.statute

internal class DefaultCatalogueTask(
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        viewModel._catalogueName.value = CurSelectedCatalogueDataBean(
            "全部", ""
        )
    }
}
