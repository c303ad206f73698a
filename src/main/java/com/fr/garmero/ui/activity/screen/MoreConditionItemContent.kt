/*
 * Wraps a caller-owned expand flag into a lazy-list item body that draws MoreConditionLayout with
 * that flag.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fr.garmero.ui.main.regulatory.screen.MoreConditionLayout

class MoreConditionItemContent(private val isExpandSearchCondition: MutableState<Boolean>) {
    /**
     * The lambda is built once at construction, so each composition of the item shares the
     * caller's MutableState.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        MoreConditionLayout(isExpandSearchCondition)
    }

}
