/*
 * Renders the bold title for one tab, sized by whether its index equals the shared selected-tab
 * index state.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun ColumnScope.PunishmentPointTitleTab(index : Int, item : String, selectedTabIndexState: MutableState<Int>){
    // For example, index 2 with a state value of 2 gives 18sp, and any other index gives 16sp.
    // Reading the state here makes the title recompose when the selection changes.
    Text(
        modifier = Modifier.padding(vertical = 8.dp) ,
        text = item,
        fontSize = (if (index == selectedTabIndexState.value) 18.sp else 16.sp),
        fontWeight = FontWeight.Bold
    )
}
