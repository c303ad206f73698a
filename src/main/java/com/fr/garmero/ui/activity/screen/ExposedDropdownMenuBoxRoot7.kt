/*
 * Draws a unit search field inside a Material3 exposed dropdown. Units already added appear as
 * chips in a horizontal lazy row, followed by a single-line text field, a clear button and a
 * dropdown of candidate organizations. Typed text goes to the classification view model when
 * fromSource is 2, otherwise to the statute view model, and always to the unit search view model,
 * after which onChangedSearch runs. Picking a candidate appends it to addUnit, bumps the counter
 * and reruns the organization query with an empty keyword; the clear button empties both the text
 * and the chips. expandedDelegate is the shared open/closed flag: focus opens the menu, while
 * dismissing or clearing closes it.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Holds every state object and view model the composable reads, so invoke takes only the dropdown
 * scope. fromSource picks the routing: 2 selects the classification view model for the keyword, 1
 * selects the dynamic organization query, and other values use the statute view model and the
 * plain organization search.
 */
internal class ExposedDropdownMenuBoxRoot7(
    private val lazyListState: LazyListState,
    private val mUnitSearchViewModel: UnitSearchViewModel?,
    private val organizationStr: State<String>,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val options: State<List<Organization>>,
    private val fromSource: Int,
    private val dynamicSelectedTab: Ref.ObjectRef<State<DynamicClassConfigBean.DynamicClassConfigBeanItem?>>,
    private val unitCounterDelegate: MutableIntState,
    private val focusRequester: FocusRequester,
    private val expandedDelegate: MutableState<Boolean>,
    private val onChangedSearch: () -> Unit,
    private val mClassificationViewModel: StatuteClassificationViewModel?,
    private val mViewModel: StatuteViewModel?,
    private val scope: CoroutineScope,
) {
    /**
     * Must be called from an ExposedDropdownMenuBox content lambda, because menuAnchor and
     * ExposedDropdownMenu exist only on that scope; the opt-in is needed because that scope is
     * experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(menuBoxScope: ExposedDropdownMenuBoxScope) {
        with(menuBoxScope) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the column take whatever width the parent Row has left.
                Column(modifier = Modifier.weight(1f).fillMaxWidth() // 强制占满页面剩余宽度
                ) {
                    // Count of added chips, read once per composition; it falls back to 0 when the
                    // view model, addUnit or its value is null, and only decides whether the clear
                    // button is shown.
                    val count = mUnitSearchViewModel?.addUnit?.value?.size ?: 0

                    // menuAnchor ties the dropdown's position and width to this box, so the menu
                    // opens under the chips and the field together.
                    Box(
                        Modifier.background(Color(0xFFF2F6FD)).menuAnchor().fillMaxSize()
                    ) {
                        LazyRow(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically,
                            state = lazyListState
                        ) {
                            // With a null view model the item count is 0, so the non-null
                            // assertions on the next line are never reached in that case.
                            items(mUnitSearchViewModel?.addUnit?.value?.size ?: 0) { index ->
                                val itemText = mUnitSearchViewModel!!.addUnit!!.value!![index]
                                Row(
                                    modifier = Modifier.padding(0.dp, 5.dp, 0.dp,5.dp).border(
                                        width = 0.5.dp,
                                        brush = SolidColor(Color.Gray),shape = RoundedCornerShape(12.dp)
                                    )
                                ) {
                                    // Chips only display the name; the click handler is empty, so
                                    // a single chip cannot be removed.
                                    TAGTitle(itemText.name) {}
                                }

                            }
                            // The text field is the last item of the row, so it scrolls along
                            // after the chips rather than staying fixed.
                            item{
                                Row(
                                    modifier = Modifier.fillMaxSize().padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ){

                                    // The field shows organizationStr, so typed text becomes
                                    // visible only once that state reflects the value set here.
                                    // Newlines are stripped, so pasting "ab\ncd" stores "abcd".
                                    BasicTextField(value = organizationStr.value, onValueChange = { value ->
                                        val text = value.replace("\n", "") //单个输入框输入，不换行
                                        if (fromSource == 2) {
                                            // Only fromSource 2 writes to the classification view
                                            // model; every other value, including 1, goes to the
                                            // statute view model.
                                            mClassificationViewModel?.setOrganizationStr(text)
                                        } else {
                                            mViewModel?.setOrganizationStr(text)
                                        }

                                        mUnitSearchViewModel?.setUnit(text)
                                        onChangedSearch()

                                    }, modifier = Modifier.weight(1f).onFocusChanged { focusState ->
                                        if (focusState.isFocused) {
                                            // Gaining focus opens the menu; losing focus leaves
                                            // expandedDelegate unchanged.
                                            expandedDelegate.value = true
                                        }

                                    }.focusRequester(focusRequester)

                                        , enabled = true, readOnly = false, maxLines = 1, textStyle = TextStyle(fontSize = 16.sp,color = Color(0xFF222222)), cursorBrush = SolidColor(Color(0xFF0073FF)), // 光标颜色（蓝色）
                                        decorationBox = { innerTextField ->
                                            Row(
                                                modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Box(
                                                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f)
                                                ) {
                                                    // The placeholder and innerTextField share one Box,
                                                    // so the hint is drawn underneath the cursor and is
                                                    // shown only while the text is empty.
                                                    if (organizationStr.value.isEmpty()) {
                                                        Text(
                                                            text = "请输入您要搜索的单位",
                                                            fontSize = 16.sp,
                                                            color = Color(0xFF999999) // 占位符颜色
                                                        )
                                                    }

                                                    innerTextField() // 渲染输入框内容
                                                }
                                            }
                                        })
                                }
                            }
                        }

                        // Shown when chips exist or text is typed; isNullOrEmpty behaves like
                        // isEmpty here because the state holds a non-null String.
                        if (count > 0 || !organizationStr.value.isNullOrEmpty()) {
                            // Resets the keyword in the source view model and the unit view model,
                            // replaces addUnit with a fresh empty list, bumps the counter, reruns
                            // the query with an empty keyword and closes the menu. The query step
                            // mirrors the one in the candidate click handler below.
                            IconButton(
                                onClick = {
                                    if( fromSource == 2){
                                        mClassificationViewModel?.setOrganizationStr("")
                                    }else{
                                        mViewModel?.setOrganizationStr("")
                                    }
                                    mUnitSearchViewModel?.setUnit("")
                                    mUnitSearchViewModel?.addUnit?.value = ArrayList()
                                    mUnitSearchViewModel?.incrementCounter()
                                    if(fromSource != 1) {
                                        mUnitSearchViewModel?.searchOrganization("")
                                    }else{
                                        // For fromSource 1 the query takes the selected tab's
                                        // typeList with null entries removed; if the tab, its
                                        // value or typeList is null, null is passed instead.
                                        mUnitSearchViewModel?.queryDynamicOrganization("", dynamicSelectedTab.element?.value?.typeList?.filterNotNull())
                                    }
                                    expandedDelegate.value = false

                                }, modifier = Modifier.padding(end = 5.dp).size(12.dp)
                                    .align(Alignment.CenterEnd) // 指定关闭按钮在Box中的对齐方式
                            ) {
                                // contentDescription is null, so screen readers announce no label
                                // for this button.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_unit_close),
                                    contentDescription = null // 关闭按钮
                                )
                            }
                        }
                    }
                    // On dismiss the typed keyword is cleared only when chips exist. For example,
                    // with 2 chips and "abc" typed, the text is emptied; with no chips, "abc"
                    // stays in the field.
                    ExposedDropdownMenu(
                        expanded = expandedDelegate.value,
                        onDismissRequest = {
                            expandedDelegate.value = false

                            XLog.e(selectedOptions)
                            if((mUnitSearchViewModel?.addUnit?.value?.size ?: 0) > 0) {
                                if (fromSource == 2) {
                                    mClassificationViewModel?.setOrganizationStr("")
                                } else {
                                    mViewModel?.setOrganizationStr("")
                                }
                                mUnitSearchViewModel?.setUnit("")
                            }
                        },
                        modifier = Modifier.background(Color.White).heightIn(max = 200.dp),
                        content = {
                            // Not a lazy list: the menu (itself scrolling) asks its content for intrinsic sizes, which a
                            // lazy list cannot give.
                            Column(
                                Modifier.fillMaxWidth()
                            ) {
                                // Lists selectedOptions, not options, so the menu shows whatever
                                // candidates the caller put in that snapshot list.
                                selectedOptions.forEach { selectionOption ->
                                    Box(modifier = Modifier.background(Color.White)) {
                                        // A click sets the keyword to the option's name, clears
                                        // the unit keyword, and appends the option to addUnit as a
                                        // new list built by orEmpty() + option, then bumps the
                                        // counter and requeries as the clear button does.
                                        // expandedDelegate is not touched, so the menu stays open
                                        // for further picks.
                                        Text(selectionOption.name, fontSize = 15.sp, modifier = Modifier.clickable(onClick = {
                                            if(fromSource == 2) {
                                                mClassificationViewModel?.setOrganizationStr(selectionOption.name)
                                            }else{
                                                mViewModel?.setOrganizationStr(selectionOption.name)
                                            }
                                            mUnitSearchViewModel?.setUnit("")
                                            mUnitSearchViewModel?.addUnit?.value = mUnitSearchViewModel?.addUnit?.value.orEmpty() + selectionOption
                                            mUnitSearchViewModel?.incrementCounter()
                                            if(fromSource != 1) {
                                                mUnitSearchViewModel?.searchOrganization("")
                                            }else{
                                                mUnitSearchViewModel?.queryDynamicOrganization("", dynamicSelectedTab.element?.value?.typeList?.filterNotNull())
                                            }
                                        }))
                                        // The check is on the list size, not on the item's
                                        // position, so with 3 options every row, the last
                                        // included, gets a divider, and with 1 option none does.
                                        if(selectedOptions.size - 1 != 0) {
                                            // BottomCenter places the divider over the bottom edge
                                            // of the row's Box instead of adding height below the
                                            // text.
                                            HorizontalDivider(
                                                modifier = Modifier.fillMaxWidth().height(1.dp).align(Alignment.BottomCenter),
                                                color = Color(0xFFE2E2E2),
                                                thickness = 1.dp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
