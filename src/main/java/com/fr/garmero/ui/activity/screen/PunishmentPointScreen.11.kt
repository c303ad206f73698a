package com.fr.garmero.ui.activity.screen

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.fr.garmero.R
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.util.setOnclickNoRepeat
import com.kyleduo.switchbutton.SwitchButton
import com.yechaoa.yutilskt.DisplayUtil

/**
 * Handles a toggle of the first-punish/high-frequency switch: recolours it, stores the new state
 * in the view model, then re-runs the search with both filters.
 */
private fun onFirstPunishSwitchChanged(
    switch: SwitchButton,
    viewModel: PunishmentPointViewModel,
    doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    isEffective: State<Boolean>,
    it: View
) {
    // The background is recoloured on every change because the switch only gets a background
    // colour once, when it is built.
    if (switch.isChecked) {
        //选中颜色
        switch.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
    } else {
        //未选中颜色
        switch.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#26000000")))
    }
    viewModel.setFirstPunishAndHighFrequencyState(switch.isChecked)
    // The callback takes (high-frequency, effective); the effective flag is read from isEffective
    // so that filter is kept when this one changes.
    doFirstPunishAndHighFrequencySearchAction.invoke(switch.isChecked, isEffective.value)
}

/**
 * Builds the effectiveness switch, labelled "全部"/"有效", starting from the stored isEffective value.
 */
private fun createSwitchButton(
    context: Context,
    isEffective: State<Boolean>,
    viewModel: PunishmentPointViewModel,
    doSearchAction: (Boolean, Boolean) -> Unit,
    isHighFrequency: State<Boolean>,
    view: Context
): SwitchButton {
    val switch = SwitchButton(context).apply {
        setText("全部", "有效")                      // 开关上的文字
        setTextExtra(DisplayUtil.dp2px(8f))                   // 增加额外文字宽度
        setThumbMargin(10f, 10f, 10f, 10f)                  // 内容体积和控件体积间的上下左右边距,单位:px
        setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
        setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
        setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
        setThumbColorRes(R.color.white)
    }
    switch.isChecked = isEffective.value
    switch.setOnclickNoRepeat {
        viewModel.setEffectiveState(switch.isChecked)
        // Same argument order as the first-punish switch: high-frequency first, effective second.
        // Only the second comes from this switch.
        doSearchAction.invoke(isHighFrequency.value, switch.isChecked)
    }
    return switch
}

@Composable
fun SearchDesLayout(
    total: String,
    doSearchAction: (Boolean) -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFECF0F8))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "共", color = Color(0xFF333333), fontSize = 14.sp)
            Text(text = total, color = Color(0xFFF98B56), fontSize = 14.sp)
            Text(text = "条", color = Color(0xFF333333), fontSize = 14.sp)
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "有效性：")
            // The factory runs only when the view is first created, so isChecked = true is just
            // the starting state, and the click handler keeps the doSearchAction from that first
            // composition.
            AndroidView({
                SwitchButton(context).apply {
                    setText("全部", "有效")                      // 开关上的文字
                    setTextExtra(DisplayUtil.dp2px(8f))                   // 增加额外文字宽度
                    setThumbMargin(10f, 10f, 10f, 10f)                  // 内容体积和控件体积间的上下左右边距,单位:px
                    setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
                    setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
                    setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
                    setThumbColorRes(R.color.white)
                    isChecked = true
                    setOnclickNoRepeat {
                        doSearchAction.invoke(!this.isChecked)
                    }
                }
            })
        }
    }
}
