/*
 * Draws a collapsible tree of catalogue entries: a header row with a title, a hidden toggle that
 * opens a popup of depth choices and a reset link, then a lazy list of top-level entries whose
 * nested children are drawn by a recursive composable. A single MutableState<String> holds the
 * selected id; every row reads it to choose its colour, and row clicks and reset write it. Each
 * node's open or closed state lives in a shared list of LevelData records, created the first time
 * the node is composed and found by id after that. Because of that shared list, a depth picked in
 * the popup can reopen or close every node already registered. Child rows appear only for entries
 * that have at least one sub whose linkId is null or empty.
 */
package com.fr.garmero.ui.main.home.statute.screen

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.fr.garmero.R
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.Sub

/**
 * 法规分类列表页
 */
@Composable
fun StatuteClassificationScreenListScreen(
    modifier: Modifier = Modifier.fillMaxWidth().padding(0.dp, 11.dp, 42.dp, 11.dp),
    title: String,
    curCatalogueRespDetailList: List<CurCatalogueRespBean.ReportDetail>,
    curSelectedId: String? = null,
    maxLevelCanExpand: Int,
    maxLevelCanExpandStatus: MutableState<Int>,
    onToggleClick: (() -> Unit)? = null,
    onResetClick: (() -> Unit)? = null,
    onSubItemClick: ((String) -> Unit)? = null,
) {
    // Selected id, set once from curSelectedId, or an empty string when it is null. Since remember
    // has no keys, later changes to curSelectedId are ignored while this composable stays in the
    // composition.
    val curSelectedCatalogId = remember {
        mutableStateOf(curSelectedId ?: "")
    }
    // Controls whether the depth popup is shown. The toggle button flips it, and a dismiss request
    // or a depth choice sets it back to false.
    val expandState = remember {
        mutableStateOf(false)
    }
    // Registry of per-node expand states, passed by reference to every child list so the depth
    // popup can reach nodes at any depth. In this code entries are only appended, here and in the
    // child list.
    val levelDataList = remember {
        mutableStateListOf<LevelData>()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(15.dp, 11.dp, 13.dp, 11.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Color(0xFF5F6A82),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
            )

            // The content is empty, so this acts as an invisible 22x10 dp tap area. It flips the
            // popup state first and then notifies the caller.
            IconButton(
                onClick = {
                    expandState.value = !expandState.value
                    onToggleClick?.invoke()
                },
                modifier = Modifier.padding(end = 27.dp).width(22.dp).height(10.dp).align(
                    Alignment.CenterVertically
                ),
                content = {}
            )

            // Clearing the local selection makes every row fall back to its unselected colour
            // before the caller is told about the reset.
            Text(
                text = "重置",
                modifier = Modifier.clickable {
                    curSelectedCatalogId.value = ""
                    onResetClick?.invoke()
                },
                color = Color(0xFF1F66FF),
                fontSize = 16.sp,
            )
        }

        if (expandState.value) {
            // Anchored to the top end. IntOffset is in pixels, not dp, so the visible gap changes
            // with screen density. A tap outside or back press closes it through onDismissRequest.
            Popup(
                alignment = Alignment.TopEnd,
                offset = IntOffset(10, 140),
                onDismissRequest = {
                    Log.e("ccm", "执行了onDismissRequest")
                    expandState.value = false
                }
            ) {
                Column(
                    modifier = Modifier.width(IntrinsicSize.Min).shadow(
                        elevation = 2.dp, shape = RoundedCornerShape(3.dp)
                    ).background(
                        color = Color.White, shape = RoundedCornerShape(3.dp)
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Adds one option per depth from 1 to maxLevelCanExpand. If maxLevelCanExpand
                    // is below 1, the range is empty and the popup shows an empty column.
                    for (level in 1..maxLevelCanExpand) {
                        dropdownMenuItemTest(
                            expandState, level, maxLevelCanExpandStatus, "展开至第${level}层"
                        ) { clickedLevel ->
                            levelDataList.forEach {
                                // Only nodes already in the registry are changed. Example:
                                // choosing depth 3 opens nodes at levels 0 and 1 (both less than
                                // 2) and closes nodes at level 2 and deeper.
                                it.expandStatus.value = it.level < clickedLevel - 1
                            }
                        }
                    }
                }
            }
        }

        Divider(
            color = Color(0xFF979797), thickness = 0.5.dp
        )

        LazyColumn(modifier = Modifier.fillMaxSize().background(color = Color.White)) {
            // Items have no key, so Compose tracks each item's remembered state by its position in
            // the list.
            items(curCatalogueRespDetailList) { reportDetail ->
                val expanded = levelDataList.filter { it.id == reportDetail.id }
                // Reuses the registered state when exactly one record has this id. If there is
                // none, or more than one, singleOrNull gives null and a new state is remembered.
                val expandStatus: MutableState<Boolean> =
                    expanded.singleOrNull()?.expandStatus ?: remember {
                        // Uses the same rule as the popup, since depth > level + 1 is the same as
                        // level < depth - 1. With a stored depth of 3, levels 0 and 1 start open
                        // and level 2 starts closed.
                        val expandStatus = mutableStateOf(maxLevelCanExpandStatus.value > reportDetail.level + 1)
                        // Registering the node lets later depth choices and recompositions find
                        // this same state by id.
                        levelDataList.add(
                            LevelData(
                                id = reportDetail.id,
                                expandStatus = expandStatus,
                                level = reportDetail.level
                            )
                        )
                        expandStatus
                    }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Indents the row 15 dp per level plus 14 dp, so level 0 sits at 14 dp and
                        // level 2 at 44 dp. A click sets the selection before reporting the id to
                        // the caller.
                        Row(
                            modifier = Modifier.padding(start = (15 * reportDetail.level + 14).dp).clickable {
                                curSelectedCatalogId.value = reportDetail.id
                                onSubItemClick?.invoke(reportDetail.id)
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight with fill = false lets a long name shrink and end in an
                            // ellipsis on one line. The count that follows keeps its full width
                            // right after the name.
                            Text(
                                text = reportDetail.content,
                                modifier = Modifier.weight(1f, fill = false).padding(0.dp, 0.dp, 0.dp, 0.dp),
                                color = if (curSelectedCatalogId.value == reportDetail.id) {
                                    Color(0xFF2E7BFF)
                                } else {
                                    Color(0xFFA4A4A4)
                                },
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                            )
                            // Shows the count in parentheses and uses the same selected or
                            // unselected colour as the name.
                            Text(
                                text = "(${reportDetail.totalSubLinkCount})",
                                color = if (curSelectedCatalogId.value == reportDetail.id) {
                                    Color(0xFF2E7BFF)
                                } else {
                                    Color(0xFFA4A4A4)
                                },
                                fontSize = 14.sp,
                            )
                        }

                        // The arrow uses the same condition as the recursion below, so it appears
                        // exactly when the node has child rows it can show. Its start padding is
                        // level + 14 dp, which puts it inside the row's indent.
                        if (reportDetail.subList.isNotEmpty() && reportDetail.subList.any { it.linkId.isNullOrEmpty() }) {
                            Image(
                                painter = if (expandStatus.value) {
                                    painterResource(id = R.mipmap.arrow_top)
                                } else {
                                    painterResource(id = R.mipmap.arrow_bottom)
                                },
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterStart).padding(
                                    start = (reportDetail.level + 14).dp
                                ).clickable {
                                    // Toggles only this node. Recomposition then shows or hides
                                    // its subtree through the condition below.
                                    expandStatus.value = !expandStatus.value
                                },
                            )
                        }

                    }

                    Divider(color = Color(0xFF979797), thickness = 0.5.dp)

                    // 有子节点，且是是展开就递归调用
                    if (reportDetail.subList.isNotEmpty() && reportDetail.subList.any {
                            it.linkId.isNullOrEmpty()
                        } && expandStatus.value) {
                        // Passes the currently chosen depth as level. Each child compares it with
                        // its own level to decide whether a new node starts open.
                        StatuteClassificationScreenChildListScreen(
                            modifier = modifier,
                            selectedState = curSelectedCatalogId,
                            expandStatusList = levelDataList,
                            level = maxLevelCanExpandStatus.value,
                            subList = reportDetail.subList,
                            onSubItemClick = onSubItemClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * 法规分类子列表页，展开时递归展示下级节点
 */
@Composable
fun StatuteClassificationScreenChildListScreen(
    modifier: Modifier = Modifier.fillMaxWidth().padding(0.dp, 11.dp, 42.dp, 11.dp),
    selectedState: MutableState<String>,
    expandStatusList: MutableList<LevelData>,
    level: Int = 0,
    subList: List<Sub>,
    onSubItemClick: ((String) -> Unit)? = null
) {
    // Draws nothing when the list is empty.
    if (subList.isNullOrEmpty().not()) {
        subList.forEach {
            // Subs with a non-empty linkId are skipped, so only subs without a linkId become rows.
            if (it.linkId.isNullOrEmpty() && subList.isNotEmpty()) {
                // The predicate form of singleOrNull also returns null when there are no matches
                // or several. In either case a fresh state is created and appended.
                val expanded = expandStatusList.singleOrNull { data -> data.id == it.id }
                val expandedState = expanded?.expandStatus ?: run {
                    // level is the chosen expand depth, forwarded unchanged, so new child nodes
                    // start open above it as the top list's nodes do.
                    val expandStatus = remember { mutableStateOf(level > it.level + 1) }
                    // Appends to the same registry the top list owns, so the popup's depth choice
                    // reaches this child as well.
                    expandStatusList.add(
                        LevelData(id = it.id, expandStatus = expandStatus, level = it.level)
                    )
                    expandStatus
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Builds on the caller's modifier, which by default fills the width and
                        // adds 11 dp top and bottom and 42 dp end padding. It then indents by
                        // level * 15 + 29 dp, so level 1 sits at 44 dp and level 2 at 59 dp.
                        Row(
                            modifier = modifier.padding(start = (it.level * 15 + 29).dp).clickable {
                                selectedState.value = it.id
                                onSubItemClick?.invoke(it.id)
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight(1f) makes the name fill the remaining width, which pushes the
                            // count to the row's end. This differs from the top list, where the
                            // count follows the name directly.
                            Text(
                                text = it.content,
                                modifier = Modifier.weight(1f).padding(),
                                color = if (selectedState.value == it.id) {
                                    // Child rows use their own pair of selected and unselected
                                    // colours, different from the top-level rows.
                                    Color(0xFF1F66FF)
                                } else {
                                    Color(0xA6000000)
                                },
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Text(
                                text = "(${it.totalSubLinkCount})",
                                color = if (selectedState.value == it.id) {
                                    Color(0xFF1F66FF)
                                } else {
                                    Color(0xA6000000)
                                },
                                fontSize = 14.sp,
                            )
                        }

                        // Uses the same condition as the recursion below, so the arrow shows
                        // exactly when expanding would reveal rows.
                        if (it.subList.isNotEmpty() && it.subList.any { sub -> sub.linkId.isNullOrEmpty() }) {
                            Image(
                                painter = painterResource(
                                    id = if (expandedState.value) R.mipmap.arrow_top else R.mipmap.arrow_bottom
                                ),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterStart).padding(
                                    start = (it.level + 29).dp
                                ).clickable {
                                    // Only this node's entry in the shared registry changes, and
                                    // its siblings are unaffected.
                                    expandedState.value = !expandedState.value
                                },
                            )
                        }
                    }

                    Divider(color = Color(0xFF979797), thickness = 0.5.dp)

                    if (it.subList.isNotEmpty() && it.subList.any { sub -> sub.linkId.isNullOrEmpty() } && expandedState.value) {
                        // Recursion follows the nesting of the data. The same selection state,
                        // registry and chosen depth go down every level. The wrapped callback does
                        // nothing when onSubItemClick is null.
                        StatuteClassificationScreenChildListScreen(
                            modifier = modifier,
                            selectedState = selectedState,
                            expandStatusList = expandStatusList,
                            subList = it.subList,
                            level = level,
                            onSubItemClick = { id -> onSubItemClick?.invoke(id) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one depth option for the popup. A click closes the popup, stores curLevel as the chosen
 * depth and then calls the listener, so the new depth is already in the caller's state when the
 * listener updates the registered nodes.
 */
@Composable
fun dropdownMenuItemTest(
    state: MutableState<Boolean>,
    curLevel: Int,
    maxExpandLevelStatus: MutableState<Int>,
    text: String,
    onItemClickListener: (Int) -> Unit
) {
    // This interaction source is shared with DropdownMenuItem so the item's pressed and focused
    // states can be read to colour the text.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val isPressed by mutableInteractionSource.collectIsPressedAsState()
    val isFocus by mutableInteractionSource.collectIsFocusedAsState()

    DropdownMenuItem(
        onClick = {
            state.value = false
            maxExpandLevelStatus.value = curLevel
            onItemClickListener(curLevel)
        },
        modifier = Modifier.width(150.dp),
        enabled = true,
        interactionSource = mutableInteractionSource,
    ) {
        // Shows the marked icon only when this option equals the stored depth. When the stored
        // depth is within 1..maxLevelCanExpand, exactly one option is marked.
        Image(
            painter = painterResource(
                id = if (curLevel == maxExpandLevelStatus.value) {
                    R.mipmap.icon_contain_affiliates
                } else {
                    R.mipmap.icon_check_normal
                }
            ),
            contentDescription = "$curLevel"
        )

        // The label turns red while the item is pressed or focused and is black otherwise.
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = if (isPressed || isFocus) Color.Red else Color.Black
        )
    }
}
