package com.fr.garmero.ui.main.regulatory.screen

import android.content.res.ColorStateList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.fr.garmero.R
import com.fr.garmero.util.setOnclickNoRepeat
import com.kyleduo.switchbutton.SwitchButton
import com.yechaoa.yutilskt.DisplayUtil

// Search description row: the total count and the validity switch, whose click passes
// the inverted checked state to the search action.
@Composable
fun SearchDesLayout(total: String, doSearchAction: (Boolean) -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFECF0F8))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count is split into three Texts so only the number takes the accent colour.
            Text(text = "共", color = Color(0xFF333333), fontSize = 14.sp)
            Text(text = total, color = Color(0xFFF98B56), fontSize = 14.sp)
            Text(text = "条", color = Color(0xFF333333), fontSize = 14.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "有效性：")
            // The factory runs only once, so the switch keeps its own checked state across
            // recompositions, and its listener keeps the doSearchAction passed when the view was
            // created.
            AndroidView(
                factory = {
                    SwitchButton(context).apply {
                        setText("全部", "有效")
                        // SwitchButton sizes are in pixels, so dp values go through
                        // DisplayUtil.dp2px first.
                        setTextExtra(DisplayUtil.dp2px(8f))
                        setThumbMargin(10f, 10f, 10f, 10f)
                        setThumbSize(
                            DisplayUtil.dp2px(18f.toFloat()),
                            DisplayUtil.dp2px(18f.toFloat())
                        )
                        setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
                        setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
                        setThumbColorRes(R.color.white)
                        // The switch starts checked, and nothing here resets it when total
                        // changes.
                        setChecked(true)
                        setOnclickNoRepeat {
                            doSearchAction(!this.isChecked)
                        }
                    }
                }
            )
        }
    }
}
