/*
 * Adds the regulatory points list's rows to a LazyListScope. There is a search-condition item that
 * also fires the first list request, a summary item, and then either one empty-view item or one
 * row per paged result, plus a footer while the next page loads. All filter values are read from
 * State objects and written back through RegulatoryPointViewModel setters. Which rows appear is
 * decided each time this runs, from the paging items' count and load states.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the regulatory points list: the search panel ("更多条件" when folded), the total with the
 * validity switch, then the result rows, or the empty view when there are none.
 */
internal fun regulatoryPointsContentScreenLambda46(
    isFirstLoad: MutableState<Boolean>,
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    organizationStrState: State<String>,
    selectedOptions: SnapshotStateList<Organization>,
    items: LazyPagingItems<RegulatoryPointRespBean.Row>,
    selectedProjectIdState: State<String?>,
    loadingState: State<Boolean>,
    loadMoreFlag: MutableState<Boolean>,
    regulatoryPointViewModel: RegulatoryPointViewModel,
    isResetPointTag: MutableState<Boolean>,
    lazyListState: LazyListState,
    commonOrgListState: State<List<Organization>?>,
    orgListState: State<List<Organization>?>,
    unitSearchViewModel: UnitSearchViewModel,
    mShowMoreOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    addUnitState: State<List<Organization>?>,
    tabDataState: State<RegulatoryPointTabDataBean?>,
    selectedTagFlowState: State<String>,
    coroutineScope: CoroutineScope,
    onItemClick: (RegulatoryPointRespBean.Row) -> Unit,
    selectedTagState: State<String>,
    scope: LazyListScope
) {
    // The project and tab states are wrapped in Ref.ObjectRef holders, the form SearchDesItem and
    // EmptyViewItem take them in.
    val projectId = Ref.ObjectRef<State<String?>>().apply { element = selectedProjectIdState }
    val pointTabDataBeanState =
        Ref.ObjectRef<State<RegulatoryPointTabDataBean?>>().apply { element = tabDataState }
    // 搜索条件
    scope.item {
        // The panel's folded or unfolded state survives configuration changes; it starts folded.
        val isExpandSearchCondition = rememberSaveable { mutableStateOf(false) }
        // This is handed to each field and to the title tab screen, which share it to reset the
        // inputs together.
        val isReset = remember { mutableStateOf(false) }
        // The list of the chosen project and tab is loaded once when the list is first shown and
        // nothing has been requested yet.
        LaunchedEffect(Unit) {
            // The project id may be a comma-separated list.
            val id = selectedProjectIdState.value
            // A request is sent only on the first showing, when paging has no rows yet and a
            // project is chosen. A null or blank id sends nothing.
            if (isFirstLoad.value && items.itemCount == 0 && !id.isNullOrBlank()) {
                // Ids "51" and "216" are always sent together: either one gives ["51","216"]. Any
                // other id is split on commas, so "3,7" gives ["3","7"]. The group is looked up by
                // the selected tag's name among every groupsTab entry except the first; no match
                // gives a null group id. The chosen units are joined with "/", so A and B give
                // "A/B".
                regulatoryPointViewModel.getRegulatoryPointList(
                    RegulatoryPointRequestBean(
                        tagProjectIds = if (id == "51" || id == "216") listOf("51", "216") else id.split(","),
                        tagGroupId = tabDataState.value?.groupsTab?.drop(1)
                            ?.firstOrNull { it.groupName == selectedTagState.value }?.groupId,
                        keyword = keyWordStrState.value,
                        title = titleStrState.value,
                        tagName = pointTagStrState.value,
                        organizationName = addUnitState.value.orEmpty().joinToString("/") { it.name },
                        pageIndex = 1
                    )
                )
            }
            // Cleared whether or not a request went out. When the lazy item leaves and re-enters
            // composition on scroll, the effect runs again but cannot repeat the request.
            isFirstLoad.value = false
        }
        Column {
            // Unfolded, the panel shows the keyword, title, tag and organization fields and the
            // tab screen. Folded, it shows only the "更多条件" entry that unfolds it.
            if (isExpandSearchCondition.value) {
                // Each field reports its text to the view model, and the new value comes back
                // through the matching State.
                LawKeywordLayout(keyWordStrState, isReset) { regulatoryPointViewModel.setKeyWordStr(it) }
                TitleStrStateLayout(titleStrState, isReset) { regulatoryPointViewModel.setTitleStr(it) }
                // isResetPointTag lets the tag field show a tag set from outside this panel.
                PointTagLayout(pointTagStrState, isReset, isResetPointTag) {
                    regulatoryPointViewModel.setPointTagStr(it)
                    // Typed text replaces a tag handed over from the map or a point's detail.
                    regulatoryPointViewModel.setResetPointTag(false)
                }
                // The trailing lambda is empty, so this call adds nothing when an option is
                // chosen.
                ExposedDropdownMenuBoxRoot(
                    organizationStrState,
                    lazyListState,
                    commonOrgListState,
                    orgListState,
                    regulatoryPointViewModel,
                    unitSearchViewModel,
                    mShowMoreOrganizationDialogAction,
                    addUnitState,
                    selectedOptions
                ) {}
                // The tab screen gets the same states and models as the fields. It is invoked
                // inside this item's scope so its content joins this column.
                TitleTabScreenRegulatoryPointsContentScreen11(
                    isExpandSearchCondition,
                    isReset,
                    regulatoryPointViewModel,
                    unitSearchViewModel,
                    selectedOptions,
                    commonOrgListState,
                    orgListState,
                    selectedProjectIdState,
                    tabDataState,
                    selectedTagFlowState,
                    coroutineScope,
                    keyWordStrState,
                    titleStrState,
                    pointTagStrState,
                    lazyListState
                ).invoke(this@item)
            } else {
                // The only way to unfold the panel from here is through this layout, which is
                // given the flag.
                MoreConditionLayout(isExpandSearchCondition)
            }
        }
    }
    // 总数和有效性
    scope.item {
        // The total and validity row is always present, whether or not there are results.
        with(
            SearchDesItem(
                items, projectId, pointTabDataBeanState, regulatoryPointViewModel, keyWordStrState,
                titleStrState, pointTagStrState, unitSearchViewModel, selectedTagState
            )
        ) { Render() }
    }
    // The empty view shows only when there are no rows and the refresh is not loading. During the
    // first load, zero result rows are added, so the empty view does not flash before data
    // arrives.
    if (items.itemCount == 0 && items.loadState.refresh !is LoadState.Loading) {
        scope.item {
            with(
                EmptyViewItem(
                    selectedTagState, projectId, regulatoryPointViewModel, keyWordStrState,
                    titleStrState, pointTagStrState, organizationStrState
                )
            ) { Render() }
        }
    } else {
        // One SearchResultItem is created per run and shared by every row, which renders by index.
        val searchResultItem = SearchResultItem(items, onItemClick)
        scope.items(items.itemCount) { index ->
            with(searchResultItem) { Render(index) }
        }
    }
    // 加载更多
    if (items.loadState.append is LoadState.Loading) {
        // While the next page loads, a single footer item is appended after the rows.
        scope.item(content = TitleTabScreenLambdas.lambda7)
    }
}
