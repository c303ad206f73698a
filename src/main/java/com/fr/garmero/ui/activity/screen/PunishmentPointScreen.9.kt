package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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

// Keyword search row: a label followed by a single-line text field.
@Composable
fun ContentSearchLayout(
    keyWordStrState: State<String>,
    isReset : MutableState<Boolean>,
    onEditValueChange: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val label = "条文搜索"
        Text(text = label,
            fontSize = 14.sp,
            color = Color(0xFF292929)
        )

        // The remember call has no key, so keyWordStrState is read only on first composition.
        // Later changes to it do not reach the field.
        var text by remember {
            mutableStateOf(keyWordStrState.value)
        }

        // A pending reset clears the entered keyword
        if (isReset.value){
            // The flag stays set until the user types, so every recomposition in between clears
            // the text again. The caller's keyword is not cleared here because onEditValueChange
            // is not called.
            text = ""
        }

        // isReset is cleared before the text is stored. Otherwise the next recomposition would
        // still see a pending reset and wipe the typed character.
        TextField(
            onValueChange = {
                isReset.value = false
                text = it
                onEditValueChange(it)
            },
            value = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(text = "请输入关键字", fontSize = 14.sp)
            },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 5.dp
            )

        )
    }
}
