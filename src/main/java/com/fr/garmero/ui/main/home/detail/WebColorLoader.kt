package com.fr.garmero.ui.main.home.detail

import com.yechaoa.yutilskt.LogUtil
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 法律法规详情页 WebColor 加载逻辑。
 * 作用：
 * - 对颜色进行 URLEncoder 编码（失败时使用原值）并重新加载网页地址。
 */
suspend fun NewContentActivity.loadWebColor(color: String) {
    // Encodes on the IO dispatcher, so "#ffffff" becomes "%23ffffff". On any failure other than
    // cancellation the message is logged and the raw color is kept.
    webColor = runCatching {
        withContext(Dispatchers.IO) {
            URLEncoder.encode(color, "UTF-8")
        }
    }.getOrElse {
        if (it is CancellationException) throw it
        LogUtil.e(it.message ?: "")
        color
    }
    // Runs only after webColor has been assigned.
    mViewModel.setWebUrlWithClearHistory(getLoadUrl())
}
