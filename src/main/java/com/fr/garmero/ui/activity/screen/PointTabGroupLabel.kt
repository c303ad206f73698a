/*
 * Shows a regulatory point group's name as plain text.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

class PointTabGroupLabel(
    private val item: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = item.groupName)
    }
}
