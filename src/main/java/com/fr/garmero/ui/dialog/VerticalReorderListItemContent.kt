/*
 * Renders one row of a drag-reorderable group list: a checkbox, the group name, a delete button
 * and an add button. Each row is wrapped in ReorderableItem keyed by the group's id, and it rises
 * on an animated shadow while it is being dragged. The row's checkbox keeps its own saved state,
 * seeded from checkedInit. A non-null shared allCheck value overwrites that state whenever the row
 * recomposes. Check changes and the add button go to handler objects built from the shared
 * allCheck, the groups list state and, for adding, the dialog.
 */
package com.fr.garmero.ui.dialog

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * 每个item内容
 */
private class VerticalReorderListItemContent(
    private val items: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>,
    private val state: ReorderableLazyListState,
    private val allCheck: MutableState<Boolean?>,
    private val groupsTabState: MutableState<List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>>,
    private val dialog: RegulatoryPointSetTabDialog) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or the list lookup throws.
        val item = items[index]
        // The groupId serves as both the reorder key and the animation label. isDragging sets the
        // target elevation to 16dp while this row is dragged and 0dp otherwise.
        scope.ReorderableItem(state, item.groupId) { isDragging ->
            val elevation by animateDpAsState(
                if (isDragging) 16.dp else 0.dp,
                label = item.groupId.toString()
            )
            // rememberSaveable keeps this row's check state across recompositions and
            // configuration changes. checkedInit runs only when no saved value exists yet.
            val checkState =
                rememberSaveable { mutableStateOf(checkedInit(item)) }
            // The modifier order applies the animated shadow before the white background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(elevation)
                    .background(Color.White)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // the "select all" state, when set, overrides the item's own check state
                    if (allCheck.value != null) {
                        checkState.value = allCheck.value!!
                    }
                    // The change handler is built from allCheck, this item, the groups list state
                    // and this row's own checkState.
                    Checkbox(
                        checked = checkState.value,
                        onCheckedChange = RegulatoryPointSetTabDialogCheckedChange(
                            allCheck,
                            item,
                            groupsTabState,
                            checkState)
                        ,
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(0xFF3370FF)
                        ),
                    )


                    // weight(1f) gives the name all the width left after the checkbox and the two
                    // buttons, which pushes the buttons to the end of the row.
                    Text(item.groupName, modifier = Modifier.weight(1f))
                    // The delete button uses a single handler object that is not built from the
                    // item.
                    IconButton(onClick = RegulatoryPointSetTabDialogIconClick2) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                    // The add button's handler is built for each row from the item, the groups
                    // list state and the dialog.
                    IconButton(onClick = RegulatoryPointSetTabDialogIconClick3(item,
                        groupsTabState,
                        dialog)) {
                        Icon(Icons.Default.AddCircle, contentDescription = null)
                    }
                }
            }
        }
    }
}
