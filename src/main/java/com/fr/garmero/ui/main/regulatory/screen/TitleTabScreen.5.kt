package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.widget.TextField

/**
 * 文件标题
 * 标签
 */
@Composable
private fun TitleStrStateLayout(titleStrState: State<String>,
                        isReset: MutableState<Boolean>,
                        onEditValueChange:(editStr:String)->Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = "文件标题", color = Color(0xFF292929), fontSize = 14.sp)
        // Seeded from titleStrState only on first composition; later changes to titleStrState
        // never reach the field while it stays composed.
        var text by remember {
            mutableStateOf(titleStrState.value)
        }
        // While isReset stays true, every recomposition forces the field back to empty.
        // onEditValueChange is not called here, so the caller's copy is not cleared by a reset.
        if (isReset.value) {
            text = ""
        }
        TextField(value = text,
            onValueChange = remember(onEditValueChange, isReset) {
                {
                    // The flag must be cleared before storing the new text. Otherwise the next
                    // recomposition would still see isReset true and wipe the typed character.
                    isReset.value = false
                    text = it
                    onEditValueChange(it)
                }
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            placeholder = { Text(text = TitleTabScreenConst.hintStr) },
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        )
    }
}

/**
 * Same behaviour as TitleStrStateLayout: local text seeded once from keyWordStr, blanked while
 * isReset is true, and the flag cleared on the first edit.
 */
@Composable
private fun LawKeywordLayout(keyWordStr: State<String>,
                     isReset: MutableState<Boolean>,
                     onEditValueChange:(editStr:String)->Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = "法规条文", color = Color(0xFF292929), fontSize = 14.sp)
        var text by remember {
            mutableStateOf(keyWordStr.value)
        }
        if (isReset.value) {
            text = ""
        }
        TextField(value = text,
            onValueChange = remember(onEditValueChange, isReset) {
                {
                    // Cleared first for the same reason as in TitleStrStateLayout, or a reset
                    // would erase each keystroke.
                    isReset.value = false
                    text = it
                    onEditValueChange(it)
                }
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            placeholder = { Text(text = TitleTabScreenConst.knowLedgeStr) },
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        )
    }
}
