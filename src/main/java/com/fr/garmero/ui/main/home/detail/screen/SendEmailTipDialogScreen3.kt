/*
 * Shows a modal card for choosing an email and sending to it, or for adding a company when the
 * list is empty, plus a confirmation prompt before any deletion. Three remembered values link the
 * parts: the selected row index, the email awaiting deletion, and whether the deletion prompt is
 * open. Tapping a delete icon only records the email and opens the prompt. removeEmail runs only
 * after the prompt's confirm button, which also moves the selection back to the first row.
 * Selection taps reach selectedItemAction at once, while confirmSendAction fires only from the
 * confirm button.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fr.garmero.R

/**
 * 发送邮箱模块化显示
 *
 * @param listEmail SnapshotStateList<EmailInfo> - 邮箱列表
 * @param confirmSendAction (EmailInfo) -> Unit - 确认发送邮箱动作
 * @param addCompanyAction () -> Unit - 添加企业动作
 * @param selectedItemAction (EmailInfo) -> Unit - 邮箱选择动作
 * @param removeEmail (EmailInfo) -> Unit - 删除邮箱动作
 * @param closeAction () -> Unit - 关闭动作
 */
@Composable
fun SendEmailTipDialogScreen(
    listEmail: SnapshotStateList<EmailInfo>,
    confirmSendAction: (EmailInfo) -> Unit,
    addCompanyAction: () -> Unit,
    selectedItemAction: (EmailInfo) -> Unit,
    removeEmail: (EmailInfo) -> Unit,
    closeAction: () -> Unit
) {
    var showRemoveDialog by remember { mutableStateOf(false) }
    // Starts at 0, so the first row shows as selected and is the one sent if the user never taps
    // another.
    var selectedIndex by remember { mutableIntStateOf(0) }
    // This placeholder holds until a delete icon is tapped. It is always replaced in the same
    // handler that opens the prompt, so the prompt never shows it.
    var selectedRemoveInfo by remember { mutableStateOf(EmailInfo(email = "")) }
    //消息发送弹窗
    Dialog(
        onDismissRequest = closeAction,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier.wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // listEmail is snapshot state, so adding or removing entries recomposes the card and
            // refreshes this flag.
            val hasEmail = listEmail.isNotEmpty()
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = "邮箱选择",
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { closeAction() })
                }
                //邮箱选择列表
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 260.dp)
                ) {
                    // Rows are addressed by position, so selectedIndex names a place in the list,
                    // not a particular email.
                    items(listEmail.size) { index ->
                        SelectedItemScreen(
                            selectedIndex == index, listEmail[index],
                            onClick = { //邮箱选择动作
                                selectedIndex = index
                                selectedItemAction(it)
                            },
                            removeEmail = {
                                showRemoveDialog = true
                                selectedRemoveInfo = it
                            }
                        )
                    }
                }
                //内容消息提交按钮，无邮箱时添加企业
                Button(
                    onClick = {
                        if (!hasEmail) {
                            addCompanyAction()
                        } else {
                            // Sends the email at the current index. For example, with three emails
                            // and the second row tapped, selectedIndex is 1 and listEmail[1] goes
                            // to confirmSendAction.
                            confirmSendAction(listEmail[selectedIndex])
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TextView(
                        text = "确认",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
    // The email Dialog stays composed while the prompt is shown. Cancelling the prompt hides it
    // and also resets the selection to the first row.
    if (showRemoveDialog) {
        TipDialog("温馨提示", "确认删除邮件：${selectedRemoveInfo.email}?",
            closeAction = {
                showRemoveDialog = false
                selectedIndex = 0
            }, button = {
                val color = ButtonColors(Color.White, Color.White, Color.White, Color.White)
                val onRemove = remember(removeEmail) {
                    {
                        // The selection goes back to the first row before removal so it cannot
                        // point past a shortened list. For example, with three emails and row 2
                        // chosen, deleting one would leave index 2 out of range.
                        selectedIndex = 0
                        // The lambda reads selectedRemoveInfo when clicked, not when remembered.
                        // So although the lambda is cached per removeEmail, the email passed is
                        // always the one tapped most recently.
                        removeEmail(selectedRemoveInfo)
                        showRemoveDialog = false
                    }
                }
                Button(
                    onClick = onRemove,
                    colors = color
                ) {
                    TextView("确认", fontSize = 16.sp, color = Color.Black, lines = 1)
                }
            }, color = Color.White
        )
    }
}
