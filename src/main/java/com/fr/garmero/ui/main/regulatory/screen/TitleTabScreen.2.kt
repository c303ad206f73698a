package com.fr.garmero.ui.main.regulatory.screen

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.viewmodel.compose.viewModel

import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

/**
 * The lint check is suppressed because the scroll offset and index are read during composition, so
 * this function recomposes on every scroll frame while a drag is in progress.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun PointTabScreen(
    model: RegulatoryPointViewModel = viewModel(),
    selectedTagState: State<String>,
    list: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData> = emptyList(),
    lazyListState: LazyListState,
    onSelectedGroup: (tabId: Int?, tabName: String?) -> Unit,
    onSetAction: () -> Unit,
) {

    Row(
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The first group is shown as a fixed button outside the scrolling row. When the list is
        // empty, the fallback label is shown instead and no row is built.
        val groupName = if (list.isNotEmpty()) list[0].groupName else "全部要点"

        // This button reports a null tab id, while the row buttons pass their groupTabId.
        TextButton(
            modifier = Modifier
                .padding(start = 7.dp),
            onClick = {
                model.setSelectedTag(groupName!!)
                onSelectedGroup(null, groupName)
            },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = if (selectedTagState.value == groupName) Color(0xFF0137AB) else Color.White,
                contentColor = if (selectedTagState.value == groupName) Color.White else Color(
                    0xE0000000
                )
            )
        ) {
            Text(groupName!!)
        }

        if (list.isNotEmpty()) {
            // The first entry is dropped because the fixed button already shows it. A one-item
            // list gives an empty row.
            val list1 = list.drop(1)

            // This block is in composition only while a scroll runs. Its remembered values are
            // created when a scroll starts and forgotten when it stops, so each gesture compares
            // against its own starting position.
            if (lazyListState.isScrollInProgress) {

                // Keyed on Unit, so it runs once each time a scroll starts, not on every frame.
                DisposableEffect(Unit) {
                    Log.d("TagDetailScreen", "start scroll")
                    onDispose { }
                }

                // 保存最后滚动位置
                var lastFirstVisibleItemScrollOffset by remember {
                    mutableStateOf(
                        lazyListState.firstVisibleItemScrollOffset
                    )
                }
                var lastFirstVisibleItemIndex by remember {
                    mutableStateOf(
                        lazyListState.firstVisibleItemIndex
                    )
                }

                // 如果第一个可见项为空则code不执行
                if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                    val currentFirstVisibleItem =
                        lazyListState.firstVisibleItemIndex
                    val previousIndex = lazyListState.layoutInfo.visibleItemsInfo.first()
                    XLog.d(previousIndex.toString())
                    val currentFirstVisibleItemScrollOffset =
                        lazyListState.firstVisibleItemScrollOffset

                    Log.d(
                        "TagDetailScreen",
                        "currentFirstVisibleItem $currentFirstVisibleItem"
                    )
                    Log.d(
                        "TagDetailScreen",
                        "lastFirstVisibleItemIndex $lastFirstVisibleItemIndex"
                    )

                    // Offsets are compared only within the same first item. Across items, a
                    // smaller index is logged as 向下滑动.
                    if (currentFirstVisibleItem != lastFirstVisibleItemIndex) {

                        if (currentFirstVisibleItem < lastFirstVisibleItemIndex) {
                            Log.d("TagDetailScreen", "向下滑动↓")
                        } else {
                            Log.d("TagDetailScreen", "向上滑动↑")
                        }
                        // Index and offset are reset together, so the next offset difference is
                        // measured within the new first item.
                        lastFirstVisibleItemIndex = currentFirstVisibleItem
                        lastFirstVisibleItemScrollOffset =
                            currentFirstVisibleItemScrollOffset
                    } else {
                        // Example: offset 40 then 10 on the same item gives -30, which is logged
                        // as 向下滑动.
                        val scroll = currentFirstVisibleItemScrollOffset - lastFirstVisibleItemScrollOffset
                        if (scroll < 0) {
                            //是向下滑动
                            Log.d("TagDetailScreen", "向下滑动↓$scroll")
                        }else{
                            Log.d("TagDetailScreen", "向上滑动↑$scroll")
                        }

                        lastFirstVisibleItemScrollOffset = currentFirstVisibleItemScrollOffset
                    }
                }
            }

            // The weight lets the row fill the width between the fixed button and the settings
            // icon, so the icon stays in view.
            LazyRow(
                modifier = Modifier.weight(1f),
                state = lazyListState
            ) {

                // Highlighting matches by groupName, so entries with the same name are highlighted
                // together.
                itemsIndexed(list1) { _, item ->
                    TextButton(
                        onClick = {
                            model.setSelectedTag(item.groupName)
                            onSelectedGroup(item.groupTabId, item.groupName)
                        },
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = if (selectedTagState.value == item.groupName) Color(
                                0xFF0137AB
                            ) else Color.White,
                            contentColor = if (selectedTagState.value == item.groupName) Color.White else Color(
                                0xE0000000
                            )
                        )
                    ) {
                        Text(text = item.groupName)
                    }
                }

            }
        }

        IconButton(
            onClick = { onSetAction() }
        ) {
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = "setting"
            )
        }
    }

}
