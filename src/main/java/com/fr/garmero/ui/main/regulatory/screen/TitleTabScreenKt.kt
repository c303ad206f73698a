package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

@Composable
fun RegulatoryPointsContentScreen(
    selectedTagState: State<String>,
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    organizationStrState: State<String>,
    isResetPointTag: MutableState<Boolean>,
    projectId: String,
    regulatoryPointViewModel: RegulatoryPointViewModel = viewModel(),
    unitSearchViewModel: UnitSearchViewModel = viewModel(),
    mShowMoreOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    onItemClick: (RegulatoryPointRespBean.Row) -> Unit
) {
    val selectedProjectIdState = regulatoryPointViewModel.selectedProjectIdLiveData.observeAsState()
    val lazyListState = rememberLazyListState()
    // Kept across recompositions but not saved, so it starts as true again after a configuration
    // change.
    val isFirstLoad = remember { mutableStateOf(true) }
    val loadMoreFlag = remember { mutableStateOf(false) }
    val regulatoryPointRespBeanState = regulatoryPointViewModel.regulatoryPointRespBeanState
    val items = regulatoryPointRespBeanState.collectAsLazyPagingItems()
    val loadingState = regulatoryPointViewModel.loadingFlow.collectAsState()
    val commonOrgListState = unitSearchViewModel.commonOrgList.observeAsState()
    val orgListState = unitSearchViewModel.orgList.observeAsState()
    val addUnitState = unitSearchViewModel.addUnit.observeAsState()
    // Filled once from the entries of addUnit that are selected at first composition. remember has
    // no key, so later addUnit emissions do not refresh this list.
    val list = remember { addUnitState.value?.filter { it.isSelected }?.toMutableStateList() ?: mutableStateListOf() }
    val orgListSavedState = rememberSaveable { orgListState }
    val selectedTagFlowState = regulatoryPointViewModel.selectedTagFlow.collectAsState()
    val tabDataState = regulatoryPointViewModel.regulatoryPointTabDataLiveData.observeAsState()
    val organizationStrFlowState = regulatoryPointViewModel.organizationStrStateFlow.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The effect and the remembered values below are in composition only while a scroll is in
    // progress, so each new scroll gesture starts them fresh.
    if (lazyListState.isScrollInProgress) {
        // Keyed on Unit, so this runs once when scrolling starts, and onDispose runs when the
        // scroll stops and the branch leaves composition.
        DisposableEffect(Unit) {
            Log.d("TagDetailScreen", "start scroll")
            onDispose {
                Log.d("TagDetailScreen", "stop scroll " + lazyListState.firstVisibleItemIndex)
            }
        }

        // Seeded from the position at the start of the gesture and updated on each recomposition,
        // so each comparison is against the previous frame.
        var scrollOffset by remember { mutableStateOf(lazyListState.firstVisibleItemScrollOffset) }
        var lastIndex by remember { mutableStateOf(lazyListState.firstVisibleItemIndex) }
        val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
        // The guard keeps first() from throwing when no items are laid out.
        if (visibleItemsInfo.isNotEmpty()) {
            val currentFirstVisibleItem = lazyListState.firstVisibleItemIndex
            XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
            val currentFirstVisibleItemOffset = lazyListState.firstVisibleItemScrollOffset
            Log.d("TagDetailScreen", "currentFirstVisibleItem $currentFirstVisibleItem")
            Log.d("TagDetailScreen", "lastFirstVisibleItemIndex $lastIndex")
            // Scroll direction comes from the first visible index, or from the offset when the index is unchanged
            if (currentFirstVisibleItem != lastIndex) {
                // A lower first visible index means earlier items came into view, and that is
                // logged as the downward branch.
                if (currentFirstVisibleItem < lastIndex) {
                    Log.d("TagDetailScreen", "向下滑动↓")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑")
                }
                lastIndex = currentFirstVisibleItem
                scrollOffset = currentFirstVisibleItemOffset
            } else {
                // With the index unchanged, only the pixel offset moves. For example, 120 then 150
                // gives +30, the upward branch. A negative delta takes the downward branch.
                val currentOffset = currentFirstVisibleItemOffset - scrollOffset
                if (currentOffset < 0) {
                    Log.d("TagDetailScreen", "向下滑动↓$currentOffset")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑$currentOffset")
                }
                scrollOffset = currentFirstVisibleItemOffset
            }
        }
    }
    val lazyListModifier = Modifier.fillMaxSize()
    val lazyListColors = Color(4293718264)
    val modifier = lazyListModifier.background(lazyListColors)
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        content = { regulatoryPointsContentScreenLambda46(isFirstLoad, keyWordStrState, titleStrState, pointTagStrState, organizationStrFlowState, list, items, selectedProjectIdState, loadingState, loadMoreFlag, regulatoryPointViewModel, isResetPointTag, lazyListState, commonOrgListState, orgListSavedState, unitSearchViewModel, mShowMoreOrganizationDialogAction, addUnitState, tabDataState, selectedTagFlowState, coroutineScope, onItemClick, selectedTagState, this) }
    )
}
