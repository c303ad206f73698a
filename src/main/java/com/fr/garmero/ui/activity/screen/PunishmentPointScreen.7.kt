package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.widget.TextField

/**
 * Labelled single-line title field that keeps its own text, seeded from titleStrState, and reports
 * each edit through onEditValueChange.
 */
@Composable
fun TitleSearchLayout(
    titleStrState: State<String>,
    isReset: MutableState<Boolean>,
    onEditValueChange: (value: String?) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "文件标题",
            color = Color(0xFF292929),
            fontSize = 14.sp
        )
        // The remember has no key, so titleStrState is read only on first composition; later
        // changes to it do not reach the field.
        var text by remember { mutableStateOf(titleStrState.value) }
        // A pending reset clears the field until the user types again
        if (isReset.value) {
            // The clear does not call onEditValueChange, so the caller sees no empty value from a
            // reset.
            text = ""
        }
        // isReset is cleared before storing the edit; otherwise the next recomposition would wipe
        // what was typed.
        TextField(
            value = text,
            onValueChange = {
                isReset.value = false
                text = it
                onEditValueChange(it)
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            textStyle = TextStyle.Default.copy(fontSize = 14.sp),
            placeholder = { Text("请输入文件标题") },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp)
        )
    }
}
