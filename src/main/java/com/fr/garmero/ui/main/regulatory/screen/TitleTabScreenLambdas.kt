/*
 * Holds reusable Compose content blocks for a screen: icons, short labels, input placeholders, a
 * loading spinner and two tip bubbles. Each block is a lambda stored as a property of a singleton
 * object, so callers pass the same instance into slot parameters instead of writing the UI inline.
 * The receiver type of each lambda decides where it fits: RowScope blocks go in button content
 * slots, the LazyItemScope block goes in a lazy list item, and plain blocks go in icon,
 * placeholder or overlay slots. No block keeps state. The two tip bubbles nest the small
 * acknowledge-label blocks as their button content.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.R

/**
 * Object properties are initialized once, on first access, so every caller gets the same lambda
 * instances.
 */
internal object TitleTabScreenLambdas {
    /**
     * Back-arrow icon for a plain icon slot; the tint recolours the mipmap drawable.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_back_black),
            contentDescription = "",
            tint = Color(0xff5f6a82)
        )
    }

    /**
     * Button content that shows a switch icon followed by the label 切换 (switch), kept side by side
     * at the start by the inner Row.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier.align here comes from the inner Row's scope and centres the icon
            // vertically, overriding the row-wide Alignment.Top for this child only.
            Icon(
                painter = painterResource(id = R.mipmap.ic_switch),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(0xff2b2f36)
            )

            // The 5.dp start padding is the only gap between icon and label, because
            // Arrangement.Start adds no spacing.
            Text(text = "切换",
                color = Color(0xff333333),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 5.dp)
            )
        }
    }

    /**
     * Label 处罚要点 (penalty points) at 16.sp, medium weight, for a button slot.
     */
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = "处罚要点", color = Color(0xff656b83), fontWeight = FontWeight.Medium, fontSize = 16.sp)
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_settings),
            contentDescription = "",
            tint = Color(0xff5f6a82)
        )
    }

    /**
     * Reset label in translucent black (alpha 0xa6), the same size as the white search label that
     * follows.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = "重置",
            color = Color(0xa6000000),
            fontSize = 15.sp
        )
    }

    val lambda6: @Composable RowScope.() -> Unit = {
        Text(
            text = "检索",
            color = Color.White,
            fontSize = 15.sp
        )
    }

    /**
     * Spinner for a lazy list item: fillMaxWidth takes the full item width, then wrapContentWidth
     * shrinks the indicator to its own size and centres it within that width.
     */
    val lambda7: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = Color.White,
            trackColor = Color(0xff0137ab)
        )
    }

    /**
     * Bold white label reading "[switch to all points]".
     */
    val lambda8: @Composable RowScope.() -> Unit = {
        Text(
            text = "[切换至全部要点]",
            fontWeight = FontWeight.Bold, fontSize = 14.sp, color = Color.White
        )
    }

    /**
     * Placeholder hint for a tag input, in black at alpha 0x40 so it reads as light grey.
     */
    val lambda9: @Composable () -> Unit = {
        Text(
            "请输入要点标签",
            fontSize = 14.sp,
            color = Color(0x40000000)
        )
    }

    /**
     * Placeholder hint for a file-title input.
     */
    val lambda10: @Composable () -> Unit = {
        Text("请输入文件标题", fontSize = 14.sp, color = Color(0x40000000))
    }

    /**
     * Placeholder explaining that several keywords can be searched by joining them with + or /.
     */
    val lambda11: @Composable () -> Unit = {
        Text("可使用“+”或“/”搜索多条关键词的法规", fontSize = 14.sp, color = Color(0x40000000))
    }

    /**
     * Clear-input icon for a text field's trailing slot.
     */
    val lambda12: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_input_close),
            contentDescription = "",
            tint = Color(0xff9da7b7)
        )
    }

    /**
     * Acknowledge label 我知道了 (got it), used as lambda14's button content; lambda15 is an identical
     * copy used by lambda16.
     */
    val lambda13: @Composable RowScope.() -> Unit = {
        Text(text = "我知道了", textAlign = TextAlign.Center, fontSize = 12.sp)
    }

    /**
     * Tip bubble prompting a switch to list view. The box is fixed at 154 by 75 dp, and the
     * background image is drawn first so the Column stacks over it.
     */
    val lambda14: @Composable () -> Unit = {
        Box(modifier = Modifier.width(154.dp).height(75.dp), contentAlignment = Alignment.TopStart) {
            Image(painter = painterResource(id = R.mipmap.ic_bg_change_model), contentDescription = "")

            Column(
                modifier = Modifier.padding(start = 17.dp, top = 11.dp, end = 10.dp, bottom = 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth together with TextAlign.End right-aligns the hint within the padded
                // column.
                Text(
                    text = "点击切换到列表视图",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.End
                )

                // The disabled colours repeat the enabled ones, so the button looks the same in
                // either state. align(Alignment.End) pushes the button to the right edge of the
                // column.
                TextButton(
                    onClick = {},
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .align(Alignment.End)
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(2.dp),
                    contentPadding = PaddingValues(horizontal = 5.dp, vertical = 3.dp),
                    colors = ButtonColors(
                        containerColor = Color.White,
                        contentColor = Color(0xff1f66ff),
                        disabledContainerColor = Color.White,
                        disabledContentColor = Color(0xff1f66ff),
                    ),
                    content = lambda13
                )
            }
        }
    }

    val lambda15: @Composable RowScope.() -> Unit = {
        Text(text = "我知道了", textAlign = TextAlign.Center, fontSize = 12.sp)
    }

    /**
     * Same bubble as lambda14, but the text prompts a switch to full-screen display, so any layout
     * change has to be made in both.
     */
    val lambda16: @Composable () -> Unit = {
        Box(modifier = Modifier.width(154.dp).height(75.dp), contentAlignment = Alignment.TopStart) {
            Image(painter = painterResource(id = R.mipmap.ic_bg_change_model), contentDescription = "")

            Column(
                modifier = Modifier.padding(start = 17.dp, top = 11.dp, end = 10.dp, bottom = 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "点击切换到全屏展示",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.End
                )

                TextButton(
                    onClick = {},
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .align(Alignment.End)
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(2.dp),
                    contentPadding = PaddingValues(horizontal = 5.dp, vertical = 3.dp),
                    colors = ButtonColors(
                        containerColor = Color.White,
                        contentColor = Color(0xff1f66ff),
                        disabledContainerColor = Color.White,
                        disabledContentColor = Color(0xff1f66ff),
                    ),
                    content = lambda15
                )
            }
        }
    }
}
