/*
 * Draws a guide bubble in Compose telling the user that a tap switches to full-screen display, and
 * only while isFullShowTip is true. The two MutableState flags belong to the caller, so writing
 * them here recomposes whoever reads them. The bubble stacks a background image under a padded
 * column that holds the right-aligned message and a small white button. Pressing that button
 * clears both flags and stores false under the "isShowGuid" key through SpUtil.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fr.garmero.R
import com.yechaoa.yutilskt.SpUtil

/**
 * It keeps the state holders rather than their values, so each invoke reads the current flags and
 * one instance follows later changes.
 */
class RegulatoryPointsTipLambda(
    private val isFullShowTip: MutableState<Boolean>,
    private val isListShowTip: MutableState<Boolean>
) {
    /**
     * Called like a composable function, for example tip() inside another composable. It emits
     * nothing when isFullShowTip is false, even if isListShowTip is true.
     */
    @Composable
    operator fun invoke() {
        if (isFullShowTip.value) {
            // The width is fixed at 160 dp and the height wraps the content. Because the Column is
            // the Box's later child, it is drawn over the image.
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .wrapContentHeight()
            ) {
                Image(
                    painterResource(id = R.mipmap.ic_bg_change_model),
                    contentDescription = ""
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(
                        start = 17.dp,
                        top = 11.dp,
                        end = 10.dp,
                        bottom = 11.dp
                    )
                ) {
                    // One line with an ellipsis keeps the message inside the bubble: 160 dp minus
                    // 17 dp start and 10 dp end padding leaves 133 dp for text.
                    Text(
                        "点击切换到全屏展示",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    // Clearing isListShowTip here as well means this one button closes both tips
                    // at once.
                    TextButton(
                        onClick = { //隐藏提示，并记录不再显示引导
                            isListShowTip.value = false
                            isFullShowTip.value = false
                            SpUtil.setBoolean("isShowGuid", false)
                        },
                        modifier = Modifier
                            .padding(
                                top = 11.dp
                            )
                            .align(Alignment.End)
                            .height(22.dp),
                        shape = RoundedCornerShape(2.dp),
                        colors = ButtonColors(
                            containerColor = Color.White,
                            contentColor = Color(0xFF1F66FF),
                            disabledContainerColor = Color.White,
                            disabledContentColor = Color(0xFF1F66FF)
                        ),
                        contentPadding = PaddingValues(horizontal = 5.dp, vertical = 3.dp),
                        content = {
                            Text(
                                "知道了", fontSize = 12.sp
                            )
                        })
                }
            }
        }
    }


}
