/*
 * Draws one group chip as a text button inside a lazy list item. Tapping it passes the group's
 * name and the whole group object to onSelectedGroup. The caller-held selectedTagState decides
 * which chip is highlighted.
 */
package com.fr.garmero.ui.activity.screen

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

@Composable
private fun LazyItemScope.PointTabGroupItem(item: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData, selectedTagState: State<String>, onSelectedGroup: (String?, RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData) -> Unit) {
    // The highlight comes from comparing the state value with groupName. For example, state "A"
    // and group "A" give a blue container with white text, and any other pair gives white with
    // near-black text. A null groupName never equals the String state, so it is never highlighted.
    TextButton(onClick = {
        onSelectedGroup(item.groupName, item)
    }, shape = RoundedCornerShape(4.dp),colors = ButtonDefaults.textButtonColors(containerColor = if(selectedTagState.value == item.groupName) Color(0xFF0137AB) else Color.White, contentColor = if(selectedTagState.value == item.groupName) Color.White else Color(0xE0000000))) {
        // The font is 14sp in landscape and 12sp otherwise, and a null group name shows as empty
        // text.
        Text(
            fontSize = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 14.sp else 12.sp,
            text = item.groupName ?: ""
        )
    }
}
