/*
 * Tab label content that renders only the item's groupName as plain text. It shows no id or other
 * field of the group.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

private class PointTabGroupLabel(
    private val item: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(item.groupName)
    }
}
