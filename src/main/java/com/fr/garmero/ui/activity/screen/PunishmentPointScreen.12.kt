package com.fr.garmero.ui.activity.screen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

@Composable
fun PunishmentPointTitleScreenPreview() {
    PunishmentPointTitleScreen(selectedTagIndexAction = {}, {})
}
@Composable
fun ContentSearchLayoutPreview() {
    // Remembered so the preview keeps its keyword and focus values across recompositions.
    val keyWordStrState = remember {
        mutableStateOf("")
    }
    val textFieldFocusState = remember {
        mutableStateOf(false)
    }
    ContentSearchLayout(keyWordStrState, textFieldFocusState, {})
}
@Composable
fun SearchResultDesLayoutPreview() {
    SearchResultDesLayout("1301", "32805")
}
@Composable
fun ItemPunishmentPointResultLayoutPreview() {
}
@Composable
fun OriginalTypeLayoutPreview() {
    // viewModel() needs a ViewModelStoreOwner in the composition, so this preview only renders
    // where one is provided.
    OriginalTypeLayout(viewModel(), onOrganizationTypeSetAction = {})
}
/**
 * The wrappers below pass their arguments unchanged, in the same order, to the named composables.
 */
@Composable
private fun pointContentScreenLambda30(
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    organizationStrState: State<String>,
    selectedRootTagState: State<String>,
    selectedTagGroupIdTagState: State<String>,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    isEffectiveState: State<Boolean>,
    isResetPointTag: MutableState<Boolean>,
    model: PunishmentPointViewModel,
    caseViewModel: CaseViewModel,
    onOrganizationTypeSetAction: () -> Unit,
    onRegulatoryAgenciesSetAction: (String) -> Unit,
    goDetailAction: (Int) -> Unit,
) = PointContentScreen(
    keyWordStrState,
    titleStrState,
    pointTagStrState,
    organizationStrState,
    selectedRootTagState,
    selectedTagGroupIdTagState,
    isFirstPunishAndHighFrequencyState,
    isEffectiveState,
    isResetPointTag,
    model,
    caseViewModel,
    onOrganizationTypeSetAction,
    onRegulatoryAgenciesSetAction,
    goDetailAction,
)

@Composable
private fun regulatoryAgenciesLambda103(
    model: CaseViewModel,
    onSelectedGroup: (String) -> Unit
) = RegulatoryAgencies(model, onSelectedGroup)

@Composable
private fun itemPunishmentPointResultLayoutLambda83(
    index: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (Int) -> Unit,
    model: PunishmentPointViewModel,
) = ItemPunishmentPointResultLayout(index,
    item,
    goDetailAction,
    model)

@Composable
private fun switchDesLayoutLambda126(
    model: PunishmentPointViewModel,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    isEffectiveState: State<Boolean>,
    onFirstPunishAndHighFrequencySearchAction: (item: Boolean, selection: PunishmentPointViewModel.Companion.SearchType) -> Unit,
    onEffectivePointSearchAction: (item: Boolean, selection: PunishmentPointViewModel.Companion.SearchType) -> Unit
) = SwitchDesLayout(
    model,
    isFirstPunishAndHighFrequencyState,
    isEffectiveState,
    onFirstPunishAndHighFrequencySearchAction,
    onEffectivePointSearchAction,
)

@Composable
private fun originalTypeLayoutLambda114(
    model: PunishmentPointViewModel,
    onOrganizationTypeSetAction: () -> Unit
) = OriginalTypeLayout(model, onOrganizationTypeSetAction)

@Composable
private fun pointTabScreenLambda24(
    selectedTagState: State<Int>,
    buttonList: List<Int>,
    lazyListState: LazyListState,
    changeTitleAction: (item: String, selection: String) -> Unit,
    onTitleAction: () -> Unit
) = PointTabScreen(
    selectedTagState,
    buttonList,
    lazyListState,
    changeTitleAction,
    onTitleAction
)
/**
 * Assigning to the state makes every composable that reads it recompose with the new string.
 */
private fun setImportantPointState(
    importantPointTagListState: MutableState<String>,
    targetStr: String
) {
    importantPointTagListState.value = targetStr
}
private fun setContentSearchState(
    keyWordStrState: MutableState<String>,
    targetStr: String
) {
    keyWordStrState.value = targetStr
}
private fun setTitleSearchState(
    titleStrState: MutableState<String>,
    targetStr: String
) {
    titleStrState.value = targetStr
}

/**
 * Places a rounded tab indicator under the current tab, animating its width and offset.
 */
fun Modifier.tabIndicatorOffset(
    currentTabPosition: TabPosition,
    horizontalPadding: Dp
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Only shown in the layout inspector; it has no effect on drawing.
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Width and offset share the same 250ms spec, so the bar stretches and slides together instead
    // of lagging on one axis.
    val indicatorWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Order matters here: the full-width, bottom-start box lets the offset count from the row's
    // left edge. Padding comes after width, so it narrows the visible bar inside the tab width.
    // For example, an 80dp tab with 16dp padding gives a 48dp bar.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
        .padding(horizontal = horizontalPadding)
        .clip(RoundedCornerShape(12.dp))
}
