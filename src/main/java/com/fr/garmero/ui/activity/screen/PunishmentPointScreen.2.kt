package com.fr.garmero.ui.activity.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

// Horizontal tab row of point groups: an "all points" button, the scrollable
// group tabs (with scroll-direction logging) and a trailing action button.
@Composable
fun PointTabScreen(
    selectedTagState: State<String>,
    regulatoryPointGroups: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData> = emptyList(),
    lazyListState: LazyListState,
    onSelectedGroup:(groupId:Int?,groupName:String)->Unit,
    onSetAction: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null groupId stands for all points. The label must match the string checked in
        // selectedTagState for highlighting.
        TextButton(
            onClick = { onSelectedGroup.invoke(null,"全部要点") },
            modifier = Modifier.padding(start = 7.dp),
            shape = RoundedCornerShape(4.dp),
            colors =
                ButtonDefaults.textButtonColors(
                    if (selectedTagState.value == "全部要点") Color(0xFF0137AB) else Color.White,
                    if (selectedTagState.value == "全部要点") Color.White else Color(0xE0000000),
                )
        ) {
            Text("全部要点")
        }
        // 要点组标签
        if (regulatoryPointGroups.isNotEmpty()) {
            // The first group is never shown as a tab. With zero or one group the row renders no
            // tabs.
            val regulatoryPointGroupDatas = regulatoryPointGroups.drop(1)
            // This block is in composition only while a scroll is running. When the scroll stops,
            // the remembered values and the effect are discarded, so each new scroll starts its
            // baseline from the current position.
            if (lazyListState.isScrollInProgress) {
                DisposableEffect(Unit) {
                    Log.d(
                        "TagDetailScreen",
                        "start scroll"
                    )
                    // Runs when the scroll stops and this block leaves composition.
                    onDispose {
                        Log.d("TagDetailScreen","dispose")
                    }
                }
                var lastScrollOffset by remember {
                    mutableStateOf(lazyListState.firstVisibleItemScrollOffset)
                }
                var lastFirstVisibleItemIndex by remember {
                    mutableStateOf(lazyListState.firstVisibleItemIndex)
                }
                val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
                // first() below would throw on an empty list, so logging needs at least one
                // visible item.
                if (visibleItemsInfo.isNotEmpty()) {
                    val currentFirstVisibleItem = lazyListState.firstVisibleItemIndex
                    XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
                    val currentScrollOffset = lazyListState.firstVisibleItemScrollOffset

                    Log.d("TagDetailScreen", "currentFirstVisibleItem " + currentFirstVisibleItem)
                    Log.d("TagDetailScreen", "lastFirstVisibleItemIndex " + lastFirstVisibleItemIndex)
                    // A smaller first index means content moved toward the start. For example,
                    // index 3 to 2 logs "向下滑动↓".
                    if (currentFirstVisibleItem != lastFirstVisibleItemIndex) {
                        if (currentFirstVisibleItem < lastFirstVisibleItemIndex) {
                            Log.d("TagDetailScreen", "向下滑动↓")
                        } else {
                            Log.d("TagDetailScreen", "向上滑动↑")
                        }
                        // Both baselines are reset together, because offsets are only comparable
                        // within the same first item.
                        lastFirstVisibleItemIndex = currentFirstVisibleItem
                        lastScrollOffset = currentScrollOffset
                    } else {
                        // Same first item, so direction comes from the pixel offset. For example,
                        // last 40 and now 25 gives -15, which logs "向下滑动↓". A diff of 0 falls into
                        // the "向上滑动↑" branch.
                        val scrollOffsetDiff = currentScrollOffset - lastScrollOffset
                        if (scrollOffsetDiff < 0) {
                            Log.d("TagDetailScreen", "向下滑动↓"+scrollOffsetDiff)
                        } else {
                            Log.d("TagDetailScreen", "向上滑动↑"+scrollOffsetDiff)
                        }
                        lastScrollOffset = currentScrollOffset
                    }
                }
            }
            // Takes all width between the two buttons, so SpaceBetween only spreads the row when
            // there are no tabs.
            LazyRow(
                modifier = Modifier
                    .weight(1f),
                state = lazyListState
            ) {

                itemsIndexed(regulatoryPointGroupDatas) { _, item ->
                    TextButton(
                        onClick = {
                            onSelectedGroup.invoke(item.groupId,item.groupName)

                        },
                        shape = RoundedCornerShape(
                            4.dp
                        ),
                        colors =
                            ButtonDefaults.textButtonColors(
                                if (selectedTagState.value == item.groupName ) Color(0xFF0137AB) else Color.White,
                                if (selectedTagState.value == item.groupName) Color.White else Color(0xE0000000),
                            )
                    ) {
                        // A null name shows "无名" but is never highlighted, since highlighting
                        // compares the raw name.
                        Text(item.groupName ?: "无名");
                    }
                }
            }
        }
        IconButton(onClick = { onSetAction() }) {
            Icon(
                Icons.Filled.Settings,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}
