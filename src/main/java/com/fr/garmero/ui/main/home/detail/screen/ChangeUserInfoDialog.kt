/*
 * Shows a modal notice before the user enters or edits personal information, then hands every
 * choice back to the caller through three callbacks. The card stacks a bold title, a four-point
 * explanation of how collected details are used, a privacy-policy link, a filled continue button
 * and a plain give-up button. No state is held here. Whether the dialog is on screen depends only
 * on whether the caller keeps composing it, so the caller must stop doing so in its continue and
 * give-up handlers.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fr.garmero.R

/**
 * Each callback is passed straight to one control: the policy link, the continue button or the
 * give-up button. Nothing wraps or debounces them, so repeated taps call the handler repeatedly.
 */
@Composable
fun ChangeUserInfoTipDialogScreen(
    onShowPrivacyPolicyAction: () -> Unit,
    onContinueAction: () -> Unit,
    onGiveUpAction: () -> Unit
) {
    // The empty dismiss handler means a back press or a tap outside the card does nothing. The
    // user can leave only through the two buttons, or through the caller removing the dialog.
    Dialog(
        onDismissRequest = {},
        content = {
            Card(
                modifier = Modifier
                    .wrapContentHeight(),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF))
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 18.dp, top = 21.dp, end = 18.dp, bottom = 19.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "您将填写或修改个人信息",
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The body is a single literal with blank lines between the four numbered
                    // rules. The 24sp line height against 14sp text gives the extra spacing
                    // between lines.
                    Text(
                        text = "我们会按照如下规则使用收集的信息:\n\n" +
                                "1)根据收集的机构、部门、职位等信息向您展示/推送和您业务范围最相近的最新金融法规、处罚案例、监管动态等文件；\n\n" +
                                "2)按姓名/名片等信息确认并审核您为真实用户之后，提升包含但不限于浏览/下载等操作权限；如不提交个人信息依然可使用本服务，仅作为基础用户访问。\n\n" +
                                "3)为方便您浏览和使用，下载文件时将会一并发送至您填写的邮箱。\n\n" +
                                "4)由于使用了第三方登录，为安全保障和网络评论实名制的法律要求，请最好验证手机号提供身份。一旦您的第三方账户出现问题影响登录，可减少您继续使用我们服务受到的影响。",
                        modifier = Modifier
                            .padding(top = 18.dp, bottom = 10.dp),
                        color = Color(0xFF797979),
                        fontSize = 14.sp,
                        lineHeight = 24.sp,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This lead word is plain grey text; only the bracketed title after it
                        // responds to taps.
                        Text(
                            text = "查看",
                            color = Color(0xFF797979),
                            fontSize = 14.sp,
                            lineHeight = 24.sp
                        )
                        Text(
                            text = "《 隐私政策 》",
                            color = Color(0xFF2C68FF),
                            fontSize = 14.sp,
                            lineHeight = 24.sp,
                            modifier = Modifier
                                .clickable(onClick = onShowPrivacyPolicyAction)
                        )
                    }
                    // textButtonColors gives the button no container colour, and zero content
                    // padding removes the inset. As a result the teal fill comes entirely from the
                    // inner text's background, clipped to the 8dp rounded shape.
                    Button(
                        onClick = onContinueAction,
                        modifier = Modifier
                            .padding(top = 10.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // Background comes before the vertical padding in the modifier chain, so
                        // the 13dp above and below the label is painted teal too and is part of
                        // the tap area.
                        Text(
                            text = stringResource(id = R.string.continue_action),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color(0xFF139CBF)
                                )
                                .padding(vertical = 13.dp),
                            textAlign = TextAlign.Center,
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.sp
                        )
                    }
                    // The give-up action stays visually secondary: a text button with no padding,
                    // sized to its label.
                    TextButton(
                        onClick = onGiveUpAction,
                        modifier = Modifier
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.btn_give_up_change),
                            textAlign = TextAlign.Center,
                            color = Color(0xFF908797),
                            fontSize = 14.sp,
                        )
                    }
                    // Adds 5dp below the give-up button, on top of the column's 19dp bottom
                    // padding.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    )
}

/**
 * Renders the dialog in the IDE preview with no-op callbacks, so taps there have no effect.
 */
@Preview
@Composable
fun ChangeUserInfoTipDialogScreenPreview() {
    ChangeUserInfoTipDialogScreen(
        onShowPrivacyPolicyAction = {},
        onContinueAction = {},
        onGiveUpAction = {}
    )
}
