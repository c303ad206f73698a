/*
 * Renders the point-tag input field, passing it the tag state, the reset flag currently held in
 * isReset and isResetPointTag as its error flag; each text change is written to the view model
 * through setPointTagStr.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

import kotlin.jvm.internal.Ref

class PointTagItem(
    private val pointTagStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val isResetPointTag: MutableState<Boolean>,
    private val mViewModel: RegulatoryPointViewModel
) {
    @Composable
    fun LazyItemScope.Render() {
        // isReset.element is read each time Render composes, so the layout gets whichever
        // MutableState the ref holds then.
        PointTagLayout(
            tag = pointTagStrState,
            isClearPointTag = isReset.element,
            isErrorInPoint = isResetPointTag,
            onTextChanged = { value ->
                mViewModel.setPointTagStr(value)
            }
        )
    }
}
