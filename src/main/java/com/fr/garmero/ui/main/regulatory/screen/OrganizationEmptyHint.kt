/*
 * Shows a grey hint in the organization search field only while no unit has been added and nothing
 * has been typed. searchPlaceholder wraps the hint in a lambda so it can be passed as a field's
 * placeholder slot.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.fr.garmero.viewmodel.UnitSearchViewModel

@Composable
internal fun OrganizationEmptyHint(
    model: UnitSearchViewModel,
    organizationStr: State<String>,
){
    // Both conditions must hold, so one added unit or typed text such as "a" hides the hint, while
    // whitespace-only text still counts as blank.
    if (model.addUnit.value.isNullOrEmpty() && organizationStr.value.isBlank()) {
        Text(
            text = "请选择发布机构",
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
            color = Color(0x40000000),
            fontSize = 14.sp,
        )
    }
}

/**
 * Placeholder slot of the organization search field: the hint above.
 */
internal fun searchPlaceholder(
    model: UnitSearchViewModel,
    organizationStr: State<String>,
): @Composable () -> Unit = { OrganizationEmptyHint(model, organizationStr) }
