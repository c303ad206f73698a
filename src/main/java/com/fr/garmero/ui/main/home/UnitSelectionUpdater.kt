/*
 * Runnable that flips one unit's selection and publishes every selected unit to the parent
 * HomeFragment's unitSearchViewModel. It then redraws that one row.
 */
package com.fr.garmero.ui.main.home

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter

internal class UnitSelectionUpdater(
    private val thisApply: CommonUnitAdapter,
    private val position: Int,
    private val fragment: RegulatoryLibraryFragment
) : Runnable {
    override fun run() {
        thisApply.getItem(position).isSelected = !thisApply.getItem(position).isSelected
        // A new list is built on each run, and the parent must be a HomeFragment or the cast
        // throws.
        fragment.mCommonUnitAdapter.data.filter { it.isSelected }.toMutableList().run {
            (fragment.parentFragment as HomeFragment).unitSearchViewModel.addUnit.value =
                this
        }
        thisApply.notifyItemChanged(position)
    }
}
