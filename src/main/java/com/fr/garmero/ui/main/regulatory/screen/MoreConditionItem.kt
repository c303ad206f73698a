/*
 * Shows the more-conditions layout as a lazy list item by passing the shared expand flag state to
 * MoreConditionLayout.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class MoreConditionItem(
    private val isExpandSearchCondition: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MoreConditionLayout(isExpandSearchCondition)
    }
}
