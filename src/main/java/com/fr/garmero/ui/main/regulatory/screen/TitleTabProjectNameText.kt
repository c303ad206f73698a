/*
 * Shows a project's name as a 16 sp medium-weight label, blue when the project is checked and dark
 * grey otherwise.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean

@Composable
internal fun TitleTabProjectNameText(item: RegulatoryPointProjectDataBean) {
    // The colour follows isChecked at composition time, matching the check icon's size rule.
    Text(
        text = item.name,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        color = if (item.isChecked) Color(0xFF2C68FF) else Color(0xFF1F2329),
    )
}
