/*
 * Provides the single-line organization search field of a list item and routes each edit to the
 * view models. Typed text goes through onOrganizationChanged, which stores it in a statute view
 * model picked by fromSource and then asks the unit search view model for matches. The field shows
 * organizationStr rather than its own text, so edits appear only when that state changes. Gaining
 * focus sets the shared expanded flag, and any keyboard action clears it and then calls
 * onChangedSearch.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.fr.garmero.widget.TextField

import kotlin.jvm.internal.Ref

/**
 * dynamicSelectedTab is a mutable reference read at edit time, so each search uses whatever state
 * the reference holds at that moment; thisBox is only forwarded to the trailing icon.
 */
class OrganizationItemContent(
    private val organizationStr: State<String?>,
    private val focusRequester: FocusRequester,
    private val expanded: MutableState<Boolean>,
    private val onChangedSearch: () -> Unit,
    private val fromSource: Int,
    private val mClassificationViewModel: StatuteClassificationViewModel?,
    private val mViewModel: StatuteViewModel?,
    private val mUnitSearchViewModel: UnitSearchViewModel?,
    private val dynamicSelectedTab: Ref.ObjectRef<State<DynamicClassConfigBean.DynamicClassConfigBeanItem?>?>,
    private val thisBox: BoxScope
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // A null organizationStr is shown as an empty field.
        TextField(
            value = organizationStr.value ?: "",
            onValueChange = { text ->
                onOrganizationChanged(
                    fromSource,
                    mClassificationViewModel,
                    mViewModel,
                    mUnitSearchViewModel,
                    dynamicSelectedTab,
                    text
                )
            },
            modifier = Modifier
                .widthIn(min = 5.dp)
                .fillMaxHeight()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    when {
                        // Each branch stores true, since its own condition just held. When focus
                        // is lost no branch matches, so losing focus leaves expanded as it was.
                        focusState.isFocused -> expanded.value = focusState.isFocused
                        focusState.hasFocus -> expanded.value = focusState.hasFocus
                        focusState.isCaptured -> expanded.value = focusState.isCaptured
                    }
                },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(2.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            trailingIcon = {
                OrganizationSearchTrailing(
                    mUnitSearchViewModel,
                    organizationStr,
                    thisBox
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onAny = {
                expanded.value = false
                onChangedSearch()
            })
        )
    }

    /**
     * Routes one edit. fromSource 2 writes to the classification view model and any other value
     * writes to the statute view model. Then 1 runs the tab-filtered query and every other value
     * runs the plain search. For example, 2 gives setOrganizationStr on the classification model
     * plus searchOrganization, while 1 gives the statute model plus queryDynamicOrganization. A
     * null view model turns its call into a no-op.
     */
    private fun onOrganizationChanged(
        fromSource: Int,
        mStatuteClassifyViewModel: StatuteClassificationViewModel?,
        mStatuteViewModel: StatuteViewModel?,
        mUnitSearchViewModel: UnitSearchViewModel?,
        dynamicSelectedTab: Ref.ObjectRef<State<DynamicClassConfigBean.DynamicClassConfigBeanItem?>?>,
        it: String
    ) {
        if (fromSource == 2) {
            mStatuteClassifyViewModel?.setOrganizationStr(it)
        } else {
            mStatuteViewModel?.setOrganizationStr(it)
        }
        // Source 1 queries organizations filtered by the selected tab's types
        if (fromSource != 1) {
            mUnitSearchViewModel?.searchOrganization(it)
        } else {
            // Null when the reference is empty or its state holds no item; that null is passed to
            // the query unchanged.
            val searchType = dynamicSelectedTab.element?.value?.typeList
            mUnitSearchViewModel?.queryDynamicOrganization(it, searchType)
        }
        // Runs after the search for every source, recording the raw text as the unit.
        mUnitSearchViewModel?.setUnit(it)
    }
}
