package com.fr.garmero.ui.main.regulatory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Guide tip beside the float button: "switch to list view". Dismissing it hands over to
 * [floatButtonBottom].
 */
@Composable
fun floatButtonTop(isListShowTip: MutableState<Boolean>, isFullShowTip: MutableState<Boolean>) {
    ShowTipContent(isListShowTip, isFullShowTip).invoke()
}

/**
 * Second guide tip: "switch to full screen". Dismissing it ends the guide for good.
 */
@Composable
fun floatButtonBottom(isFullShowTip: MutableState<Boolean>, isListShowTip: MutableState<Boolean>) {
    RegulatoryPointsTipLambda(isFullShowTip, isListShowTip)()
}
