package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 邮件对话框内容
 *
 * @param emails SnapshotStateList<EmailInfo> - 邮箱信息列表
 * @param onSelected (EmailInfo) -> Unit - 点击邮箱信息
 * @param onAddCompany () -> Unit - 添加企业
 * @param onRemoveEmail (EmailInfo) -> Unit - 删除邮箱
 * @param onConfirmSend (EmailInfo) -> Unit - 确认发送
 * @param onClose () -> Unit - 关闭
 */
@Composable
fun EmailDialogContent(
    emails: SnapshotStateList<EmailInfo>,
    onSelected: (EmailInfo) -> Unit,
    onAddCompany: () -> Unit,
    onRemoveEmail: (EmailInfo) -> Unit,
    onConfirmSend: (EmailInfo) -> Unit,
    onClose: () -> Unit
) {
    // Index of the chosen row; -1 means none, so no radio button starts selected. onConfirm sends
    // only when the row at this index is still the EmailInfo that was chosen.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val selectedEmail = remember { mutableStateOf<EmailInfo?>(null) }
    EmailDialog(
        title = "邮箱选择",
        message = "请选择邮箱#企业名录内邮箱是企业工商登记邮箱，如企业无邮箱，请添加能接收邮件的邮箱",
        onDismiss = onClose,
        content = {
            Card(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                // Caps the list at 260dp, so longer lists scroll inside the LazyColumn instead of
                // growing the dialog.
                Column(
                    modifier = Modifier.heightIn(max = 260.dp)
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Rows are addressed by position, so the selection follows the index, not
                        // the EmailInfo, when the list changes.
                        items(emails.size) { index ->
                            SelectedItemScreen(
                                selectedIndex.intValue == index, emails[index],
                                onClick = {
                                    selectedIndex.intValue = index
                                    selectedEmail.value = it
                                    onSelected(it)
                                },
                                removeEmail = onRemoveEmail//删除邮箱
                            )
                        }
                    }
                }
            }
        },
        onConfirm = {
            emails.getOrNull(selectedIndex.intValue)
                ?.takeIf { it == selectedEmail.value }
                ?.let(onConfirmSend)
        }
    )
}
