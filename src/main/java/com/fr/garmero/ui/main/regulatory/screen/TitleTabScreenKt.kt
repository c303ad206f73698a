/*
 * Builds three Compose pieces: a paged list screen, a title line for a result row, and a draggable
 * floating tool button. RegulatoryPointsContentScreen turns LiveData and Flow values from two view
 * models into Compose State, keeps a few holders with remember, and logs scroll direction while
 * the list moves. It then passes all of that, with the caller's states and callbacks, to one
 * helper that fills the LazyColumn. ItemSearchResultLayout turns markup in a row's title and
 * reference number into spans on a platform TextView. FloatButton stores its position in two
 * remembered float states, moves them during a drag, snaps sideways on release, and places
 * optional content relative to that spot.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log
import android.widget.TextView
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.rounded.Article
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.Link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.yechaoa.yutilskt.DisplayUtil
import kotlin.math.roundToInt

/**
 * The defaults call viewModel(), so a caller that passes nothing gets instances from the current
 * ViewModelStoreOwner, shared with other users of that owner. Every value built below goes into
 * regulatoryPointsContentScreenLambda46, which also gets the LazyListScope and so decides what the
 * list shows.
 */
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
    // observeAsState yields null until the LiveData first emits, so each of these states is
    // nullable downstream.
    val selectedProjectIdState = regulatoryPointViewModel.selectedProjectIdLiveData.observeAsState()
    val lazyListState = rememberLazyListState()
    // These flags survive recomposition but not a configuration change; they are read and written
    // inside the list-building helper.
    val isFirstLoad = remember { mutableStateOf(true) }
    val loadMoreFlag = remember { mutableStateOf(false) }
    val regulatoryPointRespBeanState = regulatoryPointViewModel.regulatoryPointRespBeanState
    // collectAsLazyPagingItems subscribes to the paging flow, and pages load as the list asks for
    // items.
    val items = regulatoryPointRespBeanState.collectAsLazyPagingItems()
    val loadingState = regulatoryPointViewModel.loadingFlow.collectAsState()
    val commonOrgListState = unitSearchViewModel.commonOrgList.observeAsState()
    val orgListState = unitSearchViewModel.orgList.observeAsState()
    val addUnitState = unitSearchViewModel.addUnit.observeAsState()
    // The list is seeded once, at first composition, with only the selected entries of addUnit, or
    // left empty if addUnit has no value yet. Since remember has no key, later addUnit changes do
    // not refill it.
    val list = remember { addUnitState.value?.filter { it.isSelected }?.toMutableStateList() ?: mutableStateListOf() }
    val orgListSavedState = rememberSaveable { orgListState }
    val selectedTagFlowState = regulatoryPointViewModel.selectedTagFlow.collectAsState()
    val tabDataState = regulatoryPointViewModel.regulatoryPointTabDataLiveData.observeAsState()
    val organizationStrFlowState = regulatoryPointViewModel.organizationStrStateFlow.collectAsState()
    // The scope belongs to this composable, so coroutines started in it stop when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // This block composes only while a drag or fling is active. When scrolling stops it leaves
    // composition, which runs the onDispose log and drops the remembered scrollOffset and
    // lastIndex. The next scroll starts fresh from the list's position at that moment.
    if (lazyListState.isScrollInProgress) {
        // Keyed on Unit, the effect starts once per scroll session, not on every frame.
        DisposableEffect(Unit) {
            Log.d("TagDetailScreen", "start scroll")
            onDispose {
                Log.d("TagDetailScreen", "stop scroll " + lazyListState.firstVisibleItemIndex)
            }
        }

        // Both values start from the list position when scrolling began, and each recomposition
        // overwrites them, so each check compares against the previous frame.
        var scrollOffset by remember { mutableStateOf(lazyListState.firstVisibleItemScrollOffset) }
        var lastIndex by remember { mutableStateOf(lazyListState.firstVisibleItemIndex) }
        // Reading layoutInfo and the first-visible fields here makes this composable recompose on
        // every scroll frame.
        val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
        // The guard is needed because first() throws on an empty list, for example before any item
        // is laid out.
        if (visibleItemsInfo.isNotEmpty()) {
            val currentFirstVisibleItem = lazyListState.firstVisibleItemIndex
            XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
            val currentFirstVisibleItemOffset = lazyListState.firstVisibleItemScrollOffset
            Log.d("TagDetailScreen", "currentFirstVisibleItem $currentFirstVisibleItem")
            Log.d("TagDetailScreen", "lastFirstVisibleItemIndex $lastIndex")
            // Scroll direction comes from the first visible index, or from the offset when the index is unchanged
            if (currentFirstVisibleItem != lastIndex) {
                // Example: the first visible index moving from 5 to 3 takes the first branch,
                // meaning earlier items came into view.
                if (currentFirstVisibleItem < lastIndex) {
                    Log.d("TagDetailScreen", "向下滑动↓")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑")
                }
                // The offset is reset together with the index, so the next offset comparison is
                // made within the same item.
                lastIndex = currentFirstVisibleItem
                scrollOffset = currentFirstVisibleItemOffset
            } else {
                // Example: an offset of 40 last frame and 25 now gives -15, the first branch. A
                // difference of zero goes to the else branch.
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
    // The background is drawn across the full size, so the color also shows behind a short or
    // empty list.
    val lazyListColors = Color(4293718264)
    val modifier = lazyListModifier.background(lazyListColors)
    // The content lambda passes this, the LazyListScope, as the last argument so the helper can
    // emit items.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        content = { regulatoryPointsContentScreenLambda46(isFirstLoad, keyWordStrState, titleStrState, pointTagStrState, organizationStrFlowState, list, items, selectedProjectIdState, loadingState, loadMoreFlag, regulatoryPointViewModel, isResetPointTag, lazyListState, commonOrgListState, orgListSavedState, unitSearchViewModel, mShowMoreOrganizationDialogAction, addUnitState, tabDataState, selectedTagFlowState, coroutineScope, onItemClick, selectedTagState, this) }
    )
}

// Builds the title line of a search result item: highlighted title, reference number and tag names.
@Composable
fun ItemSearchResultLayout(row: RegulatoryPointRespBean.Row) {
    // The Context comes from composition and is used only to build the TextView.
    val context = LocalContext.current
    Column {
        // factory builds the TextView once; update runs after it and again when row changes,
        // rebuilding the spans on the same view, so both blocks must be kept in step. Example: <em
        // class="cf40">x</em> becomes <font color="#ff4400">x</font>, which compact fromHtml turns
        // into a colored span. A null field becomes an empty string first.
        AndroidView(
            factory = {
                // Search hits arrive as <em class="cf40">; turn them into orange <font color> tags
                val titleSpanned = HtmlCompat.fromHtml(
                    row.title.orEmpty()
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val referenceNoSpanned = HtmlCompat.fromHtml(
                    row.referenceNo.orEmpty()
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val view = TextView(context)
                val utils = SpanUtils.with(view)
                if (!row.title.isNullOrBlank()) {
                    // The blank test uses the raw field, not the converted text, so a title made
                    // only of markup is still appended, followed by the separator.
                    utils.append(titleSpanned).append(" | ")
                }
                if (!row.referenceNo.isNullOrBlank()) {
                    utils.append(referenceNoSpanned).append(" | ")
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                val tags = row.tags
                if (!tags.isNullOrEmpty()) {
                    // Tag names are joined in list order, so tags A and B give "A、B"; with no tags
                    // nothing follows the last separator.
                    utils.append(tags.map { tag -> tag.name }.joinToString("、"))
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF3F3F3F")).setBold().create()
                view.textSize = 12f
                view.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                view
            },
            update = {
                val titleSpanned = HtmlCompat.fromHtml(
                    row.title.orEmpty()
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val referenceNoSpanned = HtmlCompat.fromHtml(
                    row.referenceNo.orEmpty()
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val view = it
                val utils = SpanUtils.with(view)
                if (!row.title.isNullOrBlank()) {
                    utils.append(titleSpanned).append(" | ")
                }
                if (!row.referenceNo.isNullOrBlank()) {
                    utils.append(referenceNoSpanned).append(" | ")
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                val tags = row.tags
                if (!tags.isNullOrEmpty()) {
                    utils.append(tags.map { tag -> tag.name }.joinToString("、"))
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF3F3F3F")).setBold().create()
                view.textSize = 12f
                view.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
            }
        )
    }
}

// Draggable floating button that snaps to the nearer screen side and can fan out extra content.
@Composable
fun FloatButton(
    isExpand: Boolean = false,
    selectedFloatButtonIndex: State<Int>,
    expandContent1: @Composable (() -> Unit)? = null,
    expandContent2: @Composable (() -> Unit)? = null,
    expandContent3: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    onClick1: () -> Unit,
    onClick2: () -> Unit,
    onClick3: () -> Unit
) {
    // BoxWithConstraints supplies maxWidth, which the side snap and the left or right tests below
    // depend on.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val density = LocalDensity.current

        // 按钮大小 和 边距
        val buttonSize = 60.dp
        val buttonRound = 7.dp
        val buttonRoundedShape = RoundedCornerShape(buttonRound)
        val initX = 10.dp

        // 这里是水平贴边的动画
        val offsetX = remember { mutableFloatStateOf(with(density) { initX.roundToPx() }.toFloat()) }
        // offsetX is the target position and offsetRealX springs toward it, so drag moves and
        // snaps both reach the screen through a high-stiffness animation instead of jumping.
        val offsetRealX = animateFloatAsState(
            offsetX.floatValue,
            spring(
                stiffness = Spring.StiffnessHigh
            ),
            label = "goToSideX"
        )

        // 这里是Y轴拖动
        val initY = 20.dp
        // The vertical position follows the drag directly, with no animation and no snap.
        val offsetY = remember { mutableFloatStateOf(with(density) { initY.roundToPx() }.toFloat()) }

        // 边缘回弹
        val resetSide = remember(this, density) {
            {
                // 往哪里弹
                offsetX.floatValue = if (offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f) {
                    // 这里是屏幕左侧 让它贴左侧
                    with(density) { (0.dp + initX * 2).roundToPx() }.toFloat()
                } else {
                    // 这里是屏幕右侧 让它贴右侧
                    with(density) { (maxWidth - buttonSize - initX * 2).roundToPx() }.toFloat()
                }
            }
        }
        // The offset lambda reads state in the layout phase, so position changes move the button
        // without recomposing it.
        val dragModifier = Modifier
            .offset {
                IntOffset(
                    offsetRealX.value.roundToInt(),
                    offsetY.floatValue.roundToInt()
                )
            }
            .pointerInput(Unit) {
                // On release, resetSide compares offsetX with half of (maxWidth - buttonSize).
                // Example: maxWidth 360dp gives a split at 150dp. A button at 100dp snaps to 20dp
                // (initX * 2), and one at 200dp snaps to 360 - 60 - 20 = 280dp. pointerInput(Unit)
                // keeps one gesture coroutine; it reads remembered state holders, so it sees
                // current values.
                detectDragGestures(
                    onDragEnd = {
                        // 这里 防止不靠边
                        resetSide()
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // Consuming the change keeps parents from also handling the drag. Deltas are
                    // added without bounds, and only the horizontal axis is corrected at drag end.
                    offsetX.floatValue += dragAmount.x
                    offsetY.floatValue += dragAmount.y
                }
            }
        // The offset comes first in the chain, so the shadow, clip, background and click area all
        // move with the button. The shadow is applied before clip, so clipping does not cut it
        // off.
        val boxModifier = dragModifier
            .shadow(5.dp, shape = buttonRoundedShape)
            .clip(buttonRoundedShape)
            .background(Color(0x4F4F4F66))
            .clickable {
                onClick()
            }
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .wrapContentSize()
            )
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .wrapContentSize()
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Index 1 shows a two-button stack (filter, check) wired to onClick1 and onClick2;
                // any other value shows three (sort, article, link) and adds onClick3. In both,
                // only the top button rounds its top corners and only the last rounds its bottom,
                // so the stack reads as one rounded block.
                if (selectedFloatButtonIndex.value == 1) {
                    Button(
                        onClick = onClick1,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = buttonRound,
                            topEnd = buttonRound,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.FilterAlt,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }

                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    Button(
                        onClick = onClick2,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = buttonRound,
                            bottomEnd = buttonRound
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Check,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                } else {
                    Button(
                        onClick = onClick1,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = buttonRound,
                            topEnd = buttonRound,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.Sort,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    // The middle button has square corners because it sits between two dividers.
                    Button(
                        onClick = onClick2,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Article,
                            "tool",
                            tint = Color(0xFF0F9EC8),
                        )
                    }
                    Divider(
                        modifier = Modifier.width(
                            48.dp
                        ), color = Color(0xEEEEEEEE), thickness = 0.5.dp
                    )
                    Button(
                        onClick = onClick3,
                        modifier = Modifier.size(48.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = buttonRound,
                            bottomEnd = buttonRound
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White,
                        ),
                    ) {
                        Icon(
                            Icons.Rounded.Link,
                            "tool",
                            tint = Color(0xFF0F9EC8)
                        )
                    }
                }
            }
        }
        // The expand section, with its animations, is composed only when at least one content slot
        // is given.
        if (expandContent1 != null || expandContent2 != null || expandContent3 != null) {
            // 1 when the button sits on the left half, -1 on the right half
            val direction =
                if (offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f) 1 else -1

            // Collapsing only fades the contents to zero alpha and slides them back; they stay
            // composed.
            val alpha = animateFloatAsState(if (isExpand) 1.0f else 0f)
            // These offsets are raw pixels, not dp. Example: expanded on the left half, offset1 is
            // (100, 100); on the right half it is (-100, 100).
            val offset1 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction * 100,
                        y = 100
                    ) else IntOffset.Zero
                )
            // 第2个 button
            val offset2 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction * 100,
                        y = 50
                    ) else IntOffset.Zero
                )
            // 第3个 button
            val offset3 =
                animateIntOffsetAsState(
                    if (isExpand) IntOffset(
                        x = direction * 100,
                        y = 200
                    ) else IntOffset.Zero
                )
            // This is the same left-half test as direction and resetSide. It uses the target
            // offsetX, not the animated value, so during a snap the contents already sit on the
            // new side.
            val isSelectDx = offsetX.floatValue < with(density) { (maxWidth - buttonSize).roundToPx() } / 2f

            // On the left, 1f shifts the anchor one button width to the right; on the right, -0f
            // adds nothing, so the anchor stays at the button's left edge.
            val dxOffset = if (isSelectDx) {
                1f
            } else {
                -0f
            }

            // Example at density 2 on the left half: offsetX 40px and offsetY 40px give an anchor
            // of (40 + 120, 40 + 60) = (160, 100). With offset1 expanded, the first content sits
            // at (260, 200).
            val offset0 = IntOffset(
                x = offsetX.floatValue.roundToInt() + with(density) { (buttonSize * dxOffset).roundToPx() },
                y = offsetY.floatValue.roundToInt() + with(density) {
                    (buttonSize / 2f).roundToPx()
                }
            )
            if (expandContent1 != null) {
                // Each content box is a sibling of the button inside BoxWithConstraints, so its
                // offset counts from the top-left of the full-size box, not from the button.
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset1.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent1()
                }
            }
            if (expandContent2 != null) {
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset2.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent2()
                }
            }
            if (expandContent3 != null) {
                Box(
                    modifier = Modifier
                        .offset { offset0 + offset3.value }
                        .alpha(alpha.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    expandContent3()
                }
            }
        }
    }
}
