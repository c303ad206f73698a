/*
 * Renders the keyword input as a lazy list item. It passes the keyword state and the current reset
 * flag to LawKeywordLayout and forwards each edited keyword to the view model's setKeyWordStr.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

import kotlin.jvm.internal.Ref

private class KeywordLayoutItem(
    private  val keyWordStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val model: RegulatoryPointViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // isReset.element is read on each composition, so replacing the state held in the ref
        // changes which flag is passed.
        LawKeywordLayout(
            keyWordStrState,
            isReset.element,
            onEditValueChange = { keyword ->
                model.setKeyWordStr(keyword)
            })
    }
}
