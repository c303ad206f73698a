/*
 * Compose building blocks for a regulatory-points screen: a header with a project switcher and a
 * punishment-focus shortcut, a group tab row, an empty-result view, search-condition inputs, a
 * search-result row with status badges, and a multi-select organization picker. Data mostly flows
 * down from RegulatoryPointViewModel and UnitSearchViewModel LiveData. Actions flow back up
 * through callbacks or direct ViewModel setters. The caller owns the MutableState flags passed in,
 * such as the expanded, reset, clear and error flags. The text inputs clear or restore their local
 * text from those flags and lower them again on the next keystroke. The organization picker keeps
 * three things in step: the caller's selectedOptions list, the addUnit LiveData list and each
 * Organization's isSelected flag.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.fr.garmero.widget.TextField
import com.kyleduo.switchbutton.SwitchButton
import com.yechaoa.yutilskt.DisplayUtil
import kotlinx.coroutines.launch

/**
 * Header bar with back, optional project switch, title and optional punishment-focus button, plus
 * the project dropdown. The caller owns expandedState: the switch button only raises it, and the
 * menu's dismiss lowers it. Both optional buttons fall back to a 64dp Spacer so that, under
 * SpaceBetween, the title keeps the same position whether or not they are shown.
 */
@Composable
fun TitleTabScreen(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(Color.White),
    expandedState: MutableState<Boolean>,
    model: RegulatoryPointViewModel = viewModel(),
    onBackAction: () -> Unit,
    onDropdownMenuItemClick: (String) -> Unit,
    onPunishmentPointClick: () -> Unit,
) {
    // Both values are read as Compose State, so a new project list or a newly selected project
    // recomposes the header; each is null until its LiveData has a value.
    val regulatoryPointProjectsLiveData by model.regulatoryPointProjectsLiveData.observeAsState()
    val regulatoryPointProject by model.selectedProjectLiveData.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * 顶部状态栏
         */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 13.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBackAction.invoke() }) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "Filter",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            // The switch button appears only with two or more projects; a null or single-element
            // list gives 0 or 1 and shows the spacer instead.
            if ((regulatoryPointProjectsLiveData?.size ?: 0) > 1) {
                TextButton(onClick = { expandedState.value = true }) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.width(64.dp)
                    ) {
                        Text(
                            text = "切换",
                            color = Color(0xff76d997),
                            fontSize = 15.sp
                        )
                        Icon(Icons.Filled.KeyboardArrowDown, null, tint = Color(0xff76d997))
                    }
                }
            } else {
                Spacer(modifier = Modifier.width(64.dp))
            }

            // Falls back to the fixed "银行业监管要点" title while no project is selected.
            Text(
                text = regulatoryPointProject?.name ?: "银行业监管要点",
                color = Color(0xd9000000),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )


            // Uses != false rather than == true, so the button is shown when showPunishFocus is
            // true or null and also when no project is selected; only an explicit false hides it.
            if (regulatoryPointProject?.showPunishFocus != false) {
                TextButton(onClick = { onPunishmentPointClick.invoke() }) {
                    Row(modifier = Modifier.width(64.dp)) {
                        Icon(
                            imageVector = Icons.Filled.PriorityHigh,
                            contentDescription = "选中就是重点按钮",
                            tint = Color(0xfffc544c)
                        )
                        Text(
                            text = "重点",
                            color = Color(0xfffc544c),
                            fontSize = 15.sp
                        )
                    }
                }
            } else {
                // 如果条件不满足，添加一个空的 Composable 以占位
                Spacer(modifier = Modifier.width(64.dp))
            }
        }
        /**
         * 下拉项目列表
         */
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
        ) {
            // The menu content receives its own observed State of the project list together with
            // the shared expandedState, so it can render the projects and close the menu itself.
            TitleTabDropdownMenuContent(
                model.regulatoryPointProjectsLiveData.observeAsState(),
                model,
                onDropdownMenuItemClick,
                expandedState
            )
        }
    }
}

/**
 * Tab row of regulatory-point groups followed by a settings button. The first group in the list is
 * pinned outside the scrolling row, and the remaining groups scroll in a LazyRow driven by the
 * caller's lazyListState. The lint suppression covers the scroll position being read during
 * composition, which makes this composable recompose on every scroll frame while a scroll runs.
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

        // With an empty list the pinned button is labelled "全部要点" and no scrolling row is built.
        // Otherwise it uses the first group's name, and the !! at its uses expects that name to be
        // non-null.
        val groupName = if (list.isNotEmpty()) list[0].groupName else "全部要点"

        // Clicking the pinned button records its name as the selected tag and reports a null id,
        // unlike the scrolled groups, which pass their groupId. A button is highlighted when
        // selectedTagState equals its name exactly.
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
            // Example: a list of four groups pins group 0 and puts groups 1 to 3 into the LazyRow.
            val list1 = list.drop(1)

            // Everything in this branch only writes logs. Its remembered positions are created
            // when a scroll starts and dropped when it ends, because remember inside a condition
            // leaves the composition once the branch is skipped. Each new scroll therefore
            // compares against the position where that scroll began.
            if (lazyListState.isScrollInProgress) {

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
                    // The direction check needs at least one laid-out item, so an empty or
                    // not-yet-measured row skips all of it.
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

                    // When the first visible index changes, the index comparison decides the
                    // logged direction. For example, a change from 3 to 2 logs "向下滑动↓". Both
                    // remembered values then move to the new position.
                    if (currentFirstVisibleItem != lastFirstVisibleItemIndex) {

                        if (currentFirstVisibleItem < lastFirstVisibleItemIndex) {
                            Log.d("TagDetailScreen", "向下滑动↓")
                        } else {
                            Log.d("TagDetailScreen", "向上滑动↑")
                        }
                        lastFirstVisibleItemIndex = currentFirstVisibleItem
                        lastFirstVisibleItemScrollOffset =
                            currentFirstVisibleItemScrollOffset
                    } else {
                        // Within the same first item only the pixel offset moved. For example, an
                        // offset going from 40 to 25 gives -15 and logs "向下滑动↓-15", and the new
                        // offset is remembered for the next frame.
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

            // weight(1f) lets the row take the width left between the pinned button and the
            // settings icon.
            LazyRow(
                modifier = Modifier.weight(1f),
                state = lazyListState
            ) {

                // Each scrolled group updates the ViewModel tag and reports its own id and name,
                // and uses the same highlight rule as the pinned button.
                itemsIndexed(list1) { _, item ->
                    TextButton(
                        onClick = {
                            model.setSelectedTag(item.groupName)
                            onSelectedGroup(item.groupId, item.groupName)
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

        // Settings is always shown at the end of the row, whether or not any groups exist.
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

/**
 * Empty-result view. When the selected tag is "全部要点" it shows a plain no-data line. For any other
 * tag it shows a sentence that names the tag, followed by a button that resets the tag to "全部要点"
 * and asks the caller to reload.
 */
@Composable
fun EmptyViewLayout(model: RegulatoryPointViewModel = viewModel(),selectedTagState:State<String?>, resetInitAction: () -> Unit) {
     // Fixed 660dp height on a tinted background, so the empty state fills a set area regardless
     // of its content.
     Column(Modifier.fillMaxWidth().height(660.dp).background(Color(0xffecf0f8)), Arrangement.Top, Alignment.CenterHorizontally) {
         XLog.e("selectedTagNameState "+selectedTagState.value)
         Spacer(Modifier.height(14.dp))
         Image(
             painter = painterResource(id = R.mipmap.icon_empty),
             contentDescription = ""
         )
         Spacer(Modifier.height(14.dp))
         // A null tag does not match "全部要点", so it takes the second branch and appears as an empty
         // name inside the sentence.
         if(selectedTagState.value == "全部要点") {
             Text(text = "暂无数据", fontSize = 14.sp, color = Color(0xff818181))
         }else{
             // The TextView carries three coloured spans: the grey lead-in, the tag in blue and
             // the grey ending. maxLines 2 with END truncation ellipsizes a long tag name. update
             // reads selectedTagState, so a new tag rebuilds the spans on the existing view.
             AndroidView(
                 factory = { context ->
                     TextView(context).apply {
                         maxLines = 2
                         ellipsize = TextUtils.TruncateAt.END //结尾显示省略号
                         setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                         setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                         SpanUtils.with(this).append("在“")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .append(selectedTagState.value ?: "")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF2C68FF"))
                         .append("”下，没有找到相关结果")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .create()
                     }
                 },
                 update = {
                     SpanUtils.with(it).append("在“")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .append(selectedTagState.value ?: "")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF2C68FF"))
                         .append("”下，没有找到相关结果")
                         .setForegroundColor(android.graphics.Color.parseColor("#FF818181"))
                         .create()
                 }
             )

             Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
                 Text(text = "您可以", fontSize = 14.sp, color = Color(0xff818181))
                 // The ViewModel tag is set before resetInitAction runs, so the caller's reload
                 // already sees "全部要点".
                 Button(onClick = {model.setSelectedTag("全部要点")
                     resetInitAction.invoke()
                 }, modifier = Modifier.padding(7.dp,0.dp),contentPadding = PaddingValues(7.dp,0.dp), colors = androidx.compose.material.ButtonDefaults.buttonColors(
                     Color(0xff0137ab)
                 )) {
                     TitleTabScreenLambdas.lambda8(this)
                 }
                 Text(text = "进行查询", fontSize = 14.sp, color = Color(0xff818181))

             }
         }


     }
}

/**
 * @describe 更多条件，点击后展开搜索条件
 */
@Composable
fun MoreConditionLayout(isExpandSearchCondition: MutableState<Boolean>) {
    // The whole row is clickable and only ever sets the flag to true; lowering it again is left to
    // the holder of the state.
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .clickable { isExpandSearchCondition.value = true },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "更多条件",
            fontSize = 12.sp,
            color = Color(0xFF0137AB)
        )
        Icon(
            painter = painterResource(id = R.mipmap.arrow_bottom),
            tint = Color(0xFF0137AB),
            contentDescription = ""
        )
    }
}
/**
 * @describe 要点标签
 */
@Composable
internal fun PointTagLayout(
    tag: State<String>,
    isClearPointTag: MutableState<Boolean>,
    isErrorInPoint:MutableState<Boolean>,
    onTextChanged: (text:String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "要点标签", fontSize = 14.sp, color = Color(0xFF292929))
        // 状态管理
        var text by remember {
            // The initial text is taken from tag once, when this row first enters composition.
            // Later changes to tag reach the field only through the isErrorInPoint path below.
            mutableStateOf(tag.value)
        }
        // While isClearPointTag stays true, each recomposition blanks the field again. The flag is
        // lowered only when the user types.
        if (isClearPointTag.value){
            text = ""
        }
        // An error flag restores the field to the current tag value, overriding the cleared text
        // when both flags are set, because this check runs second.
        if (isErrorInPoint.value){
            text = tag.value
        }
        // Every edit lowers both flags before storing the new text. Without that, the next
        // recomposition would clear or overwrite what was just typed. The value is then forwarded
        // to onTextChanged.
        TextField(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            value = text,
            onValueChange = { newValue ->
                // 显示新值
                isClearPointTag.value = false
                isErrorInPoint.value = false
                text = newValue
                onTextChanged(newValue)
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(2.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp),
            placeholder = {
                Text(
                    text = "请输入要点标签",
                    fontSize = 12.sp,
                    color = Color(0xFFBCBCBC)
                )
            }
        )
    }
}

/**
 * 文件标题
 * 标签
 */
@Composable
internal fun TitleStrStateLayout(titleStrState: State<String>,
                        isReset: MutableState<Boolean>,
                        onEditValueChange:(editStr:String)->Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = "文件标题", color = Color(0xFF292929), fontSize = 14.sp)
        // Like the tag field, the local text starts from the first value of titleStrState, and
        // only a reset changes it from outside.
        var text by remember {
            mutableStateOf(titleStrState.value)
        }
        // A raised isReset keeps the field empty on every recomposition until the next edit lowers
        // it.
        if (isReset.value) {
            text = ""
        }
        // The change handler is remembered per callback and reset-flag pair, so the same lambda
        // instance is reused across recompositions. It lowers isReset first so that the typed text
        // survives, then stores it locally and reports it.
        TextField(value = text,
            onValueChange = remember(onEditValueChange, isReset) {
                {
                    isReset.value = false
                    text = it
                    onEditValueChange(it)
                }
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            placeholder = { Text(text = TitleTabScreenConst.hintStr) },
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        )
    }
}

/**
 * Same pattern as the file-title row, but for the law-text keyword, with a different placeholder.
 */
@Composable
internal fun LawKeywordLayout(keyWordStr: State<String>,
                     isReset: MutableState<Boolean>,
                     onEditValueChange:(editStr:String)->Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = "法规条文", color = Color(0xFF292929), fontSize = 14.sp)
        // The local text is seeded once from keyWordStr; afterwards it changes only through typing
        // or a reset.
        var text by remember {
            mutableStateOf(keyWordStr.value)
        }
        // The field stays blank while isReset is true, and editing lowers the flag before the new
        // text is kept.
        if (isReset.value) {
            text = ""
        }
        // The remembered handler clears the reset flag, keeps the text locally and forwards it to
        // onEditValueChange.
        TextField(value = text,
            onValueChange = remember(onEditValueChange, isReset) {
                {
                    isReset.value = false
                    text = it
                    onEditValueChange(it)
                }
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            placeholder = { Text(text = TitleTabScreenConst.knowLedgeStr) },
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        )
    }
}

// Search description row: the total count and the validity switch, whose click passes
// the inverted checked state to the search action.
@Composable
fun SearchDesLayout(total: String, doSearchAction: (Boolean) -> Unit) {
    // The Android context is captured from composition for building the switch view in the
    // factory.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFECF0F8))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "共", color = Color(0xFF333333), fontSize = 14.sp)
            Text(text = total, color = Color(0xFFF98B56), fontSize = 14.sp)
            Text(text = "条", color = Color(0xFF333333), fontSize = 14.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "有效性：")
            // The switch is built only in factory and there is no update block, so its text,
            // colours and initial state are applied once per view instance. Recompositions with a
            // new total do not touch it.
            AndroidView(
                factory = {
                    SwitchButton(context).apply {
                        setText("全部", "有效")
                        setTextExtra(DisplayUtil.dp2px(8f))
                        setThumbMargin(10f, 10f, 10f, 10f)
                        setThumbSize(
                            DisplayUtil.dp2px(18f.toFloat()),
                            DisplayUtil.dp2px(18f.toFloat())
                        )
                        setTextColor(android.graphics.Color.parseColor("#FFFFFFFF"))
                        setBackColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF1677FF")))
                        setThumbColorRes(R.color.white)
                        // The switch starts in the checked position when the view is created.
                        setChecked(true)
                        // isChecked is read when the click arrives, not when the view was built.
                        setOnclickNoRepeat {
                            doSearchAction(!this.isChecked)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Search-result card. A null row renders nothing. Otherwise the highlighted HTML content is shown
 * in a TextView, and small status badges are overlaid on its first line. The remaining details, a
 * spacer and a divider follow, and the whole card reports the row on click.
 */
@Composable
fun ItemSearchResultLayout(
    row: RegulatoryPointRespBean.Row?,
    onItemClick: (RegulatoryPointRespBean.Row?) -> Unit
) {

    val context = LocalContext.current
    row?.let {
        Column(
            modifier = Modifier
                .background(Color(0xFFFFFFFF))
                .clickable { onItemClick.invoke(row) }
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            ,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Box stacks the TextView and the badge Row at the same top-left corner, so the badges
            // sit over the start of the text. The leading margin below reserves that space.
            Box {
                //定义富文本
                val mCString = row.content
                    .replace("\n", " ")
                    .replace("<em", "<font")
                    .replace("</em>", "</font>")
                    .replace("class=\"cf40\"", "color=\"#ff4400\"")
                // The HTML conversion is remembered per transformed string, so it is re-parsed
                // only when the content changes. For example, <em class="cf40">x</em> becomes
                // <font color="#ff4400">x</font>, which the HTML parser renders as coloured text.
                val textSpannedStr: Spanned = remember(mCString) {
                    HtmlCompat.fromHtml(
                        mCString,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }

                //给出标题控件，带Tag
                AndroidView(
                    factory = {
                        TextView(it).apply {
                            // maxLines and ellipsize are set only in factory; the update block
                            // keeps them because the same TextView is reused.
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                            textSize = 14f
                            setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                            val spanUtils =  SpanUtils.with(this) // 继续拼接样式
                            spanUtils.append(textSpannedStr)
                            // 左侧留出标签所占的宽度
                            var count = 0
                            // Each badge shown adds 34dp, converted to pixels, of leading margin.
                            // For example, an Invalid row that is also high-frequency reserves
                            // 68dp, which is 204px at a density of 3. The three conditions match
                            // the three badge conditions below, so the margin and the badges stay
                            // aligned.
                            if (row.status=="Invalid") count+= DisplayUtil.dp2px(34f)
                            if (row.firstPunish==1) count+= DisplayUtil.dp2px(34f)
                            if (row.highFrequency==1) count+= DisplayUtil.dp2px(34f)
                            spanUtils.setLeadingMargin(count, 0)
                            spanUtils.create()
                        }
                    },
                    update = {
                        it.apply {
                            // update rebuilds the spans from the current row on every
                            // recomposition of this view. It repeats the margin calculation from
                            // factory so that a reused view gets the right indent.
                            textSize = 14f
                            this.setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                            val spanUtils =  SpanUtils.with(it) // 继续拼接样式
                            spanUtils.append(textSpannedStr)
                            var count = 0
                            if (row.status=="Invalid") count+= DisplayUtil.dp2px(34f)
                            if (row.firstPunish==1) count+= DisplayUtil.dp2px(34f)
                            if (row.highFrequency==1) count+= DisplayUtil.dp2px(34f)
                            spanUtils.setLeadingMargin(count, 0)
                            spanUtils.create()
                        }
                    }
                )
                // The badges are laid out in a fixed order: status first, then first-punish, then
                // high-frequency.
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ){
                    // status is compared with the exact string "Invalid", case included.
                    if (row.status=="Invalid"){
                        Text(
                            text = "失效",
                            color = Color(0xFF_D90000),
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0x47_D90000),
                                            Color(0x47_D90000)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0x1A_D90000),
                                )
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                        )
                    }
                    // The first-punish badge gets a 4dp start gap only when the status badge
                    // precedes it.
                    if (row.firstPunish==1){
                        Text(
                            text = "首罚",
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(start = if (row.status=="Invalid") 4.dp else 0.dp, top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFF_DE4149),
                                            Color(0xFF_DE4149)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0xFF_DE4149),
                                )
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                        )
                    }
                    // The high-frequency badge gets a 4dp gap when either earlier badge is
                    // present, so exactly one gap separates each pair of adjacent badges.
                    if (row.highFrequency==1){
                        Text(
                            text = "高频",
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(start = if (row.status=="Invalid" || row.firstPunish==1) 4.dp else 0.dp, top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFF_0FADE9),
                                            Color(0xFF_0FADE9)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0xFF_0FADE9),
                                )
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                        )
                    }
                }
            }

            // Title, reference number and tags under the content.
            ItemSearchResultLayout(row)
            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                color = Color(0xEE_EEEEEE),
                thickness = 0.5.dp,
                startIndent = 0.dp,
            )
        }
    }
}

/**
 * Multi-select organization picker. Chosen units appear as tappable chips followed by a search
 * field, all inside one LazyRow. Typing searches units and opens an exposed dropdown of options.
 * Picking an option adds it to selectedOptions and appends it to addUnit. Tapping a chip removes
 * it from both. The clear button empties addUnit, and the resulting zero count clears the
 * selection on the next composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxRoot(
    organizationStr: State<String>,
    liveCourseState: LazyListState,
    commonOrgListState: State<List<Organization>?>,
    options: State<List<Organization>?>,
    mViewModel: RegulatoryPointViewModel = viewModel(),
    mUnitSearchViewModel: UnitSearchViewModel = viewModel(),
    mShowMoreOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    selectedOrgListState: State<List<Organization>?>,
    selectedOptions: SnapshotStateList<Organization>,
    onChangedSearch: () -> Unit
) {
    // rememberSaveable keeps the menu's open state across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Seeded from counterState the first time, then overwritten by the addUnit observer below with
    // the current list size. It is saveable, so it survives recreation.
    var unitCounter by rememberSaveable { mutableIntStateOf(mUnitSearchViewModel.counterState.value) }
    XLog.e("1111111111111--------------------"+unitCounter)
    // A zero count empties the caller's selection and unmarks every option. This runs in
    // composition, so it repeats on each recomposition while the count stays at 0.
    if (unitCounter == 0) {
        selectedOptions.clear()
        options.value?.forEach { org -> org.isSelected = false }
    }

    // This state belongs to the chip row inside the anchor box; liveCourseState is a separate list
    // owned by the caller.
    val lazyListState = rememberLazyListState()
    // Log-only direction tracking, as in PointTabScreen. The remembered values live only while a
    // scroll is in progress, so each scroll compares against its own starting position.
    if (lazyListState.isScrollInProgress) {
        DisposableEffect(Unit) {
            Log.d("TagDetailScreen", "start scroll")
            onDispose { Log.d("TagDetailScreen", "stop scroll") }
        }
        // In this block, currentFirstVisibleItem and currentFirstVisibleItemScrollOffset hold the
        // remembered earlier position. The lastFirst… locals below hold the live values.
        val (currentFirstVisibleItem, setCurrentFirstVisibleItem) =
            remember {
                mutableStateOf(lazyListState.firstVisibleItemIndex)
            }
        val (currentFirstVisibleItemScrollOffset, setCurrentFirstVisibleOffset) =
            remember {
                mutableStateOf(lazyListState.firstVisibleItemScrollOffset)
            }

        // It runs only when at least one item has been laid out.
        if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val lastFirstVisibleItemIndex =
                lazyListState.firstVisibleItemIndex
            XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
            val lastFirstVisibleItemScrollOffset =
                lazyListState.firstVisibleItemScrollOffset
            Log.d("TagDetailScreen", "currentFirstVisibleItem $lastFirstVisibleItemIndex")
            Log.d("TagDetailScreen", "lastFirstVisibleItemIndex $currentFirstVisibleItem")
            // A live index below the remembered one logs "向下滑动↓". For example, a change from 2 to
            // 1 logs it, then both remembered values are updated.
            if (lastFirstVisibleItemIndex != currentFirstVisibleItem) {
                if (lastFirstVisibleItemIndex < currentFirstVisibleItem) {
                    Log.d("TagDetailScreen", "向下滑动↓")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑")
                }
                setCurrentFirstVisibleItem(lastFirstVisibleItemIndex)
                setCurrentFirstVisibleOffset(lastFirstVisibleItemScrollOffset)
            } else {
                // Same index: the sign of the live offset minus the remembered offset chooses the
                // message. For example, 10 minus 30 gives -20, which logs "向下滑动↓-20".
                val offSet =
                    lastFirstVisibleItemScrollOffset - currentFirstVisibleItemScrollOffset
                if (offSet < 0) {
                    Log.d("TagDetailScreen", "向下滑动↓$offSet")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑$offSet")
                }
                setCurrentFirstVisibleOffset(lastFirstVisibleItemScrollOffset)
            }
        }
    }

    // The lifecycle owner is taken from the composition, so the LiveData observer is bound to the
    // screen that hosts this picker.
    val owner = LocalLifecycleOwner.current

    // The observer is removed on dispose. Keying on owner re-registers it with a new owner.
    DisposableEffect(owner) {
        // Only the list size is kept. For example, three chosen units set unitCounter to 3, and an
        // emptied or null list sets it to 0, which triggers the clearing above.
        val unitObserver = Observer<List<Organization>?> {
            unitCounter = it?.size ?: 0
        }
        mUnitSearchViewModel.addUnit.observe(owner, unitObserver)
        onDispose { mUnitSearchViewModel.addUnit.removeObserver(unitObserver) }
    }
    // Keyed on Unit, so it registers once against the owner present at first composition and only
    // logs lifecycle events until it is disposed.
    DisposableEffect(Unit) {
        Log.d("tgw", "testLiveData:DisposableEffect ")
        val observer = LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_CREATE")
                }

                Lifecycle.Event.ON_RESUME -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_RESUME")
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_PAUSE")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_DESTROY")
                }

                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }


    // Opening the menu scrolls the caller's list to item 1 and then back to item 0. Inside one
    // coroutine, the second animation starts only after the first one finishes.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded
            if (expanded){
                coroutineScope.launch {
                    liveCourseState.animateScrollToItem(
                        1, 0
                    )
                    liveCourseState.animateScrollToItem(
                        0, 0
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "发布机构",
                color = Color(0xFF292929),
                fontSize = 14.sp
            )
            // 选中的项
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // menuAnchor makes this box the anchor that the exposed dropdown positions itself
                // against.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .background(Color(0xFFF2F6FD))
                        .menuAnchor()
                        .fillMaxWidth()
                ) {
                    LazyRow(
                        state = lazyListState,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The chip count and entries come from addUnit.value, which Compose does
                        // not track. The row is rebuilt when this composable recomposes, for
                        // example after the observer changes unitCounter.
                        items(count = mUnitSearchViewModel.addUnit.value?.size ?: 0) { index ->
                            val organization = mUnitSearchViewModel.addUnit.value?.getOrNull(index)
                            // getOrNull guards against the list shrinking between the count and
                            // the lookup.
                            if (organization != null) {
                                // Tapping a chosen unit removes it from the selection
                                Text(
                                    text = organization.name,
                                    color = Color(0xFF292929),
                                    fontSize = 14.sp,
                                    modifier = Modifier
                                        .padding(end = 4.dp)
                                        .clickable {
                                            // Removal keeps all three records in step: the option
                                            // flag, the caller's list and the LiveData list. A new
                                            // list is assigned, so observers see a change and
                                            // unitCounter is updated.
                                            organization.isSelected = false
                                            selectedOptions.remove(organization)
                                            mUnitSearchViewModel.addUnit.value =
                                                mUnitSearchViewModel.addUnit.value?.minus(organization)
                                        }
                                )
                            }
                        }
                        // The search field is always the last item of the row, after every chip.
                        item {
                            // Each keystroke stores the text in the view model, starts a unit
                            // search, notifies the caller and forces the menu open so the results
                            // are visible.
                            BasicTextField(
                                value = organizationStr.value,
                                onValueChange = {
                                    mViewModel.setOrganizationStr(it)
                                    mUnitSearchViewModel.searchOrganization(it)
                                    onChangedSearch()
                                    expanded = true
                                },
                                singleLine = true,
                                textStyle = TextStyle(fontSize = 14.sp),
                                modifier = Modifier.padding(horizontal = 4.dp)
                            )
                        }
                    }
                    // The clear button is shown only when there is at least one chosen unit or
                    // some typed text.
                    if ((mUnitSearchViewModel.addUnit.value?.size ?: 0) > 0 || organizationStr.value.isNotEmpty()) {

                        // Clearing resets the text, assigns an empty addUnit list and clears the
                        // unit search. The empty list makes the observer set unitCounter to 0,
                        // which in turn clears selectedOptions and every isSelected flag.
                        IconButton(
                            onClick = {
                                mViewModel.setOrganizationStr("")
                                mUnitSearchViewModel.addUnit.value=ArrayList()
                                mUnitSearchViewModel.setUnit("")
                                mUnitSearchViewModel.incrementCounter()
                                mUnitSearchViewModel.searchOrganization("")
                            },
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .size(12.dp)
                                .align(Alignment.CenterEnd),
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                                    contentDescription = "Localized description"
                                )
                            },

                            )
                    }
                }
                // Height is capped at 200dp, so long option lists scroll inside the menu.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                        XLog.e(selectedOptions)
                        if ((mUnitSearchViewModel.addUnit.value?.size ?: 0) > 0) {
                            // Typed search text is discarded on dismiss only when at least one
                            // unit has been chosen; otherwise it stays in the field.
                            mViewModel.setOrganizationStr("")
                            mUnitSearchViewModel.setUnit("")
                        }
                    },
                    modifier = Modifier
                        .background(Color.White)
                        .heightIn(max = 200.dp),
                ) {
                    // The options come from the caller's State, so a new search result recomposes
                    // this list.
                    options.value?.forEach { organization ->
                        DropdownMenuItem(
                            text = { Text(text = organization.name, fontSize = 14.sp) },
                            onClick = {
                                if (!selectedOptions.contains(organization)) {
                                    // contains prevents duplicates, so picking an already chosen
                                    // option again only clears the search text and scrolls.
                                    organization.isSelected = true
                                    selectedOptions.add(organization)
                                    mUnitSearchViewModel.addUnit.value =
                                        (mUnitSearchViewModel.addUnit.value ?: emptyList()) + organization
                                }
                                mViewModel.setOrganizationStr("")
                                coroutineScope.launch {
                                    // The target index equals the number of chosen units. When
                                    // addUnit matches selectedOptions, that index is the search
                                    // field after the chips. For example, with two chips it
                                    // scrolls to index 2.
                                    lazyListState.animateScrollToItem(selectedOptions.size)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the header with a closed menu, no-op callbacks and the default view model.
 */
@Composable
fun TitleTabScreenPreview() {
    TitleTabScreen(
        expandedState = remember { mutableStateOf(false) },
        onBackAction = { },
        onDropdownMenuItemClick = {},
        onPunishmentPointClick = {},
    )
}

@Composable
@Preview
fun FloatButtonPreView() {

    // Starts the preview with index 0 selected.
    val selectedFloatButtonIndex = remember { mutableStateOf(0) }

    // Shows the floating button expanded. Only the third callback does anything, and it only
    // writes an empty log entry.
    FloatButton(
        isExpand = true,
        selectedFloatButtonIndex = selectedFloatButtonIndex,
        onClick = { },
        onClick1 = { },
        onClick2 = {
            XLog.e("")
        },
        onClick3 = { }
    )

}

/**
 * Assigns the given string to the state, replacing any earlier value; the same holds for the two
 * setters below.
 */
private fun pointTagLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

private fun titleStrStateLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

private fun lawKeywordLayoutSetter(state: MutableState<String>, str: String) {
    state.value = str
}

/**
 * Writes the index through intValue, which updates the MutableIntState without boxing it as a
 * general state value.
 */
internal fun exposedDropdownMenuBoxRootSetter(state: MutableIntState, index: Int) {
    state.intValue = index
}
