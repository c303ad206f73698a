/*
 * Builds the rows of the regulatory points search list, choosing between a full filter panel and
 * compact rows for the active filters, then adding filter and search buttons, a selected-tag
 * count, the paged result cards, and an append spinner or an empty-state bar. Each filter edit
 * writes its value to RegulatoryPointViewModel and sets the shared isReset flag: clearing a value
 * sets it true and typing or choosing sets it false. The search button sends that flag with its
 * parameter map. Both result calls send keyword, title, tag and organization values taken from the
 * current states.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// This part of the file holds the builder that fills the regulatory points list with its
// search condition rows, result rows, and empty or loading placeholders, depending on the
// current search state.
private fun androidx.compose.foundation.lazy.LazyListScope.RegulatoryPointsContentLazyColumn(
    items: LazyPagingItems<PointListDataBean>,
    onItemClick: (PointListDataBean) -> Unit,
    selectedTagState: MutableState<PointTagDataBean?>,
    selectedTagStrState: State<String>,
    pointTabDataBeanState: Ref.ObjectRef<State<PaggingDataBean<List<PointTabDataBean>>?>>,
    selectedOrgListState: Ref.ObjectRef<SnapshotStateList<UnitSearchDataBean>>,
    mShowMoreOrganizationDialogAction: (Boolean, List<UnitSearchDataBean>) -> Unit,
    loadingState: State<Boolean>,
    projectId: Ref.ObjectRef<State<String?>>,
    isExpandSearchCondition: MutableState<Boolean>,
    selectedOptions: SnapshotStateList<UnitSearchDataBean>,
    keyWordStr: State<String>,
    titleStr: State<String>,
    pointTagStr: State<String>,
    organizationStr: State<String>,
    isReset: Ref.ObjectRef<MutableState<Boolean>>,
    options: State<List<UnitSearchDataBean>>,
    commonOrgListState: State<SnapshotStateList<UnitSearchDataBean>>,
    model: RegulatoryPointViewModel,
    isResetPointTag: MutableState<Boolean>,
    lazyListState: LazyListState,
    unitSearchViewModel: UnitSearchViewModel,
    scope: CoroutineScope
) {
    // 筛选栏
    if (isExpandSearchCondition.value) {
        // 关键字
        item {
            // Typing clears the reset flag and stores the keyword. Clearing sets the flag and
            // stores an empty keyword, so the next search is sent with reset true.
            SearchKeyWordItem(
                keyWordStr,
                onSearchKeyWordChange = { keyWord ->
                    isReset.element.value = false
                    model.setKeyWordStrState(keyWord)
                },
                onClearSearchKeyWord = {
                    isReset.element.value = true
                    model.setKeyWordStrState("")
                }
            )
        }
        // 选填标题
        item {
            // Follows the same flag pattern as the keyword row, but writes the optional title
            // through setTitleStrState.
            SearchTitleItem(
                titleStr,
                onSearchTitleChange = { title ->
                    isReset.element.value = false
                    model.setTitleStrState(title)
                },
                onClearSearchTitle = {
                    isReset.element.value = true
                    model.setTitleStrState("")
                }
            )
        }
        // 选填法规标签
        item {
            // Choosing a tag clears both reset flags and removing one sets both. onResetFlag marks
            // a general reset but leaves isResetPointTag false, and it also empties the tag
            // string, the expanded key and the tag sub list in the view model.
            RegulationTagItem(
                pointTagStr,
                onChooseActionListener = {
                    isReset.element.value = false
                    isResetPointTag.value = false
                },
                onRemoveTag = {
                    isReset.element.value = true
                    isResetPointTag.value = true
                },
                onResetFlag = {
                    isReset.element.value = true
                    isResetPointTag.value = false
                    model.setPointTagStrState("")
                    model.setCurtExpandKeyState("")
                    model.setPointTabSubListState(emptyList())
                }
            )
        }
        // 选填单位
        item {
            // The organization row receives every shared filter state, including the expand flag
            // and the other three filter strings.
            SearchItem(
                organizationStr,
                lazyListState,
                commonOrgListState,
                options,
                model,
                unitSearchViewModel,
                mShowMoreOrganizationDialogAction,
                selectedOrgListState,
                selectedOptions,
                isExpandSearchCondition,
                projectId,
                pointTabDataBeanState,
                keyWordStr,
                titleStr,
                pointTagStr,
                selectedTagStrState
            )
        }
    } else {
        // In collapsed mode with no filter at all (all four strings empty and no selected
        // organizations), one compact keyword row is still shown so there is somewhere to type.
        // Otherwise only the filters that hold a value get a compact row.
        if (keyWordStr.value.isEmpty()
            && titleStr.value.isEmpty()
            && pointTagStr.value.isEmpty()
            && organizationStr.value.isEmpty()
            && selectedOptions.isEmpty()
        ) item {
            // Uses the same callbacks as the expanded keyword row, so a search made from here
            // still reports whether the keyword was cleared.
            SearchKeyWordItem2(
                keyWordStr,
                onSearchKeyWordChange = { keyWord ->
                    isReset.element.value = false
                    model.setKeyWordStrState(keyWord)
                },
                onClearSearchKeyWord = {
                    isReset.element.value = true
                    model.setKeyWordStrState("")
                }
            )
        } else {
            // Clearing this compact keyword empties the string, so the row drops out on the next
            // pass. If that was the last active filter, the branch above brings back the lone
            // keyword row instead.
            if (keyWordStr.value.isNotEmpty()) {
                item {
                    SearchKeyWordItem2(
                        keyWordStr,
                        onSearchKeyWordChange = { keyWord ->
                            isReset.element.value = false
                            model.setKeyWordStrState(keyWord)
                        },
                        onClearSearchKeyWord = {
                            isReset.element.value = true
                            model.setKeyWordStrState("")
                        }
                    )
                }
            }
            if (titleStr.value.isNotEmpty()) {
                item {
                    // Shown only while a title is set, and it has the same reset handling as the
                    // expanded title row.
                    SearchTitleItem2(
                        titleStr,
                        onSearchTitleChange = { title ->
                            isReset.element.value = false
                            model.setTitleStrState(title)
                        },
                        onClearSearchTitle = {
                            isReset.element.value = true
                            model.setTitleStrState("")
                        }
                    )
                }
            }
            if (pointTagStr.value.isNotEmpty()) {
                item {
                    // Uses the same three tag callbacks as the expanded tag row, including the
                    // view model clean-up in onResetFlag.
                    RegulationTagItem2(
                        pointTagStr,
                        onChooseActionListener = {
                            isReset.element.value = false
                            isResetPointTag.value = false
                        },
                        onRemoveTag = {
                            isReset.element.value = true
                            isResetPointTag.value = true
                        },
                        onResetFlag = {
                            isReset.element.value = true
                            isResetPointTag.value = false
                            model.setPointTagStrState("")
                            model.setCurtExpandKeyState("")
                            model.setPointTabSubListState(emptyList())
                        }
                    )
                }
            }
            // Either selected options or a non-empty organization string count as an active
            // organization filter, which matches the empty check above.
            if (selectedOptions.isNotEmpty() || organizationStr.value.isNotEmpty()) item {
                SearchItem2(
                    organizationStr,
                    lazyListState,
                    commonOrgListState,
                    options,
                    model,
                    unitSearchViewModel,
                    mShowMoreOrganizationDialogAction,
                    selectedOrgListState,
                    selectedOptions,
                    isExpandSearchCondition,
                    projectId,
                    pointTabDataBeanState,
                    keyWordStr,
                    titleStr,
                    pointTagStr,
                    selectedTagStrState
                )
            }
        }
    }
    // The filter button appears only while the panel is collapsed. Tapping it expands the panel,
    // which switches the rows above to the full set.
    if (!isExpandSearchCondition.value) {
        item {
            TextButtonItem(
                onClick = { isExpandSearchCondition.value = true },
                icon = painterResource(R.mipmap.filter),
                text = "筛选",
                shadowColor = androidx.compose.ui.graphics.Color(0x1E315EEF),
                elevation = 12.dp
            )
        }
    }
    // The search button is always present. tag_id takes the raw tag string, while organization_id
    // is the list of ids from selectedOptions, not organizationStr. After sending the map with the
    // current reset flag, it collapses the panel. It then writes the same four values into the
    // saved-params map, using a new HashMap when the view model returns null, and stores that map
    // back.
    item {
        TextButtonItem(
            onClick = {
                val params = HashMap<String, Any>()
                params["key_word"] = keyWordStr.value
                params["title"] = titleStr.value
                params["tag_id"] = pointTagStr.value
                params["organization_id"] = selectedOptions.map { it.id }
                model.setPointListState(params, isReset.element.value)

                isExpandSearchCondition.value = false

                var saveSearchParams = model.getSaveSearchParamsState()
                if (saveSearchParams == null) saveSearchParams = HashMap()
                saveSearchParams["key_word"] = keyWordStr.value
                saveSearchParams["title"] = titleStr.value
                saveSearchParams["tag_id"] = pointTagStr.value
                saveSearchParams["organization_id"] = selectedOptions.map { it.id }
                model.setSaveSearchParamsState(saveSearchParams)
            },
            icon = painterResource(R.mipmap.search),
            text = "搜索",
            shadowColor = MaterialTheme.colorScheme.primary,
            elevation = 12.dp
        )
    }

    // Logs the item count at error level every time the builder runs.
    XLog.e(items.itemCount)
    // The header row exists only when there are results. Inside it, the "selected" line animates
    // in and out with whether a tag string is set.
    if (items.itemCount > 0) {
        item {
            // "已选" item
            AnimatedVisibility(
                visible = pointTagStr.value.isNotEmpty(),
            ) {
                // Lays out a label, a rounded count badge and a suffix text in one row.
                Row(
                    modifier = Modifier.padding(start = 0.dp, top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = "已选",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )
                    // The badge shows how many comma-separated parts the tag string has, so
                    // "3,8,12" shows 3. An empty string would split into one part, but the line is
                    // hidden when the string is empty.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 2.dp)
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 6.dp,
                                    topEnd = 6.dp,
                                    bottomStart = 6.dp,
                                    bottomEnd = 6.dp
                                )
                            )
                            .background(MaterialTheme.colorScheme.errorContainer)
                            .padding(horizontal = 6.dp, vertical = 0.dp),
                        text = "${pointTagStr.value.split(",").size}",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // The suffix text follows the count badge in the same row.
                    Text(
                        text = "个法规标签",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
    // Rows are keyed by item id and typed by item type, so row state stays with the same data as
    // pages load. itemKey and itemContentType from paging-compose also cover slots whose item is
    // not loaded yet.
    if (items.itemCount > 0) {
        items(
            count = items.itemCount,
            key = items.itemKey { it.id },
            contentType = items.itemContentType { it.type }
        ) { index ->
            val item = items[index]
            // 列表项内容
            Column(
                modifier = Modifier
                    .padding(PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp))
            ) {
                // A slot whose item is still null returns early, leaving only the padded Column in
                // place of a card.
                RegulatoryPointCard(
                    itemData = item ?: return@items,
                    index = index,
                    onItemClick = { onItemClick.invoke(item) }
                )
            }
        }
        // Adds a centered spinner row after the cards while the next page is appending.
        if (items.loadState.append == LoadState.Loading) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This spinner is the only content of the trailing row while the append load
                    // is in progress.
                    CircularProgressIndicator()
                }
            }
        }
    } else {
        // These logs report the project id, the loading flag and whether paging is idle whenever
        // the list is empty.
        XLog.e("projectId.value --- ${projectId.element.value}")
        XLog.e("loadingState.value --- ${loadingState.value}")
        XLog.tag("items.loadState").e(items.loadState.isIdle)
        // With no results, the empty-state bar appears only when the project id is non-blank and
        // loading has finished. Otherwise nothing is added below the buttons.
        if (!projectId.element.value.isNullOrBlank() && !loadingState.value) {
            // 带入项目的对应的标签、单位、输入的关键字搜索的内容为空时，点击添加法规标签
            item {
                // The bar reads the tag string through a lambda, so it always gets the current
                // value when it is called.
                SearchBarItem(
                    { pointTagStr.value },
                    false,
                    onBarClick = {
                        if (pointTagStr.value.isNotEmpty()) {
                            // When a tag string is set, tapping the bar re-runs the list with
                            // reset true. Unlike the search button, tag_id here comes from the
                            // selected tag's id (or an empty string if none), and organization_id
                            // is the raw organization string instead of a list of ids.
                            val params = HashMap<String, Any>()
                            params["key_word"] = keyWordStr.value
                            params["title"] = titleStr.value
                            params["tag_id"] = selectedTagState.value?.id ?: ""
                            params["organization_id"] = organizationStr.value
                            model.setPointListState(params, true)
                        } else {
                            // With no tag string, the tap only clears the selected tag and does
                            // not run a search.
                            selectedTagState.value = null
                        }
                    },
                    shape = RoundedCornerShape(4.dp),
                    searchLabelColor = 88
                )
            }
        }
    }
}
