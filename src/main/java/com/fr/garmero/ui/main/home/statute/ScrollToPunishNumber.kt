/*
 * Collapses the app bar, then smooth-scrolls the nested scroll view to bring the punish-number
 * section near 260dp from the screen top.
 */
package com.fr.garmero.ui.main.home.statute

import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.delay

suspend fun StatuteClassificationActivity.scrollToPunishNumber() {
    delay(100)
    val llPunishNumberXY = IntArray(2) //组件的位置数组，并计算高度
    mBinding.llPunishNumber.getLocationOnScreen(llPunishNumberXY)

    val x   = llPunishNumberXY[0]
    // For example, with the section at 1000px and 260dp giving 780px, it scrolls by 220px; a
    // negative result scrolls back up.
    val y   = llPunishNumberXY[1]-DisplayUtil.dp2px(260f)
    LogUtil.e("x:$x")
    LogUtil.e("y:$y")
    mViewModel.setExpandedAppBar(false)
    delay(50)
    mBinding.nestScroll.smoothScrollBy(0,y)//滑动到指定位置
}
