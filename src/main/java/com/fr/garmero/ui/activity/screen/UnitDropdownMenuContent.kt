/*
 * Renders the dropdown rows for a list of organizations and toggles each one in or out of a shared
 * selection when it is clicked. Every click updates the item's own isSelected flag and the
 * selectedOptions list, then writes that list to UnitSearchViewModel. It also clears the search
 * text in whichever view model fromSource picks, and scrolls the list before requesting focus
 * again. A null or empty options list shows one disabled placeholder row instead.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the state and collaborators the rows need, so invoke has to be called from inside a
 * composition.
 */
internal class UnitDropdownMenuContent(
    private val options: State<List<Organization>?>,
    private val organizationStr: State<String>,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val mUnitSearchViewModel: UnitSearchViewModel?,
    private val fromSource: Int,
    private val mClassificationViewModel: StatuteClassificationViewModel?,
    private val mViewModel: StatuteViewModel?,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val focusRequester: FocusRequester
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val value = options.value
        // Both null and an empty list fall through to the placeholder branch.
        if (value != null && value.isNotEmpty()) {
            for (item in options.value.orEmpty()) {
                DropdownMenuItem(
                    text = { OrganizationMenuContent(item, organizationStr)() },
                    onClick = {
                        item.isSelected = !item.isSelected
                        if (!item.isSelected) {
                            // Only an entry whose id occurs exactly once is removed
                            val model = selectedOptions.filter { it.organizationId == item.organizationId }.singleOrNull()
                            model?.let { selectedOptions.remove(it) }
                        } else {
                            // Nothing checks for an existing entry with the same organizationId
                            // before adding.
                            selectedOptions.add(item)
                        }
                        mUnitSearchViewModel?.addUnit?.value = selectedOptions
                        mUnitSearchViewModel?.incrementCounter()
                        if (fromSource == 2) {
                            // A fromSource of 2 clears the classification view model's text, and
                            // any other value clears StatuteViewModel's text.
                            mClassificationViewModel?.organizationStr = ""
                        } else {
                            mViewModel?.organizationStr = ""
                        }
                        mUnitSearchViewModel?.unit = ""
                        // Scroll past the last selected entry, then hand focus back
                        scope.launch {
                            // The target index equals the list size, one past the last entry: with
                            // 3 selected, it scrolls to index 3.
                            lazyListState.animateScrollToItem(selectedOptions.size)
                            // animateScrollToItem suspends until the scroll ends, so this waits a
                            // further 50 ms before focus is requested.
                            delay(50L)
                            focusRequester.requestFocus()
                        }
                    },
                    modifier = Modifier.height(34.dp),
                    contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
                )
            }
        } else {
            // Disabled with a no-op click, so the placeholder cannot change the selection.
            DropdownMenuItem(
                text = { EmptyMenuContent(columnScope)() },
                onClick = {},
                modifier = Modifier.height(34.dp),
                enabled = false,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
            )
        }
    }

}
