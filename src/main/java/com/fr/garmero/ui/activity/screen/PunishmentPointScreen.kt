/*
 * Builds the Compose UI of a regulatory point search. It has a title tab bar, a scrollable row of
 * point-group tabs, and a lazy column that stacks search-condition rows, filter switches, a paged
 * result list and the card for each result. PointContentScreen collects the
 * PunishmentPointViewModel's paging, loading and selected-tag flows once, then hands them, with a
 * CaseViewModel and the caller's State objects, to the private LazyListScope builder that decides
 * which items appear. The search rows here share one reset flag held in a remembered MutableState:
 * each field clears itself while the flag is set and sets it back to false as soon as the user
 * types. Result cards and switches are Android Views hosted through AndroidView, with HTML
 * highlights turned into spans whose first-line indent leaves room for badges overlaid on the
 * text. Small private setters and thin composable wrappers at the end forward their arguments
 * unchanged to the public composables.
 */
package com.fr.garmero.ui.activity.screen

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.util.XLogUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.widget.TextField
import com.kyleduo.switchbutton.SwitchButton
import com.yechaoa.yutilskt.DisplayUtil
import kotlin.jvm.internal.Ref

/**
 * Title bar with three fixed tabs centred between 53dp side paddings, and a back IconButton drawn
 * over the start of the same Box. The selected index lives only in this composable and starts at
 * 0. It is reported to selectedTagIndexAction as 0, 1 or 2 on each tap, and the caller has no way
 * to set it. When this composable leaves composition and comes back, the remembered index is lost
 * and the first tab is selected again.
 */
@Composable
fun PunishmentPointTitleScreen(
    selectedTagIndexAction: (tagIndex: Int) -> Unit,
    backAction: () -> Unit,
) {
    val selectedTabIndexState = remember {
        mutableStateOf(0)
    }

    // A state list, so changing its labels recomposes the tabs; a label's position in this list is
    // the index passed to selectedTagIndexAction.
    val listState = remember {
        mutableStateListOf("处罚要点", "首罚要点", "高频要点")
    }

    Box {
        Row(
            modifier = Modifier
                .padding(horizontal = 53.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // Transparent TabRow with the divider removed; its default indicator is replaced by a
            // 3dp bar placed by tabIndicatorOffset.
            TabRow(
                selectedTabIndex = selectedTabIndexState.value,
                containerColor = Color.Transparent,
                contentColor = Color(0xFF2C68FF),
                indicator = { tabPositions ->
                    if (selectedTabIndexState.value < tabPositions.size) {
                        // The bound check above keeps tabPositions from being indexed past its end
                        // on a frame where fewer tabs are measured than the selected index. The
                        // 48dp given to tabIndicatorOffset is trimmed from each side of the tab
                        // width. A 120dp tab therefore gets a 24dp bar, and a tab of 96dp or less
                        // leaves no visible bar.
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(
                                    tabPositions[selectedTabIndexState.value],
                                    48.dp)
                                .height(3.dp)
                                .background(Color(0xFF2C68FF)),
                        )
                    }
                },
                divider = {}
            ) {
                // A tap first stores the index locally, which moves the indicator and bolds that
                // label, then reports the same index to the caller.
                listState.forEachIndexed { index, s ->
                    Tab(
                        selected = index == selectedTabIndexState.value,
                        onClick = {
                            selectedTabIndexState.value = index
                            selectedTagIndexAction(index)
                        },
                        selectedContentColor = Color(0xFF2C68FF),
                        unselectedContentColor = Color(0xD95F6A82)
                    ) {
                        Text(
                            text = s,
                            fontWeight = if (index == selectedTabIndexState.value) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }


        }

        // Declared after the Row, so it draws above the tab row; its onClick is backAction, called
        // with no arguments.
        IconButton(onClick =  backAction, content = PunishmentPointScreenLambdas.`lambda-2`)
    }
}

// Horizontal tab row of point groups: an "all points" button, the scrollable
// group tabs (with scroll-direction logging) and a trailing action button.
@Composable
fun PointTabScreen(
    selectedTagState: State<String>,
    regulatoryPointGroups: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData> = emptyList(),
    lazyListState: LazyListState,
    onSelectedGroup:(groupId:Int?,groupName:String)->Unit,
    onSetAction: () -> Unit) {
    // SpaceBetween pins the all-points button to the start and the settings icon to the end. The
    // group LazyRow, weighted 1f, takes the space between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selecting it reports a null groupId with the name 全部要点. It is highlighted (dark
        // container, white text) only while selectedTagState holds exactly that string, so the
        // caller has to store the same literal for the highlight to follow.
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
            // The first group in the list gets no button in this row; with four groups, three
            // buttons appear. The whole group row, including this scroll logging, is skipped when
            // the list is empty.
            val regulatoryPointGroupDatas = regulatoryPointGroups.drop(1)
            // Runs only while the LazyRow is scrolling. When scrolling stops, this branch leaves
            // composition: the DisposableEffect logs dispose, and the remembered last index and
            // offset are discarded. The next scroll therefore starts from fresh values. Nothing in
            // this block changes the layout; it only logs.
            if (lazyListState.isScrollInProgress) {
                // Keyed on Unit, so start scroll is logged once each time the branch enters
                // composition, not on every frame of the scroll.
                DisposableEffect(Unit) {
                    Log.d(
                        "TagDetailScreen",
                        "start scroll"
                    )
                    onDispose {
                        Log.d("TagDetailScreen","dispose")
                    }
                }
                // Seeded with the row's position at the moment scrolling began, then updated below
                // on each recomposition during the scroll.
                var lastScrollOffset by remember {
                    mutableStateOf(lazyListState.firstVisibleItemScrollOffset)
                }
                var lastFirstVisibleItemIndex by remember {
                    mutableStateOf(lazyListState.firstVisibleItemIndex)
                }
                val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
                if (visibleItemsInfo.isNotEmpty()) {
                    val currentFirstVisibleItem = lazyListState.firstVisibleItemIndex
                    // Logs the first visible item's layout info through XLog, in addition to the
                    // Logcat lines that follow.
                    XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
                    val currentScrollOffset = lazyListState.firstVisibleItemScrollOffset

                    Log.d("TagDetailScreen", "currentFirstVisibleItem " + currentFirstVisibleItem)
                    Log.d("TagDetailScreen", "lastFirstVisibleItemIndex " + lastFirstVisibleItemIndex)
                    // A change of first visible index decides the direction by index. Moving from
                    // index 5 to 3 logs the ↓ message, and from 3 to 5 logs ↑. Both stored values
                    // are then refreshed, so the next comparison is against this frame.
                    if (currentFirstVisibleItem != lastFirstVisibleItemIndex) {
                        if (currentFirstVisibleItem < lastFirstVisibleItemIndex) {
                            Log.d("TagDetailScreen", "向下滑动↓")
                        } else {
                            Log.d("TagDetailScreen", "向上滑动↑")
                        }
                        lastFirstVisibleItemIndex = currentFirstVisibleItem
                        lastScrollOffset = currentScrollOffset
                    } else {
                        // With the same first item, the pixel offset decides. An offset of 40
                        // followed by 25 gives a diff of -15 and logs ↓ with -15. A diff of 0
                        // falls into the ↑ branch.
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
            // Uses the caller's lazyListState, which is what lets the scroll tracking above
            // observe this row.
            LazyRow(
                modifier = Modifier
                    .weight(1f),
                state = lazyListState
            ) {

                // Each button reports its group's id and name. The highlight compares
                // selectedTagState with groupName, not with the id, so two groups sharing a name
                // are both highlighted when either is chosen.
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
                        // A missing name is displayed as 无名, but the item's own groupName is what
                        // gets compared and reported.
                        Text(item.groupName ?: "无名");
                    }
                }
            }
        }
        // The settings icon forwards taps to onSetAction and has no content description.
        IconButton(onClick = { onSetAction() }) {
            Icon(
                Icons.Filled.Settings,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}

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
    // Whether the search conditions are expanded. It starts true, so the full editable rows show
    // when the screen opens. It reaches pointContentScreen as isExpandSearchCondition and is
    // handed on to MoreConditionItemContent and PointContentScreenItem12.
    val state: MutableState<Boolean> = remember { mutableStateOf(true) }
    // The reset flag travels in an ObjectRef so every search item gets the same holder. The holder
    // object is rebuilt on each composition, but its element is the remembered state, so the flag
    // survives recomposition and starts false.
    var ref = Ref.ObjectRef<MutableState<Boolean>>()
    ref.element = remember { mutableStateOf(false) }
    // Paging rows, the loading flag and the selected group name are collected here once and read
    // by the items that pointContentScreen adds.
    val items = punishmentPointViewModel.regulatoryPointRespBeanState.collectAsLazyPagingItems()
    val loadingState = punishmentPointViewModel.loadingFlow.collectAsState()
    val selectedTagState = punishmentPointViewModel.selectedTagFlow.collectAsState()
    // A single LazyColumn holds the whole body, so the search rows scroll together with the
    // results.
    LazyColumn {
        // Called on the LazyColumn's list scope, so the function adds its items inside this
        // column.
        pointContentScreen(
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
            selectedTagState,
            )
    }


}

/**
 * Adds items in a fixed order. First the organization-type row. Then the search-condition rows:
 * every editable row while expanded, only the filled ones while collapsed. Then a more-conditions
 * item when collapsed, two items that are always present, and finally either the paged results or
 * a conditional item when there are none. It runs inside LazyColumn's content lambda, so a change
 * in any state read here rebuilds the item list.
 */
private fun LazyListScope.pointContentScreen(
    isExpandSearchCondition: MutableState<Boolean>,
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    model: CaseViewModel,
    items: LazyPagingItems<RegulatoryPointRespBean.Row>,
    pointViewModel: PunishmentPointViewModel,
    loadingState: State<Boolean>,
    onOrganizationTypeSetAction: () -> Unit,
    isReset: Ref.ObjectRef<MutableState<Boolean>>,
    isResetPointTag: MutableState<Boolean>,
    onRegulatoryAgenciesSetAction: (String) -> Unit,
    selectedRootTagState: State<Int>,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    selectedTagGroupIdTagState: State<Int>,
    isEffectiveState: State<Boolean>,
    goDetailAction: (Int) -> Unit,
    selectedTagState: State<String>,
) {
    // Always the first item, whatever the expand state.
    item {
        OriginalTypeLayout(pointViewModel, onOrganizationTypeSetAction)
    }
    // Expanded: every condition row is shown, even when empty. Several helpers here return a
    // composable lambda that is invoked at once with ().
    if (isExpandSearchCondition.value) {
        item {
            PointContentScreenItem2(keyWordStrState, isReset, pointViewModel)
        }
        item {
            PointContentTitleSearchItem(titleStrState, isReset, pointViewModel)()
        }
        item {
            PointContentImportantPointItem(pointTagStrState, isReset, isResetPointTag, pointViewModel)()
        }
        item {
            PointContentRegulatoryAgenciesItem(model, onRegulatoryAgenciesSetAction)()
        }
    } else {
        // Show only the conditions that are set; with none set, show the keyword item alone
        if (keyWordStrState.value.isNotEmpty() || titleStrState.value.isNotEmpty() || pointTagStrState.value.isNotEmpty() || model.caseOrganizationText.value.isNullOrEmpty().not()) {
            // Each filled condition gets its Copy variant. For example, a keyword and a title with
            // no tag and no agency give exactly two items.
            if (keyWordStrState.value.isNotEmpty()) {
                item {
                    PointContentKeyWordItemCopy(keyWordStrState, isReset, pointViewModel)()
                }
            }
            if (titleStrState.value.isNotEmpty()) {
                item {
                    PointContentTitleSearchItemCopy( titleStrState, isReset, pointViewModel)()
                }
            }
            if (pointTagStrState.value.isNotEmpty()) {
                item {
                    PointContentImportantPointItemCopy(pointTagStrState, isReset, isResetPointTag, pointViewModel)()
                }
            }
            // The agency text is read straight from the LiveData value, so null and an empty
            // string both count as not set.
            if (model.caseOrganizationText.value.isNullOrEmpty().not()) {
                item {
                    RegulatoryAgencies(model, onRegulatoryAgenciesSetAction)
                }
            }
        } else {
            item {
                PointContentKeyWordItem(keyWordStrState, isReset, pointViewModel)()
            }
        }
    }
    // Shown only while collapsed, and given the same expand flag that chose the branch above.
    if (isExpandSearchCondition.value.not()) {
        item {
            MoreConditionItemContent(isExpandSearchCondition).content(this)
        }
    }
    // Always present. It receives the expand flag, the shared reset state itself (isReset.element)
    // and every condition state.
    item {
        PointContentScreenItem12(
            isExpandSearchCondition,
            isReset.element,
            pointViewModel,
            model,
            selectedRootTagState,
            isFirstPunishAndHighFrequencyState,
            selectedTagGroupIdTagState,
            isEffectiveState,
            keyWordStrState,
            titleStrState,
            pointTagStrState
        )(this)
    }
    // Also always present. It receives the view models, the filter states and the three text
    // states, but not the reset flag.
    item {
        PointContentScreenItem13(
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
    // These logs run each time the item list is rebuilt. They report the three values that choose
    // between the results branch and the empty branch below.
    XLogUtil.e("items.itemCount" + items.itemCount)
    XLogUtil.e("selectedProjectIdLiveData.value.isNullOrBlank()" + pointViewModel.selectedProjectIdLiveData.value.isNullOrBlank().not())
    XLogUtil.e("loadingState.value" + loadingState.value.not())
    // Rows loaded: a header item first, then one item per loaded position, then a footer while the
    // next page is appending.
    if (items.itemCount > 0) {
        item {
            PointContentScreenItem14(items)
        }
        // Keys come from each row's id so item state follows rows as pages load. LazyColumn
        // requires keys to be unique, so two loaded rows with the same id would make it throw.
        // Content type follows the row's type field.
        items(
            count = items.itemCount,
            key = items.itemKey { it.id },
            contentType = items.itemContentType { it.type }
        ) {
            // The lambda parameter is the position. PointContentScreenItem17 gets that index
            // together with the whole LazyPagingItems.
            PointContentScreenItem17(it, items, goDetailAction)
        }

        // Only the append state adds the footer; refresh and prepend loading add nothing here.
        if (items.loadState.append == LoadState.Loading) {
            item {
                PunishmentPointScreenLambdas.`lambda-6`(this)
            }
        }
    } else {

        // With no rows, PointContentScreenItem18 is added only when a project id has been chosen
        // and loading has finished. Before a project is chosen, or while loading, nothing follows
        // the fixed items.
        if (pointViewModel.selectedProjectIdLiveData.value.isNullOrBlank()
                .not() && loadingState.value.not()
        ) {
            item {
                PointContentScreenItem18(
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
 * Writes one line from five Text pieces, with the two counts in orange between fixed phrases. The
 * counts are shown exactly as given, with no formatting or checks. For example, 1301 and 32805
 * produce 共1301处罚要点，32805条公开案例.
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

/**
 * Card for one result row. It shows a highlighted content paragraph with badges overlaid at its
 * start, then a grey line of title, reference number and tags, an optional box previewing related
 * penalty cases, and a closing divider. rank is the row's position and matters only when the root
 * tag is 2, where positions 0 to 2 get the images ic_top_1 to ic_top_3. The text blocks are
 * TextViews inside AndroidView because their content arrives as HTML, which HtmlCompat turns into
 * spans.
 */
@Composable
fun ItemPunishmentPointResultLayout(
    rank: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (Int) -> Unit,
    model: PunishmentPointViewModel = viewModel(),
) {
    // Collected from the view model, so a change of root tag recomposes every card and updates
    // both the overlay and the text indent.
    val selectedRootTagState = model.selectedRootTagStateFlow.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 0.dp),
    ) {
        // The Box stacks the badge Row on top of the TextView at the top-start corner. The
        // TextView's first-line indent is what keeps the badges from covering the text.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Newlines become spaces so the paragraph flows within the two-line limit. em tags
            // become font tags, and class cf40 becomes color #ff4400, which HtmlCompat renders as
            // coloured text. For example, <em class="cf40">x</em> becomes <font
            // color="#ff4400">x</font>. An em without that class ends up as an uncoloured font
            // tag.
            val htmlSource = item.content
                .replace("\n", " ")
                .replace("<em", "<font")
                .replace("</em>", "</font>")
                .replace("class=\"cf40\"", "color=\"#ff4400\"")
            // The parsed Spanned is cached per HTML string, so recompositions with the same
            // content do not parse again.
            val htmlDescription = remember(htmlSource) {
                HtmlCompat.fromHtml(htmlSource, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // factory builds the TextView once and attaches the click listener. update reruns the
            // styling and the spans on recomposition, reading the current htmlDescription and root
            // tag, so new content or a new root tag reaches the existing view. Line height is
            // applied only on API 28 and above, where TextView.setLineHeight exists.
            AndroidView(factory = {ctx->
                val tv = TextView(ctx)
                tv.maxLines = 2
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.textSize = 14F
                tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tv.setLineHeight(
                        DisplayUtil.dp2px(22f)
                    )
                }
                SpanUtils.with(tv)
                    .append(htmlDescription)
                    .setLeadingMargin(resultBadgeLeadingMargin(selectedRootTagState.value, rank, item),0)
                    .create()
                tv.setOnClickListener {
                    // 点击的时候跳转
                    goDetailAction(item.id)
                }
                tv
            }, update = {
                it.textSize = 14F
                it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.setLineHeight(
                        DisplayUtil.dp2px(22f)
                    )
                }
                SpanUtils.with(it)
                    .append(htmlDescription)
                    .setLeadingMargin(resultBadgeLeadingMargin(selectedRootTagState.value, rank, item),0)
                    .create()
            })

            // Overlay order is ranking image, then 失效, 首罚, 高频. A later status badge gets 4dp start
            // padding only when an earlier status badge is present. This matches the per-badge
            // sums reserved by resultBadgeLeadingMargin.
            Row() {
                // A ranking image of 18.75dp (15dp × 1.25) plus the 6dp spacer takes 24.75dp,
                // inside the 26dp that resultBadgeLeadingMargin reserves for it. Ranks 3 and above
                // get no image.
                if (selectedRootTagState.value == 2) {
                    when (rank) {
                        0 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_1),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }

                        1 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_2),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }

                        2 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_3),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }
                    }
                }

                // status is compared with the exact string Invalid; any other value, including a
                // different letter case, shows no badge.
                if (item.status == "Invalid") {
                    Text(
                        text = "失效",
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0x47D90000), Color(0x47D90000))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0x1AD90000))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                        color = Color(0xFFD90000),
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }

                // firstPunish and highFrequency show their badges only when equal to 1; every
                // other value is treated as off.
                if (item.firstPunish == 1) {
                    Text(
                        text = "首罚",
                        modifier = Modifier
                            .padding(top = 1.dp, start = if (item.status == "Invalid") 4.dp else 0.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0xFFDE4149), Color(0xFFDE4149))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0xFFDE4149))
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        color = Color.White,
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }

                if (item.highFrequency == 1) {
                    Text(
                        text = "高频",
                        modifier = Modifier
                            .padding(top = 1.dp, start = if (item.status == "Invalid" || item.firstPunish == 1) 4.dp else 0.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0xFF0FADE9), Color(0xFF0FADE9))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0xFF0FADE9))
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        color = Color.White,
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }
            }

        }

        // Grey 12sp line with 7dp top padding and at most two lines. Title and reference number
        // get the same em-to-font rewrite as the paragraph, and the factory/update split works the
        // same way: build once, then rebuild the spans on every recomposition.
        AndroidView(
            factory = {context->
                val tv2 = TextView(context)
                tv2.maxLines = 2
                tv2.ellipsize = TextUtils.TruncateAt.END
                tv2.textSize = 12F
                tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                tv2.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tv2.setLineHeight(
                        DisplayUtil.dp2px(16f)
                    )
                }
                val title = HtmlCompat.fromHtml(
                    item.title
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val documentNumber = HtmlCompat.fromHtml(
                    item.referenceNo
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val span = SpanUtils.with(tv2)
                span.apply {
                    // A blank title or reference number is skipped together with its separator.
                    // Tag names are joined with 、, so title A, reference B and tags x and y read A
                    // | B | x、y.
                    if (!item.title.isNullOrBlank())
                        this.append(title).append(" | ")
                    if (!item.referenceNo.isNullOrBlank())
                        this.append(documentNumber).append(" | ")

                    // Nothing else sets this view's text. Its content comes from create() at the
                    // end of the chain, after the grey colour and bold style are applied through
                    // SpanUtils.
                    this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                    if (!item.tags.isNullOrEmpty()) {
                        this@apply.append(
                            item.tags.map { it.name }.joinToString(separator = "、")
                        )
                    }
                }.setBold().create()
                tv2
            },
            update = {

                it.textSize = 12F
                it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                it.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.setLineHeight(
                        DisplayUtil.dp2px(16f)
                    )
                }
                val title = HtmlCompat.fromHtml(
                    item.title
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val documentNumber = HtmlCompat.fromHtml(
                    item.referenceNo
                        .replace("<em", "<font")
                        .replace("</em>", "</font>")
                        .replace("class=\"cf40\"", "color=\"#ff4400\""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val span = SpanUtils.with(it)
                span.apply {
                    if (!item.title.isNullOrBlank())
                        this.append(title).append(" | ")
                    if (!item.referenceNo.isNullOrBlank())
                        this.append(documentNumber).append(" | ")

                    this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                    if (!item.tags.isNullOrEmpty()) {
                        this@apply.append(
                            item.tags.map { it.name }.joinToString(separator = "、")
                        )
                    }
                }.setBold().create()
            }
        )
        // Three cases by count. With 0, only a 10dp gap is added. With 1 or 2, every entry of
        // relationPunishCasus is listed. With more than 2, two entries are previewed and a 共 N 条
        // 查看全部 line is added. For a count of 5, two previews show and the line reads 共5条.
        if (item.relationPunishCasusDetailCount > 0) {
            if (item.relationPunishCasusDetailCount > 2) {

                Column() {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .background(Color(0xFFF2F3F5))
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Only the first two entries are drawn here, whatever the list holds.
                        Column() {
                            // only the first two cases are previewed
                            val subRelationPunishCasus =
                                item.relationPunishCasus.take(2)
                            // A 13dp spacer goes between entries and never after the last, so two
                            // previews get one spacer.
                            subRelationPunishCasus.forEachIndexed { index, row ->
                                Column() {
                                    // Each case title gets the same highlight rewrite. It is
                                    // cached per title string by remember, which inside this loop
                                    // is tied to the entry's position in composition.
                                    val htmlSource1 = row.title.replace("\n", " ")
                                        .replace("<em", "<font")
                                        .replace("</em>", "</font>")
                                        .replace("class=\"cf40\"", "color=\"#ff4400\"")
                                    val htmlDescription1 = remember(htmlSource1) {
                                        HtmlCompat.fromHtml(htmlSource1, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    }
                                    Box(contentAlignment = Alignment.TopStart) {
                                        // A fixed 20dp first-line indent leaves room for the 16dp
                                        // ic_fa icon that the Image below draws over the start of
                                        // the text.
                                        AndroidView(factory = {context->
                                            val tv = TextView(context)
                                            tv.maxLines = 2
                                            tv.ellipsize = TextUtils.TruncateAt.END
                                            tv.textSize = 14F
                                            tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                tv.setLineHeight(
                                                    DisplayUtil.dp2px(22f)
                                                )
                                            }
                                            SpanUtils.with(tv)
                                                .append(htmlDescription1)
                                                .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                .create()
                                            tv
                                        }, update = {
                                            it.textSize = 14F
                                            it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                it.setLineHeight(
                                                    DisplayUtil.dp2px(22f)
                                                )
                                            }
                                            SpanUtils.with(it)
                                                .append(htmlDescription1)
                                                .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                .create()
                                        })

                                        Image(
                                            painter = painterResource(id = R.mipmap.ic_fa),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(top = 2.dp)
                                                .size(16.dp)
                                        )
                                    }
                                    // punishDate is reformatted by DateUtils from the yyyy-MM-dd
                                    // HH:mm:ss pattern to yyyy-MM-dd before the highlight rewrite.
                                    // A blank date drops both the date and its separator. A blank
                                    // organization adds nothing after the date's separator.
                                    AndroidView(
                                        factory = {context->
                                            val tv2 = TextView(context)
                                            tv2.maxLines = 2
                                            tv2.ellipsize = TextUtils.TruncateAt.END
                                            tv2.textSize = 12F
                                            tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            tv2.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                            val htmlTime = HtmlCompat.fromHtml(
                                                DateUtils.changeDateTypeFormStr(
                                                    row.punishDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                                                )
                                                    .replace("<em", "<font")
                                                    .replace("</em>", "</font>")
                                                    .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val punishOrganization = HtmlCompat.fromHtml(
                                                row.punishOrganization
                                                    .replace("<em", "<font")
                                                    .replace("</em>", "</font>")
                                                    .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val span = SpanUtils.with(tv2)
                                            span.apply {
                                                if (!row.punishDate.isNullOrBlank())
                                                    this.append(htmlTime).append(" | ")
                                                if (!row.punishOrganization.isNullOrBlank())
                                                    this.append(punishOrganization)

                                                this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            }.setBold().create()
                                            tv2
                                        },
                                        update = {
                                            it.textSize = 12F
                                            it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            it.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                            val htmlTime = HtmlCompat.fromHtml(
                                                DateUtils.changeDateTypeFormStr(
                                                    row.punishDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                                                )
                                                    .replace("<em", "<font")
                                                    .replace("</em>", "</font>")
                                                    .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val punishOrganization = HtmlCompat.fromHtml(
                                                row.punishOrganization
                                                    .replace("<em", "<font")
                                                    .replace("</em>", "</font>")
                                                    .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val span = SpanUtils.with(it)
                                            span.apply {
                                                if (!row.punishDate.isNullOrBlank())
                                                    this.append(htmlTime).append(" | ")
                                                if (!row.punishOrganization.isNullOrBlank())
                                                    this.append(punishOrganization)

                                                this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            }.setBold().create()
                                        }
                                    )

                                    if (index < subRelationPunishCasus.size - 1) {
                                        Spacer(Modifier.height(13.dp))
                                    }
                                }
                            }
                        }

                    }
                    // A 4dp gap, then the count line. Only 查看全部 is clickable, and it passes the
                    // row id to goDetailAction, the same call the paragraph makes when tapped.
                    Spacer(Modifier.height(4.dp))
                    Row() {
                        Text("共", color = Color(0xFF333333), fontSize = 12.sp)
                        Text(
                            item.relationPunishCasusDetailCount.toString(),
                            color = Color(0xFF165DFF),
                            fontSize = 12.sp
                        )
                        Text(" 条 ", color = Color(0xFF333333), fontSize = 12.sp)
                        Text(
                            "查看全部", modifier = Modifier
                                .clickable { // 点击的时候跳转
                                    goDetailAction(item.id)
                                },
                            color = Color(0xFF165DFF),
                            fontSize = 12.sp
                        )
                    }
                }
            } else {
                // The same preview box as above but without the count line, closed by a 9dp gap
                // instead.
                Column() {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .background(Color(0xFFF2F3F5))
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column() {
                            // Iterates the list itself rather than the count, so the number of
                            // entries drawn follows relationPunishCasus.size.
                            item.relationPunishCasus.forEachIndexed { index, row ->
                                Column() {
                                    val htmlSource1 = row.title.replace("\n", " ")
                                        .replace("<em", "<font")
                                        .replace("</em>", "</font>")
                                        .replace("class=\"cf40\"", "color=\"#ff4400\"")
                                    val htmlDescription1 = remember(htmlSource1) {
                                        HtmlCompat.fromHtml(htmlSource1, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    }
                                    Box(contentAlignment = Alignment.TopStart) {
                                        AndroidView(
                                            factory = { ctx ->
                                                val tv = TextView(ctx)
                                                tv.maxLines = 2
                                                tv.ellipsize = TextUtils.TruncateAt.END
                                                tv.textSize = 14F
                                                tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    tv.setLineHeight(
                                                        DisplayUtil.dp2px(22f)
                                                    )
                                                }
                                                SpanUtils.with(tv)
                                                    .append(htmlDescription1)
                                                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                    .create()
                                                tv
                                            },
                                            update = {
                                                it.textSize = 14F
                                                it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    it.setLineHeight(
                                                        DisplayUtil.dp2px(22f)
                                                    )
                                                }
                                                SpanUtils.with(it)
                                                    .append(htmlDescription1)
                                                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                    .create()
                                            }
                                        )

                                        Image(
                                            painter = painterResource(id = R.mipmap.ic_fa),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(top = 2.dp)
                                                .size(16.dp)
                                        )
                                    }
                                    AndroidView(factory = {context->
                                        val tv2 = TextView(context)
                                        tv2.maxLines = 2
                                        tv2.ellipsize = TextUtils.TruncateAt.END
                                        tv2.textSize = 12F
                                        tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                        tv2.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                        val htmlTime = HtmlCompat.fromHtml(
                                            DateUtils.changeDateTypeFormStr(
                                                row.punishDate,
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy-MM-dd"
                                            )
                                                .replace("<em", "<font")
                                                .replace("</em>", "</font>")
                                                .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val punishOrganization = HtmlCompat.fromHtml(
                                            row.punishOrganization
                                                .replace("<em", "<font")
                                                .replace("</em>", "</font>")
                                                .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val span = SpanUtils.with(tv2)
                                        span.apply {
                                            if (!row.punishDate.isNullOrBlank())
                                                this.append(htmlTime).append(" | ")
                                            if (!row.punishOrganization.isNullOrBlank())
                                                this.append(punishOrganization)

                                            this@apply.setForegroundColor(
                                                android.graphics.Color.parseColor(
                                                    "#FF7C7C7C"
                                                )
                                            )
                                        }.setBold().create()
                                        tv2
                                    },update = {
                                        it.textSize = 12F
                                        it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                        it.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                        val htmlTime = HtmlCompat.fromHtml(
                                            DateUtils.changeDateTypeFormStr(
                                                row.punishDate,
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy-MM-dd"
                                            )
                                                .replace("<em", "<font")
                                                .replace("</em>", "</font>")
                                                .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val punishOrganization = HtmlCompat.fromHtml(
                                            row.punishOrganization
                                                .replace("<em", "<font")
                                                .replace("</em>", "</font>")
                                                .replace("class=\"cf40\"", "color=\"#ff4400\""),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val span = SpanUtils.with(it)
                                        span.apply {
                                            if (!row.punishDate.isNullOrBlank())
                                                this.append(htmlTime).append(" | ")
                                            if (!row.punishOrganization.isNullOrBlank())
                                                this.append(punishOrganization)

                                            this@apply.setForegroundColor(
                                                android.graphics.Color.parseColor(
                                                    "#FF7C7C7C"
                                                )
                                            )
                                        }.setBold().create()
                                    })

                                    if (index < item.relationPunishCasus.size - 1) {
                                        Spacer(Modifier.height(13.dp))
                                    }
                                }
                            }
                        }

                    }
                    Spacer(Modifier.height(9.dp))
                }
            }

        } else {
            // Rows without related cases still get 10dp before the divider.
            Spacer(Modifier.height(10.dp))
        }

        // A half-dp divider closes every card, whichever branch ran above.
        Divider(
            color = Color(0xEEEEEEEE),
            thickness = (0.5f).dp,
        )
    }
}

/**
 * Returns the first-line indent, in pixels, that the paragraph keeps free for the overlaid badges.
 * It adds 26dp for a ranking image when rootTag is 2 and rank is below 3, plus 34dp for each of
 * the Invalid, first-punish and high-frequency badges, and never returns less than 20dp. For
 * rootTag 2, rank 1, firstPunish 1 and highFrequency 1, the sum is 26 + 34 + 34 = 94dp. A row with
 * no badges gets the 20dp floor. Each part is converted to pixels separately before adding.
 */
private fun resultBadgeLeadingMargin(rootTag: Int, rank: Int, item: RegulatoryPointRespBean.Row): Int {
    var margin = 0
    if (rootTag == 2 && rank < 3) margin += DisplayUtil.dp2px(26f)
    if (item.status == "Invalid") margin += DisplayUtil.dp2px(34f)
    if (item.firstPunish == 1) margin += DisplayUtil.dp2px(34f)
    if (item.highFrequency == 1) margin += DisplayUtil.dp2px(34f)
    return maxOf(margin, DisplayUtil.dp2px(20f))
}

/**
 * Adapts a row-level callback to View.OnClickListener. Every click passes the row it was built
 * with, whichever view is clicked.
 */
private class DetailClickListener(
    private val goDetailAction: (RegulatoryPointRespBean.Row) -> Unit,
    private val item: RegulatoryPointRespBean.Row,
) : View.OnClickListener {

    override fun onClick(v: View) {
        goDetailAction(item)
    }
}

/**
 * Builds a two-line, ellipsized 14sp TextView holding the given highlighted text, a badge indent,
 * and a click listener that passes the whole row to goDetailAction. The indent uses the same sums
 * as resultBadgeLeadingMargin but has no 20dp floor, so a row with no badges and an index of 3 or
 * more gets an indent of 0. Text colour is #FF0137AB, not the colour the result card uses.
 */
@Suppress("DEPRECATION")
private fun createResultTextView(
    highlightResult: Spanned,
    selectedRootTagState: State<Int>,
    index: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (RegulatoryPointRespBean.Row) -> Unit,
    context: Context
): TextView {
    val resultTextView = TextView(context).apply {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            lineHeight = DisplayUtil.dp2px(22f)
        }
        // The size is set explicitly in sp. The card's TextViews assign textSize directly, which
        // TextView also interprets as sp, so both give 14sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
    }

    // with returns its block's last expression, so builder is whatever setLeadingMargin returns,
    // and the create() call below is what applies the spans to the view.
    val builder = with(SpanUtils.with(resultTextView)) {
        append(highlightResult)

        var itemLeadingMargin = 0
        // index plays the role of rank: positions 0, 1 and 2 reserve 26dp, but only when the root
        // tag is 2.
        if (selectedRootTagState.value == 2 && index < 3) {
            itemLeadingMargin += DisplayUtil.dp2px(26f)
        }
        if (item.status == "Invalid") {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.firstPunish == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.highFrequency == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        setLeadingMargin(itemLeadingMargin, 0)
    }
    builder.create()

    // The listener is attached once at creation and carries this row.
    resultTextView.setOnClickListener(DetailClickListener(goDetailAction, item))
    return resultTextView
}

/**
 * Reapplies to an existing TextView the same line limit, size, colour, highlighted text and badge
 * indent that createResultTextView sets, using the row and index given now. It does not change the
 * click listener.
 */
private fun bindResultTextView(
    highlightResult: Spanned,
    selectedRootTagState: State<Int>,
    index: Int,
    item: RegulatoryPointRespBean.Row,
    textView: TextView
) {
    textView.maxLines = 2
    textView.ellipsize = TextUtils.TruncateAt.END

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        textView.lineHeight = DisplayUtil.dp2px(22f)
    }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    textView.setTextColor(android.graphics.Color.parseColor("#FF0137AB"))

    val builder = with(SpanUtils.with(textView)) {
        append(highlightResult)
        var itemLeadingMargin = 0
        if (selectedRootTagState.value == 2 && index < 3) {
            itemLeadingMargin += DisplayUtil.dp2px(26f)
        }
        if (item.status == "Invalid") {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.firstPunish == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.highFrequency == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        setLeadingMargin(itemLeadingMargin, 0)
    }
    builder.create()
}

/**
 * Returns the current text of the given state. The read happens during ImportantPoint's
 * composition, so writes to that state recompose the field.
 */
private fun importantPointText(state: MutableState<String>) =  state.value

/**
 * Editable 要点标签 row. Its text lives in a local state seeded once from pointTagStrState. After
 * that, the field is cleared while isReset is true and takes pointTagStrState's current value
 * while isResetPointTag is true. Both flags stay set until the user types, so each recomposition
 * applies them again. If both are true, the tag value wins because it is applied second. Typing
 * clears both flags, stores the text and passes it to onEditValueChange.
 */
@Composable
fun ImportantPoint(
    pointTagStrState: State<String>,
    isReset: MutableState<Boolean>,
    isResetPointTag: MutableState<Boolean>,
    onEditValueChange: (String) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "要点标签",
            color = Color(0xFF292929),
            fontSize = 14.sp
        )
        val importantPointTextState = remember { mutableStateOf(pointTagStrState.value) }

        if (isReset.value) {
            setImportantPointState(importantPointTextState, "")
        }
        if (isResetPointTag.value) {
            setImportantPointState(importantPointTextState, pointTagStrState.value)
        }
        com.fr.garmero.widget.TextField(
            value =  importantPointText(importantPointTextState),
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            singleLine = true,
            maxLines = 1,
            trailingIcon = {

            },
            onValueChange = {

                isReset.value = false
                isResetPointTag.value = false

                when (it) {
                    is String -> {
                        // The local state is written before the callback, so the field shows the
                        // typed text even if the caller does not write it back.
                        setImportantPointState(importantPointTextState, it)
                        onEditValueChange(it)
                    }
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp),
            shape = RoundedCornerShape(2.dp)
        )
    }
}

/**
 * Editable 文件标题 row. Its text is held locally and seeded from titleStrState on first composition.
 * Later changes to titleStrState do not reach the field; only the reset flag does. Each edit
 * clears the shared reset flag, keeps the text and forwards it to onEditValueChange.
 */
@Composable
fun TitleSearchLayout(
    titleStrState: State<String>,
    isReset: MutableState<Boolean>,
    onEditValueChange: (value: String) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "文件标题",
            color = Color(0xFF292929),
            fontSize = 14.sp
        )
        var text by remember { mutableStateOf(titleStrState.value) }
        // A pending reset clears the field until the user types again
        if (isReset.value) {
            text = ""
        }
        // Setting the flag to false on the first keystroke is what stops the reset above from
        // wiping the field again on the next recomposition. Every row reading the same flag stops
        // clearing too.
        TextField(
            value = text,
            onValueChange = {
                isReset.value = false
                text = it
                onEditValueChange(it)
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            textStyle = TextStyle.Default.copy(fontSize = 14.sp),
            placeholder = { Text("请输入文件标题") },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp)
        )
    }
}

/**
 * Regulatory agency row: a title and a read-only field showing the current agency.
 * Tapping the field reports the current agency text to [onRegulatoryAgenciesSetAction].
 */
@Composable
fun RegulatoryAgencies(
    model: CaseViewModel = viewModel(),
    onRegulatoryAgenciesSetAction: (String) -> Unit
) {
    // observeAsState starts from the LiveData's current value, which can be null. Null is shown in
    // the field and reported to the callback as an empty string.
    val state = model.caseOrganizationText.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = "监管机构",
            color = Color(0xff292929),
            fontSize = 14.sp
        )
        // The field inside is disabled, so taps reach this Box's clickable. disabledTextColor is
        // set to the normal text colour so the value does not look greyed out.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .clickable {
                    onRegulatoryAgenciesSetAction.invoke(state.value ?: "")
                }
                .height(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            TextField(
                value = state.value ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxSize(),
                enabled = false,
                readOnly = true,
                singleLine = true,
                maxLines = 1,
                placeholder = PunishmentPointScreenLambdas.`lambda-9`,
                trailingIcon = {
                }, // 尾部图标
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color(0xff292929),
                    disabledTextColor = Color(0xff292929),
                    backgroundColor = Color(0xfff2f6fd),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(
                    horizontal = 12.dp, vertical = 5.dp
                ),
                shape = RoundedCornerShape(2.dp)
            )
        }
    }
}

// Keyword search row: a label followed by a single-line text field.
@Composable
fun ContentSearchLayout(
    keyWordStrState: State<String>,
    isReset : MutableState<Boolean>,
    onEditValueChange: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val label = "条文搜索"
        Text(text = label,
            fontSize = 14.sp,
            color = Color(0xFF292929)
        )

        // Seeded from keyWordStrState only on first composition; later changes to that state are
        // not copied into the field.
        var text by remember {
            mutableStateOf(keyWordStrState.value)
        }

        // A pending reset clears the entered keyword
        if (isReset.value){
            text = ""
        }

        // Each edit clears the shared reset flag before storing the text, so the clear above stops
        // applying. The text is then passed to onEditValueChange.
        TextField(
            onValueChange = {
                isReset.value = false
                text = it
                onEditValueChange(it)
            },
            value = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(text = "请输入关键字", fontSize = 14.sp)
            },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 5.dp
            )

        )
    }
}

/**
 * Two labelled switches, 首罚且高频 and 有效性, hosted as SwitchButton views. On click, each switch writes
 * its new value to the view model and then calls its search callback with both flags, ordered as
 * first-punish-and-high-frequency, then effective. For example, turning effectiveness off while
 * the other flag is on calls doSearchAction(true, false). On recomposition, update keeps each
 * switch's position in line with the passed states.
 */
@Composable
fun SwitchDesLayout(
    model: PunishmentPointViewModel = viewModel(), isFirstPunishAndHighFrequencyState:State<Boolean>,
    isEffectiveState:State<Boolean>, doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    doSearchAction: (Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 9.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            Text(
                "首罚且高频："
            )
            // update also recolours the background: blue #FF1677FF when checked, #26000000
            // otherwise. Setting isChecked from code does not go through the click handler, which
            // is the other place where this colour is set.
            AndroidView(
                modifier = Modifier,
                factory = { factoryContext ->
                    createPunishSwitch(context, model,doFirstPunishAndHighFrequencySearchAction,isEffectiveState,factoryContext)
                },
                update = {
                    it.isChecked = isFirstPunishAndHighFrequencyState.value
                    if (it.isChecked) {
                        it.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")));
                    } else {
                        it.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#26000000")));
                    }
                })
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 24.dp)
        ) {
            Text(
                "有效性："
            )
            // This switch keeps the blue background set at creation in both positions; its update
            // only changes isChecked.
            AndroidView(
                modifier = Modifier,
                factory = { factoryContext ->
                    createSwitchButton(context, isEffectiveState, model,doSearchAction,isFirstPunishAndHighFrequencyState,factoryContext)
                },
                update = {
                    it.isChecked = isEffectiveState.value
                })
        }
    }

}

// Builds the switch with the composition's context; the factory context is not used.
private fun createPunishSwitch(
    context: Context, model: PunishmentPointViewModel,
    doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    isEffectiveState: State<Boolean>, factoryContext: Context
): SwitchButton {
    // Both labels are empty, so this switch shows no text. It is built with the unchecked
    // background, and SwitchDesLayout's update then sets its checked state and matching colour
    // after the factory returns.
    val button = SwitchButton(context)

    button.apply {
        setText(
            "",
            ""
        )
        setTextExtra(DisplayUtil.dp2px(8f))

        setThumbMargin(10f, 10f, 10f, 10f)
        setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
        setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
        setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#26000000")))
        setThumbColorRes(R.color.white)
    }

    // The handler reads isChecked from the button itself. The clicked View is passed along as it.
    button.setOnclickNoRepeat {
        onFirstPunishSwitchChanged(button, model, doFirstPunishAndHighFrequencySearchAction, isEffectiveState, it)
    }

    return button
}

/**
 * Recolours the switch to match its checked state, stores that state in the view model, then calls
 * the search callback with the checked state and the current effective value. The view model is
 * written first, so a callback that reads it sees the new value. For a checked switch while
 * effective is false, the call is (true, false).
 */
private fun onFirstPunishSwitchChanged(
    switch: SwitchButton,
    viewModel: PunishmentPointViewModel,
    doFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    isEffective: State<Boolean>,
    it: View
) {
    if (switch.isChecked) {
        //选中颜色
        switch.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
    } else {
        //未选中颜色
        switch.setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#26000000")))
    }
    viewModel.setFirstPunishAndHighFrequencyState(switch.isChecked)
    doFirstPunishAndHighFrequencySearchAction.invoke(switch.isChecked, isEffective.value)
}

/**
 * Effectiveness switch labelled 有效 and 全部, with a blue background in both positions.
 * isHighFrequency holds the first-punish-and-high-frequency state that SwitchDesLayout passes in.
 * A click stores the new value in the view model, then calls doSearchAction with isHighFrequency's
 * value first and the switch's value second.
 */
private fun createSwitchButton(
    context: Context,
    isEffective: State<Boolean>,
    viewModel: PunishmentPointViewModel,
    doSearchAction: (Boolean, Boolean) -> Unit,
    isHighFrequency: State<Boolean>,
    view: Context
): SwitchButton {
    val switch = SwitchButton(context).apply {
        setText("有效", "全部")                      // 开关上的文字
        setTextExtra(DisplayUtil.dp2px(8f))                   // 增加额外文字宽度
        setThumbMargin(10f, 10f, 10f, 10f)                  // 内容体积和控件体积间的上下左右边距,单位:px
        setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
        setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
        setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
        setThumbColorRes(R.color.white)
    }
    // Set after apply, so the switch shows the position from isEffective when first displayed.
    switch.isChecked = isEffective.value
    switch.setOnclickNoRepeat {
        viewModel.setEffectiveState(switch.isChecked)
        doSearchAction.invoke(isHighFrequency.value, switch.isChecked)
    }
    return switch
}

/**
 * Summary bar with the total and an effectiveness switch labelled 全部 and 有效, the reverse order of
 * createSwitchButton. The switch has no update block and no outside state, so its position lives
 * only in the view. It starts checked, and each click calls doSearchAction with the inverse of
 * isChecked: when the switch reads checked, the callback gets false.
 */
@Composable
fun SearchDesLayout(
    total: String,
    doSearchAction: (Boolean) -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFECF0F8))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "共", color = Color(0xFF333333), fontSize = 14.sp)
            Text(text = total, color = Color(0xFFF98B56), fontSize = 14.sp)
            Text(text = "条", color = Color(0xFF333333), fontSize = 14.sp)
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "有效性：")
            AndroidView({
                SwitchButton(context).apply {
                    setText("全部", "有效")                      // 开关上的文字
                    setTextExtra(DisplayUtil.dp2px(8f))                   // 增加额外文字宽度
                    setThumbMargin(10f, 10f, 10f, 10f)                  // 内容体积和控件体积间的上下左右边距,单位:px
                    setThumbSize(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18f))
                    setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
                    setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
                    setThumbColorRes(R.color.white)
                    isChecked = true
                    setOnclickNoRepeat {
                        doSearchAction.invoke(!this.isChecked)
                    }
                }
            })
        }
    }
}

/**
 * Renders the title bar with no-op callbacks, so the first tab is selected and taps change only
 * the local index.
 */
@Composable
fun PunishmentPointTitleScreenPreview() {
    PunishmentPointTitleScreen(selectedTagIndexAction = {}, {})
}
/**
 * Supplies a local empty keyword state and a false flag, which ContentSearchLayout receives as
 * isReset.
 */
@Composable
fun ContentSearchLayoutPreview() {
    val keyWordStrState = remember {
        mutableStateOf("")
    }
    val textFieldFocusState = remember {
        mutableStateOf(false)
    }
    ContentSearchLayout(keyWordStrState, textFieldFocusState, {})
}
@Composable
fun SearchResultDesLayoutPreview() {
    SearchResultDesLayout("1301", "32805")
}
@Composable
fun ItemPunishmentPointResultLayoutPreview() {
}
/**
 * Resolves its view model with viewModel(), so it needs a ViewModelStoreOwner in the composition,
 * such as an activity provides.
 */
@Composable
fun OriginalTypeLayoutPreview() {
    OriginalTypeLayout(viewModel(), onOrganizationTypeSetAction = {})
}
/**
 * Forwards every argument to PointContentScreen positionally, in the order of its parameter list.
 * A parameter added to or moved in PointContentScreen has to be mirrored here, or values would
 * land in the wrong slots.
 */
@Composable
private fun pointContentScreenLambda30(
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    organizationStrState: State<String>,
    selectedRootTagState: State<Int>,
    selectedTagGroupIdTagState: State<Int>,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    isEffectiveState: State<Boolean>,
    isResetPointTag: MutableState<Boolean>,
    model: PunishmentPointViewModel,
    caseViewModel: CaseViewModel,
    onOrganizationTypeSetAction: () -> Unit,
    onRegulatoryAgenciesSetAction: (String) -> Unit,
    goDetailAction: (Int) -> Unit,
) = PointContentScreen(
    keyWordStrState,
    titleStrState,
    pointTagStrState,
    organizationStrState,
    selectedRootTagState,
    selectedTagGroupIdTagState,
    isFirstPunishAndHighFrequencyState,
    isEffectiveState,
    isResetPointTag,
    model,
    caseViewModel,
    onOrganizationTypeSetAction,
    onRegulatoryAgenciesSetAction,
    goDetailAction,
)

/**
 * Forwards to RegulatoryAgencies; onSelectedGroup becomes the callback that receives the agency
 * text.
 */
@Composable
private fun regulatoryAgenciesLambda103(
    model: CaseViewModel,
    onSelectedGroup: (String) -> Unit
) = RegulatoryAgencies(model, onSelectedGroup)

/**
 * index is passed as the card's rank, so only indexes 0 to 2 get ranking images, and only when the
 * root tag is 2.
 */
@Composable
private fun itemPunishmentPointResultLayoutLambda83(
    index: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (Int) -> Unit,
    model: PunishmentPointViewModel,
) = ItemPunishmentPointResultLayout(index,
    item,
    goDetailAction,
    model)

/**
 * onEffectivePointSearchAction becomes SwitchDesLayout's doSearchAction, which the effectiveness
 * switch calls.
 */
@Composable
private fun switchDesLayoutLambda126(
    model: PunishmentPointViewModel,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    isEffectiveState: State<Boolean>,
    onFirstPunishAndHighFrequencySearchAction: (Boolean, Boolean) -> Unit,
    onEffectivePointSearchAction: (Boolean, Boolean) -> Unit
) = SwitchDesLayout(
    model,
    isFirstPunishAndHighFrequencyState,
    isEffectiveState,
    onFirstPunishAndHighFrequencySearchAction,
    onEffectivePointSearchAction,
)

@Composable
private fun originalTypeLayoutLambda114(
    model: PunishmentPointViewModel,
    onOrganizationTypeSetAction: () -> Unit
) = OriginalTypeLayout(model, onOrganizationTypeSetAction)

/**
 * buttonList becomes the group list, changeTitleAction the group selection callback, and
 * onTitleAction the settings button callback.
 */
@Composable
private fun pointTabScreenLambda24(
    selectedTagState: State<String>,
    buttonList: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>,
    lazyListState: LazyListState,
    changeTitleAction: (Int?, String) -> Unit,
    onTitleAction: () -> Unit
) = PointTabScreen(
    selectedTagState,
    buttonList,
    lazyListState,
    changeTitleAction,
    onTitleAction
)
/**
 * Plain setter for a string state; ImportantPoint uses it to clear, restore and store typed text.
 */
private fun setImportantPointState(
    importantPointTagListState: MutableState<String>,
    targetStr: String
) {
    importantPointTagListState.value = targetStr
}
/**
 * The same one-line setter, taking a keyword state.
 */
private fun setContentSearchState(
    keyWordStrState: MutableState<String>,
    targetStr: String
) {
    keyWordStrState.value = targetStr
}
/**
 * The same one-line setter, taking a title state.
 */
private fun setTitleSearchState(
    titleStrState: MutableState<String>,
    targetStr: String
) {
    titleStrState.value = targetStr
}

/**
 * Places a rounded tab indicator under the current tab, animating its width and offset.
 */
fun Modifier.tabIndicatorOffset(
    currentTabPosition: TabPosition,
    horizontalPadding: Dp
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector info only feeds tooling; it does not affect layout.
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Width and left edge animate separately over 250ms, so moving from a narrow tab to a wide one
    // slides and stretches the bar at once. composed gives each use of this modifier its own
    // animation state.
    val indicatorWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // fillMaxWidth spans the indicator slot, wrapContentSize pins the narrower box to its bottom
    // start, and offset moves it to the tab's left edge. padding comes after width, so it narrows
    // the drawn bar. For a tab at 100dp that is 120dp wide with 48dp padding, the bar runs from
    // 148dp to 172dp.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
        .padding(horizontal = horizontalPadding)
        .clip(RoundedCornerShape(12.dp))
}
