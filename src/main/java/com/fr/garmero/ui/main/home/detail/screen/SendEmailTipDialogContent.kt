/*
 * Renders the body of a dialog that lets the user pick one address from a list of EmailInfo
 * entries, then either confirm sending to it or go add a company address. The caller owns all
 * state. selectedIndex decides which row shows the tick and which entry the send controls pass on.
 * showRemoveDialog and selectedRemoveInfo are only written here, so the caller can open a removal
 * prompt. The layout turns on listEmail.size: more than one entry gives a selectable list with
 * fixed send and add buttons, while one entry shows the address alone and swaps the two buttons'
 * roles depending on CommonUtil.isPersonalEmail.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fr.garmero.R
import com.fr.garmero.util.CommonUtil

/**
 * Preconditions: listEmail must not be empty, because a size of 0 falls to the single-entry branch
 * and listEmail[0] throws. selectedIndex must be -1 (nothing selected) or a valid index, because
 * any other value throws when it is used to index listEmail during composition.
 */
@Composable
fun ColumnScope.SendEmailTipDialogContent(
    closeAction: () -> Unit,
    listEmail: SnapshotStateList<EmailInfo>,
    confirmSendAction: (email:EmailInfo) -> Unit,
    addCompanyAction: () -> Unit,
    selectedItemAction: (email:EmailInfo) -> Unit,
    selectedIndex: MutableIntState,
    showRemoveDialog: MutableState<Boolean>,
    selectedRemoveInfo: MutableState<EmailInfo?>
) {
    // The close button is anchored TopEnd in the same Box as the content column, so it sits over
    // the right end of the title row instead of taking its own row.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = {
                closeAction.invoke()
            },
            modifier = Modifier
                .align(Alignment.TopEnd),
            content = {
                Icon(
                    painter = painterResource(id = R.mipmap.icon_closed),
                    contentDescription = "关闭"
                )
            }
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is centered across the full width and pushed down 21dp, which leaves room
            // for the overlapping close button.
            Text(
                text = "发送邮箱提醒",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 21.dp)
                    .fillMaxWidth()
            )

            // The prompt wording depends on the count: with two or more entries it asks the user
            // to choose, and with exactly one it states where the files will go.
            val title = if (listEmail.size > 1) {
                "请选择您要发送文件的邮箱信息："
            } else {
                "相关文件将发送至您以下邮箱中："
            }

            // The alignment follows the same count test: start-aligned above the list, centered
            // above the single address.
            Text(
                text = title,
                fontSize = 14.sp,
                color = Color(0xFF797979),
                textAlign = if (listEmail.size>1) { TextAlign.Start } else { TextAlign.Center },
                modifier = Modifier
                    .padding(start = 22.dp, top = 18.dp)
                    .fillMaxWidth()
            )

            // Example: with two entries this branch draws the tappable list, and with one entry
            // the else branch shows just that address as plain text.
            if (listEmail.size > 1){
                // The outer padding is applied before clip and background, and the inner padding
                // after them. This gives a grey rounded card inset 21dp from the dialog edges,
                // with the rows inset again inside it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 21.dp,end = 21.dp, top = 4.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(color = Color(0xFFF8F8F8))
                        .padding(start = 11.dp, end = 10.dp, top = 8.dp, bottom = 12.dp)
                ) {
                    // The remember calls inside this loop are tied to loop position, so each
                    // remembered slot follows an index rather than an EmailInfo entry.
                    listEmail.forEachIndexed { index, info ->
                        val interactionSource = remember { MutableInteractionSource() }
                        // Keyed on index, list and callback only. selectedIndex is a state object
                        // read when clicked, so it need not be a key. Each click rewrites isChecked
                        // on every entry, so only the tapped entry stays checked.
                        val itemAction = remember(index,listEmail,selectedItemAction) {
                            {
                                selectedIndex.intValue = index
                                listEmail.forEachIndexed { innerIndex, innerInfo ->
                                    innerInfo.isChecked = innerIndex == index
                                }
                                selectedItemAction.invoke(listEmail[selectedIndex.intValue])
                                // The explicit Unit makes the lambda a () -> Unit, so it can be
                                // handed straight to onClick.
                                Unit
                            }
                        }
                        // indication = null removes the ripple. The top padding comes after
                        // clickable, so the 10dp gap above every row except the first is still
                        // part of that row's tap area.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = itemAction
                                )
                                .align(Alignment.CenterHorizontally)
                                .padding(top = if (index == 0) 0.dp else 10.dp),

                        ) {
                            // The tick follows selectedIndex, not info.isChecked. A caller that sets
                            // only isChecked will not move the tick.
                            Image(
                                painter = painterResource(
                                    id = if (selectedIndex.intValue == index) {
                                        R.mipmap.icon_check_selected
                                    } else {
                                        R.mipmap.icon_check_normal
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(14.dp)
                                    .align(Alignment.CenterVertically)
                            )
                            // weight(1f) gives the address all the width the tick leaves over,
                            // which pins any remove icon to the row's end.
                            Text(
                                text = info.email,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                                    .padding(start = 10.dp)
                            )

                            // The remove icon appears only on the selected row and only when the
                            // entry allows deletion. Its click changes neither the selection nor
                            // the list; it just hands the entry to the caller through the two
                            // state holders.
                            if (info.isAllowDelete && selectedIndex.intValue == index) {
                                IconButton(
                                    onClick = {
                                        showRemoveDialog.value = true
                                        selectedRemoveInfo.value = info
                                    },
                                    modifier = Modifier
                                        .size(10.dp)
                                        .align(Alignment.CenterVertically),
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_remove),
                                            contentDescription = "删除",
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            } else {
                // The single-entry branch shows no tick and offers no way to select. Whatever
                // selectedIndex the caller passed in decides what the buttons below do.
                Text(
                    text = listEmail[0].email,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            // An index of -1 counts as personal. The warning then shows, and in single-entry mode
            // the main button becomes "add company email".
            val isOnlyPersonalEmail: Boolean = if (selectedIndex.intValue == -1){
                true
            } else {
                // For any other index, the warning and the single-entry button roles depend on the
                // currently selected entry, so they update whenever the selection changes.
                CommonUtil.isPersonalEmail(listEmail[selectedIndex.intValue])
            }

            // The red hint row is shown in both modes whenever the selected entry is personal or
            // nothing is selected.
            if (isOnlyPersonalEmail){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .fillMaxWidth(),
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_tip),
                        contentDescription = "tip",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = "个人邮箱可能会受限，建议添加公司邮箱～",
                        color = Color(0xFFFF0000),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(start = 1.dp)
                    )
                }
            }

            // In multi-entry mode the two controls have fixed roles, whatever isOnlyPersonalEmail
            // says.
            if (listEmail.size > 1){
                val confirmSendInteractionSource = remember { MutableInteractionSource() }
                // This local shadows the parameter. Inside its own initializer, confirmSendAction
                // still refers to the parameter, so the remembered lambda wraps the caller's
                // callback. selectedIndex is read at click time, not captured.
                val confirmSendAction = remember(confirmSendAction,listEmail) {
                    {
                        // When nothing is selected, the tap is silently ignored.
                        if (selectedIndex.intValue != -1) {
                            confirmSendAction.invoke(listEmail[selectedIndex.intValue])
                        }

                        Unit
                    }
                }
                // clickable comes before padding, so the 18dp side margins and the 8dp gap above
                // the button are tappable too, while the gradient covers only the inset area.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clickable(
                            interactionSource = confirmSendInteractionSource,
                            indication = null,
                            onClick = confirmSendAction
                        )
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 18.dp, top = 8.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF4EBAFB),
                                    Color(0xFF2684F5)
                                ), // 渐变颜色列表
                                start = Offset(0f, 0f), // 渐变起始点
                                end = Offset(100f, 100f)  // 渐变结束点
                            )
                        )
                ) {
                    // The gradient runs diagonally from (0,0) to (100,100) in pixels. With the
                    // default clamp tiling, most of a wide button therefore shows the end color.
                    Text(
                        text = "确认发送",
                        fontSize = 16.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(vertical = 11.dp)
                            .fillMaxWidth()
                    )
                }

                // Remembered only against addCompanyAction, because the lambda reads nothing else.
                val addInteractionSource = remember { MutableInteractionSource() }
                val addCompanyClick = remember(addCompanyAction) {
                    {
                        addCompanyAction.invoke()
                        Unit
                    }
                }
                // Here clickable comes after padding, so only the text box itself responds, not
                // its 11dp and 18dp margins.
                Text(
                    text = "添加公司邮箱",
                    fontSize = 14.sp,
                    color = Color(0xFF797979),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 11.dp, bottom = 18.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = addInteractionSource,
                            indication = null,
                            onClick = addCompanyClick
                        )
                )
            } else {
                // Single-entry mode: the big button and the grey text below it split the two
                // actions between them by whether the address is personal.
                val boxInteractionSource = remember { MutableInteractionSource() }
                // isOnlyPersonalEmail is captured as a value, so it is a key: a change in it
                // rebuilds the lambda and the button switches role.
                val boxAction = remember(isOnlyPersonalEmail, addCompanyAction, confirmSendAction, listEmail) {
                    {
                        // A personal address (or no selection) makes the big button add a company
                        // address; otherwise it sends to the selected entry.
                        if (isOnlyPersonalEmail) {
                            addCompanyAction.invoke()
                        } else {
                            // isOnlyPersonalEmail is false only when the index was not -1 at
                            // composition, but the index is re-read at click time, so the check
                            // still guards against a later change.
                            if (selectedIndex.intValue != -1) {
                                confirmSendAction.invoke(listEmail[selectedIndex.intValue])
                            }
                        }
                        Unit
                    }
                }
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clickable(
                            interactionSource = boxInteractionSource,
                            indication = null,
                            onClick = boxAction
                        )
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 18.dp, top = 8.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF4EBAFB),
                                    Color(0xFF2684F5)
                                ), // 渐变颜色列表
                                start = Offset(0f, 0f), // 渐变起始点
                                end = Offset(100f, 100f)  // 渐变结束点
                            )
                        ),
                ) {
                    // The label mirrors boxAction's choice, so what the button says matches what
                    // it does.
                    Text(
                        text = if (isOnlyPersonalEmail) { "添加公司邮箱" } else { "确认发送" },
                        fontSize = 16.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(vertical = 11.dp)
                            .fillMaxWidth()
                    )
                }

                // boxTwoAction is the exact inverse of boxAction, so the two controls together
                // always offer both actions.
                val boxInteractionSourcetwo = remember { MutableInteractionSource() }
                val boxTwoAction = remember(isOnlyPersonalEmail, addCompanyAction, confirmSendAction, listEmail) {
                    {
                        // Example: with a non-personal address selected, the big button sends and
                        // this grey text adds a company address.
                        if (!isOnlyPersonalEmail) {
                            addCompanyAction.invoke()
                        } else {
                            if (selectedIndex.intValue != -1) {
                                // With a personal address selected this sends to it. With -1, the
                                // text still reads "confirm send" but the tap does nothing.
                                confirmSendAction.invoke(listEmail[selectedIndex.intValue])
                            }
                        }
                        Unit
                    }
                }
                Text(
                    text = if (isOnlyPersonalEmail) { "确认发送" } else { "添加公司邮箱" },
                    fontSize = 14.sp,
                    color = Color(0xFF797979),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 11.dp, bottom = 18.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = boxInteractionSourcetwo,
                            indication = null,
                            onClick = boxTwoAction
                        )
                )
            }
        }
    }
}
