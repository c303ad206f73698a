/*
 * Builds the shareable dynamic URL with only the viewType part. Because no token opens the query
 * here, a leading "&" is turned into "?".
 */
package com.fr.garmero.data.url

/**
 * 生效法律法规 或 法律变迁分享
 */
class ShareDynamicUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "dynamic/" + config.id + UrlAppendUtil.pathAppendViewType(config.isAddToken,
            config.mFromPage).let { if (it.startsWith("&")) "?" + it.substring(1) else it }
    }
}
