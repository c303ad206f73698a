/*
 * Holds ready-made composable lambdas for the punishment point screen, each kept in a val so one
 * instance lasts for the process. They provide a divider, back, settings and close icons, reset
 * and search button labels, a centred progress indicator for a lazy list item, and grey hint texts
 * for tag, title, authority and keyword inputs.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.R

// Shared stateless composable lambdas used by the punishment point screen. Named apart from the
// ComposableSingletons class that the Compose compiler generates for PunishmentPointScreen.kt.
object PunishmentPointScreenLambdas {
    /**
     * A 0.dp thickness is drawn as a hairline, so the divider stays one pixel thin at any density.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        HorizontalDivider(
            thickness = 0.dp,
            color = Color(0xFFECF0F8),
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_back_black),
            contentDescription = "",
        )
    }

    /**
     * Unlike lambda-2, this icon gets an explicit grey tint instead of the ambient content color.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_settings),
            contentDescription = "",
            tint = Color(0xFF5F6A82)
        )
    }

    /**
     * The RowScope receiver fits a Button's content slot; this label reads "reset" in translucent
     * black.
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = "重置",
            color = Color(0xA6000000),
            fontSize = 15.sp,
        )
    }

    /**
     * This is the "search" label in white, used as a pair with lambda-4.
     */
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            text = "检索",
            color = Color.White,
            fontSize = 15.sp,
        )
    }

    /**
     * fillMaxWidth followed by wrapContentWidth centres the indicator across the whole list item.
     */
    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.Companion.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            color = Color.White,
            trackColor = Color(0xFF2C68FF),
        )
    }

    /**
     * This hint reads "enter key-point tag to search". Alpha 0x40 gives black at about 25%
     * opacity, the same as the other hints here.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = "输入要点标签查询",
            color = Color(0x40000000),
            fontSize = 14.sp,
        )
    }

    /**
     * This hint is for searching by document title.
     */
    internal val `lambda-8`: @Composable () -> Unit = {
        Text(
            text = "输入文件标题查询",
            color = Color(0x40000000),
            fontSize = 14.sp,
        )
    }

    /**
     * This hint asks the user to choose a regulatory authority.
     */
    internal val `lambda-9`: @Composable () -> Unit = {
        Text(
            text = "选择监管机构",
            color = Color(0x40000000),
            fontSize = 14.sp,
        )
    }

    /**
     * The close icon has no tint, so it takes the ambient content color.
     */
    internal val `lambda-10`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_close_x),
            contentDescription = "",
        )
    }

    /**
     * This hint is for free keyword search.
     */
    internal val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = "输入关键字查询",
            color = Color(0x40000000),
            fontSize = 14.sp,
        )
    }
}
