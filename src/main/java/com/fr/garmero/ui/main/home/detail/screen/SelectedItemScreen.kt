/*
 * Draws one email row: a radio button showing the selected flag it is given, the address filling
 * the remaining width, and a delete icon for deletable entries. The row keeps no state of its own.
 * Selection lives with the caller, which learns of taps through onClick and removeEmail, both
 * passed the row's EmailInfo.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.R

/**
 * 邮箱选择项
 *
 * @param selected Boolean - 是否选中
 * @param info EmailInfo - 邮箱信息
 * @param onClick (EmailInfo) -> Unit - 点击邮箱信息
 * @param removeEmail (EmailInfo) -> Unit - 删除邮箱
 */
@Composable
fun SelectedItemScreen(
    selected: Boolean,
    info: EmailInfo,
    onClick: (EmailInfo) -> Unit,
    removeEmail: (EmailInfo) -> Unit,
) {
    Row(
        modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the radio button selects the row; tapping the address text does nothing.
        RadioButton(
            selected = selected,
            onClick = {
                onClick(info)
            }
        )
        TextView(
            text = info.email,
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            fontSize = 14.sp
        )
        // Entries with isAllowDelete false get no icon, so removeEmail can never fire for them.
        if (info.isAllowDelete) {
            Image(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = "删除",
                modifier = Modifier.size(20.dp).clickable {
                    removeEmail(info)
                }
            )
        }
    }
}
