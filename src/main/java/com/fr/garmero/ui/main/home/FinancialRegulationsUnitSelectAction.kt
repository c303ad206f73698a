/*
 * Flips the selection of one unit-list item, publishes every selected item to the parent
 * HomeFragment's unit search view model, and then redraws that row.
 */
package com.fr.garmero.ui.main.home

import com.fr.garmero.ui.main.adapter.CommonUnitAdapter

internal class FinancialRegulationsUnitSelectAction(
    private val commonUnitAdapter: CommonUnitAdapter,
    private val position: Int,
    private val fragment: FinancialRegulationsFragment,
) {
    operator fun invoke() {
        val item = commonUnitAdapter.getItem(position)
        item.isSelected = !item.isSelected
        val data = fragment.mCommonUnitAdapter.data.filter { it.isSelected }.toMutableList()
        (fragment.parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = data
        commonUnitAdapter.notifyItemChanged(position)
    }
}
