/*
 * Draws one row of a catalogue tree inside a lazy list, followed by a divider and, when expanded,
 * the row's children. Each row's expanded flag is a MutableState kept in expandStatusList, a list
 * shared with the nested child list so that state is found again by item id. A tap on the row goes
 * through StatuteClassificationSelectAction with the shared selected id and callback. The toggle
 * button flips the same expanded state that decides whether the children are composed.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fr.garmero.data.bean.CurCatalogueRespBean

class StatuteClassificationItemContent(
    private val items: List<CurCatalogueRespBean.ReportDetail>,
    private val expandStatusList: SnapshotStateList<LevelData>,
    private val modifier: Modifier,
    private val curSelectedId: MutableState<String>,
    private val maxLevelCanExpandStatus: MutableState<Int>,
    private val setOnItemSelectedAction: ((String) -> Unit)?
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        val expandStatus: MutableState<Boolean>
        // Reuse the stored expand state of this item, or create and register a new one
        val data = expandStatusList.singleOrNull { it.id == item.id }
        if (data != null) {
            expandStatus = data.expandStatus
        } else {
            expandStatus = remember {
                // The row starts expanded only when the limit exceeds level + 1: with a limit of
                // 3, a level 1 row starts open (3 > 2) but a level 2 row starts closed (3 > 3 is
                // false).
                mutableStateOf(maxLevelCanExpandStatus.value > item.level + 1)
            }
            // Registering the state with its id and level lets later compositions and the child
            // list reuse it through the lookup above.
            expandStatusList.add(
                LevelData(
                    item.id,
                    expandStatus,
                    item.level
                )
            )
        }
        // True as soon as one child has a null or empty linkId.
        val itemHasEmptyLink =
            item.subList.any { subItem -> subItem.linkId.isNullOrEmpty() }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = modifier
                        .clickable(
                            onClick = StatuteClassificationSelectAction(curSelectedId, item, setOnItemSelectedAction)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        item.content,
                        modifier = Modifier
                            .padding(start = 29.dp)
                            .weight(1f),
                        color = if (curSelectedId.value == item.id) Color(0xFF1F66FF) else Color(0xA6000000),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        "(${item.totalSubLinkCount})",
                        color = if (curSelectedId.value == item.id) Color(0xFF1F66FF) else Color(
                            0xA6000000
                        ),
                        fontSize = 14.sp,
                    )
                }

                // The toggle appears only for rows with children where at least one child has no
                // link.
                if (item.subList.isNotEmpty() && itemHasEmptyLink) {
                    IconButton(
                        onClick = remember(expandStatus) { StatuteClassificationToggleAction(expandStatus) },
                        modifier = Modifier
                            .width(22.dp)
                            .height(40.dp)
                    ) {
                        StatuteClassificationExpandIcon(expandStatus, this@Box)()
                    }
                }

            }

            Divider(
                color = Color(0xFF979797),
                thickness = 0.5.dp,
            )
            // Children are composed only while expanded, and they receive the same shared state
            // list, selected id and callback, plus the current level limit, so nested rows follow
            // the same rules.
            if (!item.subList.isNullOrEmpty() && expandStatus.value) {
                StatuteClassificationScreenChildListScreen(
                    modifier,
                    curSelectedId,
                    expandStatusList,
                    maxLevelCanExpandStatus.value,
                    item.subList,
                    setOnItemSelectedAction
                )
            }
        }

    }
}
