package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.R
import com.fr.garmero.widget.TextField

/**
 * @describe 更多条件，点击后展开搜索条件
 */
@Composable
fun MoreConditionLayout(isExpandSearchCondition: MutableState<Boolean>) {
    // Clicking only sets the flag to true; this row never sets it back to false.
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .clickable { isExpandSearchCondition.value = true },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "更多条件",
            fontSize = 12.sp,
            color = Color(0xFF0137AB)
        )
        Icon(
            painter = painterResource(id = R.mipmap.arrow_bottom),
            tint = Color(0xFF0137AB),
            contentDescription = ""
        )
    }
}
/**
 * @describe 要点标签
 */
@Composable
private fun PointTagLayout(
    tag: State<String>,
    isClearPointTag: MutableState<Boolean>,
    isErrorInPoint:MutableState<Boolean>,
    onTextChanged: (text:String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "要点标签", fontSize = 14.sp, color = Color(0xFF292929))
        // 状态管理
        var text by remember {
            // Read only on first composition; later changes to tag reach the field only while
            // isErrorInPoint is true.
            mutableStateOf(tag.value)
        }
        // Both flags stay set until the user types, so while one is true every recomposition
        // overwrites the field: this one empties it.
        if (isClearPointTag.value){
            text = ""
        }
        // Checked after the clear flag, so if both are true the field shows tag.value, not an
        // empty string.
        if (isErrorInPoint.value){
            text = tag.value
        }
        // onValueChange resets both flags before storing newValue; otherwise the next
        // recomposition would replace the typed text with "" or tag.value.
        TextField(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            value = text,
            onValueChange = { newValue ->
                // 显示新值
                isClearPointTag.value = false
                isErrorInPoint.value = false
                text = newValue
                onTextChanged(newValue)
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(2.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp),
            placeholder = {
                Text(
                    text = "请输入要点标签",
                    fontSize = 12.sp,
                    color = Color(0xFFBCBCBC)
                )
            }
        )
    }
}
