/*
 * Search box at the top of an organization list. Each keystroke goes to two view models, which
 * update the stored text, start a search and set the unit. The IME Search key closes the dropdown.
 * It then either opens a dialog with more results for the current query or, when the query is
 * empty, calls onChangedSearch.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.fr.garmero.widget.TextField

/**
 * All behaviour comes from the constructor: the text to show, the dropdown flag it closes, the
 * callbacks it fires and the view models it writes to.
 */
internal class OrganizationSearchField(
    private val organizationStr: State<String>,
    private val expanded: MutableState<Boolean>,
    private val onChangedSearch: () -> Unit,
    private val showMoreOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val viewModel: RegulatoryPointViewModel,
    private val unitSearchViewModel: UnitSearchViewModel
) {
    /**
     * Declared on LazyItemScope, so it can only be called inside an item of a lazy list.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The field displays organizationStr and never writes it directly, so typed text only
        // appears once the state behind it is updated.
        TextField(
            value = organizationStr.value,
            onValueChange = {
                viewModel.setOrganizationStr(it)
                unitSearchViewModel.searchOrganization(it)
                unitSearchViewModel.setUnit(it)
            },
            modifier = Modifier
                .widthIn(min = 5.dp)
                .height(32.dp),
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp),
            placeholder = searchPlaceholder(unitSearchViewModel,organizationStr),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions {
                // The dropdown is closed before either branch runs, so it is hidden whether or not
                // there is a query.
                expanded.value = false
                if (organizationStr.value.isNotEmpty()) {
                    // Passes the live selection list, not a copy, together with the current query.
                    showMoreOrganizationDialogAction(selectedOptions, organizationStr.value)
                } else {
                    // An empty query skips the dialog and hands control back to the caller.
                    onChangedSearch()
                }
            }
        )
    }
}
