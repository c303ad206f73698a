/*
 * Draws a bubble telling the user that a tap switches to list view, shown only while isListShowTip
 * is true. Both MutableState flags are owned by the caller and shared with it. invoke reads
 * isListShowTip during composition, so any change to it makes this composable redraw or vanish.
 * The acknowledge button moves on to the next hint: it clears isListShowTip and sets isFullShowTip
 * for whatever observes that flag.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.compose.foundation.Image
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

class ShowTipContent(
    private val isListShowTip: MutableState<Boolean>,
    private val isFullShowTip: MutableState<Boolean>
) {
    @Composable
    fun invoke() {
        // When the flag is false nothing is emitted, so the hint takes no space in the parent
        // layout.
        if (isListShowTip.value) {
            // Fixed width of 160dp. Height follows the content, but with unbounded set to false it
            // stays within the parent's maximum height.
            Box(
                modifier = Modifier
                    .width(width = 160.dp)
                    .wrapContentHeight(unbounded = false)
            ) {
                // The bubble artwork is drawn first so that the Column declared after it paints on
                // top. It is stretched to the Box's full 160dp width.
                Image(
                    painter = painterResource(id = R.mipmap.ic_bg_change_model),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(),
                )
                // The Box wraps its largest child, so a taller text column would grow the bubble
                // past the image.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 17.dp,
                            end = 10.dp,
                            top = 11.dp,
                            bottom = 11.dp
                        )
                ) {
                    // Right-aligned on one line. Text wider than 160dp minus 27dp of padding is
                    // cut off with an ellipsis.
                    Text(
                        text = "点击切换到列表视图",
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.End,
                        fontSize = 14.sp,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The button is fixed at 22dp high. After 3dp of vertical content padding on
                    // each side, 16dp is left for the 12sp label.
                    TextButton(
                        onClick = {
                            isListShowTip.value = false
                            isFullShowTip.value = true
                        },
                        modifier = Modifier
                            .padding(
                                top = 11.dp
                            )
                            .align(Alignment.End)
                            .height(height = 22.dp),
                        shape = RoundedCornerShape(2.dp),
                        colors = ButtonColors(
                            containerColor = Color.White,
                            contentColor = Color(0xFF1F66FF),
                            disabledContainerColor = Color.White,
                            disabledContentColor = Color(0xFF1F66FF)
                        ),
                        contentPadding = PaddingValues(horizontal = 5.dp, vertical = 3.dp)
                    ) {
                        // The label sets its own colour to match contentColor.
                        Text(
                            text = "知道了",
                            textAlign = TextAlign.Center,
                            fontSize = 12.sp,
                            color = Color(0xFF1F66FF),
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}
