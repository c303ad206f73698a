/*
 * Renders the organization dropdown's options as menu items and toggles each clicked organization
 * in and out of a shared selection list. A click flips the option's isSelected flag, then adds it
 * to or removes it from selectedOptions. It then assigns that same list to
 * unitSearchViewModel.addUnit, bumps the view model's counter, and clears both the organization
 * and unit search strings. Last, it launches a scroll of lazyListState to the newest selected
 * entry. An empty option list instead shows one disabled placeholder item.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ExposedDropdownContent(
    private val options: State<List<Organization>>,
    private val organizationStr: State<String>,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val unitSearchViewModel: UnitSearchViewModel,
    private val viewModel: RegulatoryPointViewModel,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val mo = options.value
        if (mo.isNullOrEmpty().not()) {
            options.value?.forEach { selectionOption ->
                DropdownMenuItem(
                    text = { OrganizationOptionRow(selectionOption, organizationStr)() },
                    onClick = {
                        selectionOption.isSelected = !selectionOption.isSelected
                        if (!selectionOption.isSelected) {
                            // Drop the entry only when exactly one selected organization has this id
                            selectedOptions.singleOrNull { it.organizationId == selectionOption.organizationId }
                                ?.let { selectedOptions.remove(it) }
                        } else {
                            // Appending keeps the newest pick at the end, which is the index the
                            // scroll below targets; with three selected organizations it scrolls
                            // to item 2.
                            selectedOptions.add(selectionOption)
                        }
                        unitSearchViewModel.addUnit.value = selectedOptions
                        unitSearchViewModel.incrementCounter()
                        viewModel.setOrganizationStr("")
                        unitSearchViewModel.setUnit("")
                        scope.launch {
                            // The guard is needed because deselecting the only selected
                            // organization leaves the list empty, and size - 1 would then be -1.
                            if (selectedOptions.isNotEmpty()) {
                                lazyListState.animateScrollToItem(selectedOptions.size - 1)
                            }
                        }
                    },
                    modifier = Modifier.height(34.dp),
                    enabled = true, // 是否可用
                    contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
                )
            }
        } else {
            // Disabled with a no-op onClick, so the placeholder row showing EmptyDataText can
            // never change the selection or the search strings.
            DropdownMenuItem(
                text = { EmptyDataText(columnScope)() },
                onClick = {},
                modifier = Modifier.height(34.dp),
                enabled = false, // 是否可用
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
            )
        }
    }

}
