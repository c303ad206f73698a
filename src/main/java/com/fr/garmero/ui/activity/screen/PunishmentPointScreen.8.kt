package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.widget.TextField

/**
 * Regulatory agency row: a title and a read-only field showing the current agency.
 * Tapping the field reports the current agency text to [onRegulatoryAgenciesSetAction].
 */
@Composable
fun RegulatoryAgencies(
    model: CaseViewModel = viewModel(),
    onRegulatoryAgenciesSetAction: (String) -> Unit
) {
    // This is null until caseOrganizationText emits. Each new value recomposes the row.
    val state = model.caseOrganizationText.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = "监管机构",
            color = Color(0xff292929),
            fontSize = 14.sp
        )
        // Padding comes before clickable, so the 8dp gap after the title does not respond to taps.
        // The tap area is the 32dp-high box.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .clickable {
                    // The value is read when the tap happens, so the latest agency is reported.
                    // Before the LiveData has a value, an empty string is passed instead of null.
                    onRegulatoryAgenciesSetAction.invoke(state.value ?: "")
                }
                .height(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Nothing is edited here. The text changes only through caseOrganizationText, so
            // onValueChange ignores input. The disabled text colour matches the normal one, so the
            // disabled field is not greyed out.
            TextField(
                value = state.value ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxSize(),
                enabled = false,
                readOnly = true,
                singleLine = true,
                maxLines = 1,
                placeholder = {
                },
                trailingIcon = {
                }, // 尾部图标
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color(0xff292929),
                    disabledTextColor = Color(0xff292929),
                    backgroundColor = Color(0xfff2f6fd),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(
                    horizontal = 12.dp, vertical = 5.dp
                ),
                shape = RoundedCornerShape(2.dp)
            )
        }
    }
}
