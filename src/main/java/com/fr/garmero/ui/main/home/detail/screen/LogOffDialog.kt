/*
 * Two stateless Compose dialogs for account deregistration: one asks the user to confirm, and one
 * reports that the account has been deregistered. Each has a preview with no-op callbacks. Neither
 * dialog tracks whether it is visible. Every user choice goes back through the lambdas passed in,
 * so the caller must stop composing a dialog to close it. Back press and outside taps call the
 * same lambda as the close or cancel control, so dismissal has one path.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.font.FontWeight
import com.fr.garmero.R

/**
 * 账号注销结果弹框
 *
 * @param onChangeWxAccount 重新登陆逻辑
 */
@Composable
fun LogOffTipDialogScreen(
    closeAction: () -> Unit,
    onChangeWxAccount: () -> Unit) {
    // Outside taps and back press call closeAction, the same lambda as the close icon, so the
    // caller handles both exits in one place.
    Dialog(onDismissRequest = closeAction) {
        Card(modifier = Modifier.wrapContentHeight(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // The Box lets the close icon sit over the column's top-end corner instead of taking
            // its own row, so the title is not pushed down.
            Box(contentAlignment = Alignment.TopStart) {
                // The icon is declared before the Column, so the Column is drawn above it. The
                // Column has no click handling, so taps still reach the icon.
                IconButton(modifier = Modifier.align(Alignment.TopEnd), onClick = closeAction) {
                    // A null contentDescription means screen readers announce no label for this
                    // close button.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_close), contentDescription = null,
                        contentScale = ContentScale.FillBounds, modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                    )
                }

                // fillMaxWidth makes CenterHorizontally centre the title, body and button across
                // the whole card width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp, vertical = 21.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text="您的账号已注销", color = Color(0xff333333),
                        fontSize = 18.sp, fontWeight = FontWeight.Bold
                    )

                    // The "\n\n" puts a blank line between the two sentences, and the 24 sp
                    // lineHeight spaces the wrapped 14 sp lines.
                    Text(
                        modifier = Modifier.padding(top = 18.dp, bottom = 10.dp),
                        text = "已注销账号无法恢复，如果您想要再次登录本APP，请尝试使用其他微信账号登录。\n\n" +
                                "或者联系客服申请给您开通新账号后继续以本微信登录使用。",
                        color = Color(0xff797979), fontSize = 14.sp, lineHeight = 24.sp)

                    // Zero contentPadding makes the image the whole tap target. This button only
                    // calls onChangeWxAccount and does not close the dialog itself.
                    TextButton(
                        onClick = onChangeWxAccount,
                        modifier = Modifier
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // FillWidth scales the image to the button's width and lets its height
                        // follow the image's aspect ratio.
                        Image(
                            painter = painterResource(id = R.mipmap.ic_log_off_login),
                            contentDescription = "登录按钮",
                            contentScale = ContentScale.FillWidth)
                    }

                    // Adds 5 dp below the button, on top of the column's 21 dp bottom padding.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    }
}

/**
 * 再次确认用户注销dialog
 */
@Composable
fun LogOffConfirmDialogScreen(
    onCancelAction: () -> Unit,
    confirmAction: () -> Unit) {
    // Back press and outside taps call onCancelAction, the same lambda as the cancel text button
    // below, so they count as "not now".
    Dialog(onDismissRequest = onCancelAction) {
        Card(modifier = Modifier.wrapContentHeight(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                // This dialog has no close icon, so the user leaves only through the two buttons
                // or dismissal. Without fillMaxWidth, the column is as wide as its widest child.
                Column(
                    modifier = Modifier.padding(start = 22.dp, top = 21.dp, end = 22.dp, bottom = 19.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "确认注销账号", color = Color(0xff333333),
                        fontSize = 18.sp, fontWeight = FontWeight.Bold
                    )

                    Text(
                        modifier = Modifier.padding(top = 18.dp, bottom = 10.dp),
                        text = "确认注销之后，已注销账号无法恢复。\n\n请确认您已阅读注意事项并完全知晓注销风险，且愿意放弃本账号所有权益。",
                        color = Color(0xff797979),
                        fontSize = 14.sp,
                        lineHeight = 24.sp)

                    // Zero contentPadding makes the button's size follow its label. The colours
                    // come from the current Material theme through buttonColors().
                    Button(onClick = confirmAction,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text("继续注销",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold)
                    }

                    // The cancel text button calls the same lambda as dismissal, so it has no
                    // behaviour of its own.
                    TextButton(
                        onClick = onCancelAction,
                        modifier = Modifier
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            "暂不注销",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
}

/**
 * Passes empty lambdas, so the close and login buttons do nothing in the preview.
 */
@Composable
@Preview(showBackground = true)
fun LogOffDialogScreenPreview() {
    LogOffTipDialogScreen(closeAction = {}, onChangeWxAccount = {})
}

/**
 * Passes empty lambdas, so both buttons and dismissal do nothing in the preview.
 */
@Composable
@Preview(showBackground = true)
fun LogOffConfirmDialogScreenPreview() {
    LogOffConfirmDialogScreen(onCancelAction = {}, confirmAction = {})
}
