package com.fr.garmero.ui.activity.screen

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.R
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.util.setOnclickNoRepeat
import com.kyleduo.switchbutton.SwitchButton
import com.yechaoa.yutilskt.DisplayUtil

@Composable
fun SwitchDesLayout(
    model: PunishmentPointViewModel = viewModel(), isFirstPunishAndHighFrequencyState:State<Boolean>,
    isEffectiveState:State<Boolean>, doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    doSearchAction: (Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 9.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            Text(
                "首罚且高频："
            )
            // factory runs only once, while update runs again whenever
            // isFirstPunishAndHighFrequencyState changes, so the checked state and background
            // follow the state rather than the view's own toggle.
            AndroidView(
                modifier = Modifier,
                factory = { factoryContext ->
                    createPunishSwitch(context, model,doFirstPunishAndHighFrequencySearchAction,isEffectiveState,factoryContext)
                },
                update = {
                    it.isChecked = isFirstPunishAndHighFrequencyState.value
                    if (it.isChecked) {
                        // The checked color is set here, not in the factory, because the factory
                        // never runs again and could not follow later state changes.
                        it.setBackColor(ColorStateList.valueOf(Color.parseColor("#FF1677FF")));
                    } else {
                        it.setBackColor(ColorStateList.valueOf(Color.parseColor("#26000000")));
                    }
                })
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 24.dp)
        ) {
            Text(
                "有效性："
            )
            AndroidView(
                modifier = Modifier,
                factory = { factoryContext ->
                    createEffectiveSwitch(context, isEffectiveState, model,doSearchAction,isFirstPunishAndHighFrequencyState,factoryContext)
                },
                update = {
                    it.isChecked = isEffectiveState.value
                })
        }
    }

}

// Builds the switch with the composition's context; the factory context is not used.
private fun createPunishSwitch(
    context: Context, model: PunishmentPointViewModel,
    doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    isEffectiveState: State<Boolean>, factoryContext: Context
): SwitchButton {
    val button = SwitchButton(context)

    button.apply {
        setText(
            "",
            ""
        )
        setTextExtra(DisplayUtil.dp2px(8f))

        setThumbMargin(10f, 10f, 10f, 10f)
        setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
        setTextColor(Color.parseColor("#FFFFFFFF"))
        // Same translucent black as the unchecked branch in update, so the switch looks the same
        // before and after the first update.
        setBackColor(ColorStateList.valueOf(Color.parseColor("#26000000")))
        setThumbColorRes(R.color.white)
    }

    // The State object is passed rather than its value, so the handler reads isEffectiveState as
    // it is at click time.
    button.setOnclickNoRepeat {
        onPunishSwitchClick(button, model, doFirstPunishAndHighFrequencySearchAction, isEffectiveState, it)
    }

    return button
}
