/*
 * Renders the title input field bound to titleStrState, with the reset flag read from isReset each
 * time Render composes, and pushes every edit to the view model through setTitleStr.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

import kotlin.jvm.internal.Ref

class TitleStrItem(
    private val titleStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val mViewModel: RegulatoryPointViewModel
) {
    @Composable
    fun LazyItemScope.Render() {
        TitleStrStateLayout(
            titleStrState = titleStrState,
            isReset = isReset.element,
            onEditValueChange = { value ->
                mViewModel.setTitleStr(value)
            }
        )
    }
}
