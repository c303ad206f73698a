/*
 * Draws the email prompt dialog in one of two layouts, chosen by isDialog. The Material
 * AlertDialog layout shows the title, the message with caller-supplied content beneath it, and a
 * confirm button that reports an empty string. The default layout is a full-width card in a
 * platform Dialog. It has a close icon, the message, a bordered text field with a grey hint, and a
 * confirm button that hands the typed text to onConfirm. Both layouts send back presses and
 * outside taps to onDismiss.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fr.garmero.R

/**
 * 邮件提示信息对话框内容
 *
 * @param title String - 对话框标题
 * @param message String - 提示信息
 * @param isDialog Boolean - 是否显示为对话框
 * @param hint String - 输入框提示文本
 * @param placeholder String - 输入框占位文本
 * @param onConfirm (String) -> Unit - 确认，收到输入框的文字（对话框布局没有输入框，为空）
 */
@Composable
fun EmailDialog(
    title: String,
    message: String,
    isDialog: Boolean = false,
    hint: String = "企业邮箱",
    placeholder:String="请输入邮箱#必填  提示编码：#此处邮箱用于接收编码，无法收到邮件时，请与商务沟通 #http",
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit = {},
    onConfirm: (String) -> Unit = { },
) {
    // isDialog defaults to false, so callers that omit it get the card layout with the text field.
    if (isDialog) {
        // This layout has no dismiss button. The only ways out are onDismiss and the confirm
        // button, which calls onConfirm with an empty string because this layout has no input.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                TextView(
                    text = title,
                    modifier = Modifier.padding(16.dp),
                    fontFamily = FontFamily.SansSerif,
                    fontSize = 18.sp
                )
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    TextView(
                        text = message,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        textAlign = TextAlign.Center
                    )
                    // Caller content sits 20dp below the message because of the column's spacedBy
                    // arrangement.
                    content.invoke()
                }
            },
            confirmButton = {
                Button(
                    onClick = { onConfirm("") },
                    colors = ButtonDefaults.buttonColors(Color.White)
                ) {
                    TextView(
                        text = "确认",
                        color = Color.Black
                    )
                }
            }
        )
    } else {
        // With usePlatformDefaultWidth set to false, the card sizes itself instead of taking the
        // platform's fixed dialog width, and the card's 32dp padding keeps it off the screen
        // edges.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(32.dp).widthIn(max = 360.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextView(
                            text = title,
                            modifier = Modifier.padding(bottom = 16.dp),
                            fontFamily = FontFamily.SansSerif,
                            fontSize = 18.sp
                        )
                        // The weighted spacer takes all the width the title leaves, so the close
                        // icon sits at the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // Tapping the icon calls the same onDismiss as a back press or an outside
                        // tap, so callers handle all three the same way.
                        Image(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "关闭",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable { onDismiss() })
                    }
                    TextView(
                        text = message,
                        modifier = Modifier.padding(bottom = 12.dp),
                        textAlign = TextAlign.Center
                    )
                    var text by remember { mutableStateOf("") }
                    // The border and inner padding sit on the Box around BasicTextField, which
                    // draws no frame of its own.
                    Box(
                        modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFD8D9DB), RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                    ) {
                        BasicTextField(
                            value = text,
                            onValueChange = { text = it },
                            modifier = Modifier.fillMaxWidth(),
                            decorationBox = { innerTextField ->
                                Box {
                                    // The grey hint shows only while the field is empty and
                                    // disappears with the first typed character. It is drawn
                                    // before innerTextField, so it lies beneath the cursor.
                                    if (text.isEmpty()) {
                                        TextView(
                                            text = hint,
                                            fontSize = 14.sp,
                                            color = Color.Gray,
                                            maxLines = 1,
                                        )
                                    }
                                    // decorationBox must call innerTextField exactly once, or no
                                    // editable text is drawn.
                                    innerTextField()
                                }
                            })
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // The confirm button does not close the dialog itself; callers decide in
                    // onConfirm whether to dismiss it.
                    Button(
                        onClick = { onConfirm(text) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(Color.Blue)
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
    }
}
