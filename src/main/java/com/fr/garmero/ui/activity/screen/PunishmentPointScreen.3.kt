package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import kotlin.jvm.internal.Ref

// Lays out the point content as a lazy column and passes its states and actions
// on to the content drawn inside it.
@Composable
fun PointContentScreen(
    keyWordStrState:State<String>,
    titleStrState: State<String>,
    pointTagStrState:State<String>,
    organizationStrState:State<String>,
    selectedRootTagState: State<Int>,//省厅、选中的行政处罚类型
    selectedTagGroupIdTagState: State<Int>, //省厅、选中的点位类型
    isFirstPunishAndHighFrequencyState: State<Boolean>,//是否首违处罚、选中的高频点位
    isEffectiveState:State<Boolean>,//是否有效
    isResetPointTag: MutableState<Boolean>,//是否重置选中了标签
    punishmentPointViewModel : PunishmentPointViewModel=viewModel(),
    caseViewModel: CaseViewModel = viewModel(),
    onOrganizationTypeSetAction:()->Unit,//选择组织方式
    onRegulatoryAgenciesSetAction:(String)->Unit,//选择监管机构
    goDetailAction: (Int)-> Unit) {
    // Remembered so the flag keeps its value across recompositions; it starts out true.
    val state: MutableState<Boolean> = remember { mutableStateOf(true) }
    // The Ref wrapper is rebuilt on every recomposition, but its element is reassigned the same
    // remembered state below, so the flag it carries keeps its value across recompositions.
    var ref = Ref.ObjectRef<MutableState<Boolean>>()
    ref.element = remember { mutableStateOf(false) }
    // Collected here once, so the list always reads the paging data through this one handle.
    val items = punishmentPointViewModel.regulatoryPointRespBeanState.collectAsLazyPagingItems()
    val loadingState = punishmentPointViewModel.loadingFlow.collectAsState()
    val selectedTagState = punishmentPointViewModel.selectedTagFlow.collectAsState()
    LazyColumn {
        // `this` is the LazyColumn's list scope, passed so the called function can add its items
        // inside this column.
        pointContentList(
            state,keyWordStrState,titleStrState,pointTagStrState,
            caseViewModel,
            items,
            punishmentPointViewModel,
            loadingState,
            onOrganizationTypeSetAction,
            ref,
            isResetPointTag,
            onRegulatoryAgenciesSetAction,
           selectedRootTagState,
            isFirstPunishAndHighFrequencyState,
            selectedTagGroupIdTagState,
            isEffectiveState, goDetailAction,
            selectedTagState,this,
            )
    }


}
