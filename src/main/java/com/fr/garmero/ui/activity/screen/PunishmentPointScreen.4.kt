package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.XLogUtil
import kotlin.jvm.internal.Ref

/**
 * Reading these State values here rebuilds the item list when they change. Conditions come first,
 * then the result header, the paged rows and the footer or empty notice.
 */
private fun LazyListScope.pointContentScreen(
    isExpandSearchCondition: MutableState<Boolean>,
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    model: CaseViewModel,
    items: LazyPagingItems<PunishPointBean>,
    pointViewModel: PunishmentPointViewModel,
    loadingState: State<Boolean>,
    onOrganizationTypeSetAction: () -> Unit,
    isReset: Ref.ObjectRef<Boolean>,
    isResetPointTag: MutableState<Boolean>,
    onRegulatoryAgenciesSetAction: (AttributeBean) -> Unit,
    selectedRootTagState: State<String>,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    selectedTagGroupIdTagState: State<String>,
    isEffectiveState: State<Boolean>,
    goDetailAction: (PunishPointBean) -> Unit,
    selectedTagState: State<String>,
) {
    item {
        pointContentItem1(pointViewModel, onOrganizationTypeSetAction)
    }
    // When expanded, all four condition editors are shown even if empty. When collapsed, the rows
    // below show only conditions that are set.
    if (isExpandSearchCondition.value) {
        item {
            pointContentItem2(keyWordStrState, isReset, pointViewModel)
        }
        item {
            pointContentItem3(titleStrState, isReset, pointViewModel)
        }
        item {
            pointContentItem4(pointTagStrState, isReset, isResetPointTag, pointViewModel)
        }
        item {
            pointContentItem5(model, onRegulatoryAgenciesSetAction)
        }
    } else {
        // Show only the conditions that are set; with none set, show the keyword item alone
        if (keyWordStrState.value.isNotEmpty() || titleStrState.value.isNotEmpty() || pointTagStrState.value.isNotEmpty() || model.caseOrganizationText.value.isNullOrEmpty().not()) {
            if (keyWordStrState.value.isNotEmpty()) {
                item {
                    pointContentItem7(keyWordStrState, isReset, pointViewModel)
                }
            }
            if (titleStrState.value.isNotEmpty()) {
                item {
                    pointContentItem8( titleStrState, isReset, pointViewModel)
                }
            }
            if (pointTagStrState.value.isNotEmpty()) {
                item {
                    pointContentItem9(pointTagStrState, isReset, isResetPointTag, pointViewModel)
                }
            }
            if (model.caseOrganizationText.value.isNullOrEmpty().not()) {
                item {
                    pointContentItem10(model, onRegulatoryAgenciesSetAction)
                }
            }
        } else {
            item {
                pointContentItem6(keyWordStrState, isReset, pointViewModel)
            }
        }
    }
    // The expand control is offered only in the collapsed state.
    if (isExpandSearchCondition.value.not()) {
        item {
            pointContentItem11(isExpandSearchCondition)
        }
    }
    item {
        pointContentItem12(
            isExpandSearchCondition,
            isReset,
            pointViewModel,
            model,
            selectedRootTagState,
            isFirstPunishAndHighFrequencyState,
            selectedTagGroupIdTagState,
            isEffectiveState,
            keyWordStrState,
            titleStrState,
            pointTagStrState
        )
    }
    item {
        pointContentItem13(
            pointViewModel,
            isFirstPunishAndHighFrequencyState,
            isEffectiveState,
            selectedRootTagState,
            keyWordStrState,
            titleStrState,
            pointTagStrState,
            model,
            selectedTagGroupIdTagState
        )
    }
    XLogUtil.e("items.itemCount" + items.itemCount)
    XLogUtil.e("selectedProjectIdLiveData.value.isNullOrBlank()" + pointViewModel.selectedProjectIdLiveData.value.isNullOrBlank().not())
    XLogUtil.e("loadingState.value" + loadingState.value.not())
    // The result header is added only when at least one row exists.
    if (items.itemCount > 0) {
        item {
            pointContentItem14(items)
        }
        // Keys come from item ids, so ids must be unique across loaded pages, as a repeated key
        // makes the lazy list throw. itemKey and itemContentType still return a value for rows
        // whose page is not loaded yet.
        items(
            count = items.itemCount,
            key = items.itemKey { it.id },
            contentType = items.itemContentType { it.type }
        ) {
            pointContentItem17(items, goDetailAction, it)
        }

        // The footer appears only while the next page is appending. An initial refresh with no
        // rows falls into the else branch instead.
        if (items.loadState.append == LoadState.Loading) {
            item {
                KongFootface()
            }
        }
    } else {

        // The empty-result item needs a selected project and a finished load. Otherwise nothing is
        // shown below the condition rows, so no empty notice appears while a query is still
        // running.
        if (pointViewModel.selectedProjectIdLiveData.value.isNullOrBlank()
                .not() && loadingState.value.not()
        ) {
            item {
                pointContentItem18(
                    selectedTagState,
                    pointViewModel,
                    selectedRootTagState,
                    isFirstPunishAndHighFrequencyState,
                    keyWordStrState,
                    titleStrState,
                    pointTagStrState,
                    model,
                    isEffectiveState
                )
            }
        }
    }
}

/**
 * Counts are shown in orange between fixed grey words. For example, total "12" and
 * distinctCasusNum "5" read as 共12处罚要点，5条公开案例.
 */
@Composable
fun SearchResultDesLayout(total: String, distinctCasusNum: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(Color.White)
            .padding(start = 9.dp, top = 7.dp)
            .fillMaxWidth()
    ) {
        Text("共", color = Color(0xff333333), fontSize = 12.sp)
        Text(total, color = Color(0xffff6d26), fontSize = 12.sp)
        Text("处罚要点，", color = Color(0xff333333), fontSize = 12.sp)
        Text(distinctCasusNum, color = Color(0xffff6d26), fontSize = 12.sp)
        Text("条公开案例", color = Color(0xff333333), fontSize = 12.sp)


    }
}
