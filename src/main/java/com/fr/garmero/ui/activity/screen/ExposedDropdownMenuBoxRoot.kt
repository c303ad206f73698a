/*
 * Builds the issuing-unit field and its dropdown, handing the drawing to
 * ExposedDropdownMenuBoxRoot7 along with the state it works on. The open flag survives recreation.
 * The text and full option list are derived from the caller's State objects. The offered list
 * drops units already in unitSearchViewModel.addUnit. When the text changes, a search runs whose
 * kind depends on index. TAGTitle draws one chip that calls onClick.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlin.jvm.internal.Ref

/**
 * Issuing-unit picker of the three home search pages (index 0, 1, 2) and the classification page
 * (index 2 with a StatuteClassificationViewModel): the chosen units as chips, the input, and a
 * dropdown of the matching units (ExposedDropdownMenuBoxRoot7). Typing searches the units; index 1
 * searches within the types of the selected news tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxRoot(
    unitText: State<String?>,
    unitList: State<List<Organization>?>,
    index: Int,
    mViewModel: BaseViewModel,
    unitSearchViewModel: UnitSearchViewModel,
    selectUnitCallback: (List<Organization>, String) -> Unit,
    tagList: SnapshotStateList<Organization>,
    searchClickCallback: () -> Unit,
    onFocusChangedCallback: () -> Unit,
) {
    // Each cast gives null unless mViewModel is of that class. Both results are passed down, so
    // the child can tell which page it serves.
    val statuteViewModel = mViewModel as? StatuteViewModel
    val classificationViewModel = mViewModel as? StatuteClassificationViewModel
    // rememberSaveable keeps the open or closed state of the dropdown across configuration
    // changes.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // A null unit text reads as an empty string. The derived state re-reads unitText each time it
    // is read.
    val organizationStr = remember { derivedStateOf { unitText.value ?: "" } }
    // options is the full list. The filtered list below is rebuilt on every recomposition and
    // matched by name. For example, with options A, B, C and A already chosen, it holds B and C.
    val options = remember { derivedStateOf { unitList.value.orEmpty() } }
    // The dropdown offers the units not chosen yet.
    val dropdownOptions = options.value.filter { org -> unitSearchViewModel.addUnit.value.orEmpty().none { it.name == org.name } }
        .toMutableStateList()
    // This fallback holds null so that selectedTab is always a State, even on pages without a
    // StatuteViewModel.
    val noTab = remember { mutableStateOf<DynamicClassConfigBean.DynamicClassConfigBeanItem?>(null) }
    // collectAsState subscribes to the selected-tab flow only when mViewModel is a
    // StatuteViewModel.
    val selectedTab = statuteViewModel?.dynamicSelectedTabStateFlow?.collectAsState() ?: noTab
    // A new holder is made on each recomposition, with element set to the current selectedTab
    // State.
    val dynamicSelectedTab = Ref.ObjectRef<State<DynamicClassConfigBean.DynamicClassConfigBeanItem?>>().apply { element = selectedTab }
    // The counter is seeded once from counterState. Later changes to counterState are not copied
    // into it.
    val unitCounter = remember { mutableIntStateOf(unitSearchViewModel.counterState.value) }
    val focusRequester = remember { FocusRequester() }
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Keyed on expanded, so the effect re-runs on each change. It calls onFocusChangedCallback
    // only when the menu opens, not when it closes.
    LaunchedEffect(expanded.value) {
        if (expanded.value) onFocusChangedCallback()
    }

    // The menu box reports open and close requests, which are written straight into expanded.
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
        // ExposedDropdownMenuBoxRoot7 returns a function taking the menu box scope; the trailing
        // (this) runs it inside that scope.
        ExposedDropdownMenuBoxRoot7(
            lazyListState, unitSearchViewModel, organizationStr, dropdownOptions, options, index,
            dynamicSelectedTab, unitCounter, focusRequester, expanded,
            onChangedSearch = {
                val name = unitSearchViewModel.unitText.value ?: ""
                if (index != 1) {
                    // For every index other than 1, the units are searched by the text held in
                    // unitSearchViewModel.unitText.
                    unitSearchViewModel.searchOrganization(name)
                } else {
                    // Index 1 limits the search to the selected tab's typeList with null entries
                    // dropped. With no tab selected, it passes null.
                    unitSearchViewModel.queryDynamicOrganization(name, selectedTab.value?.typeList?.filterNotNull())
                }
            },
            classificationViewModel, statuteViewModel, scope
        )(this)
    }
}

/**
 * One chosen unit in the chip row.
 */
@Composable
fun TAGTitle(text: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area around the text also responds to
    // taps.
    Text(
        text = text, fontSize = 14.sp, color = Color(0xFF292929),
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp)
    )
}
