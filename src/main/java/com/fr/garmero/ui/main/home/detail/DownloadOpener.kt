/*
 * Opens the download screen, posts an event asking it to switch tab, then finishes this activity.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.event.MineDownloadEvent
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.yechaoa.yutilskt.ActivityUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 下载入口相关的扩展函数
 * 作用：
 * - 打开下载页面，通知其切换页签后关闭当前页面。
 */
suspend fun NewContentActivity.openDownloadAndFinish() {
    ActivityUtil.start(MyDownloadActivity::class.java)
    // Waits 200 ms so the event is posted after the new screen has had time to start.
    delay(200)
    EventBus.getDefault().post(MineDownloadEvent(2))
    finish()
}
