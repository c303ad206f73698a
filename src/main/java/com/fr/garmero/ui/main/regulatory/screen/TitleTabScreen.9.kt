package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.elvishew.xlog.XLog

@Composable
@Preview
fun FloatButtonPreView() {

    // Starts at index 0; remember keeps the selection across recompositions of the preview.
    val selectedFloatButtonIndex = remember { mutableStateOf(0) }

    FloatButton(
        expanded = true,
        selectedFloatButtonIndex = selectedFloatButtonIndex,
        onSettingAction = { },
        onLlmDescAction = { },
        onGenAction = {
            XLog.e("")
        },
        onCreateModelChainAction = { },
        onFilePreviewAction = { },
        onRuleTemplateAction = { }
    )

}

private fun pointTagLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

private fun titleStrStateLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

private fun lawKeywordLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

/**
 * Internal, unlike the private setters above, so other files in the module can set the index;
 * writes intValue directly, which avoids boxing the Int.
 */
internal fun exposedDropdownMenuBoxRootSetter(state: MutableIntState, index: Int) {
    state.intValue = index
}
