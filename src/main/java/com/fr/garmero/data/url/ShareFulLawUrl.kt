/*
 * Builds the shareable full-law .html URL. When isAddToken is true, viewType comes back as
 * "&viewType=…", and it is rewritten to "?viewType=…" so that it opens the query.
 */
package com.fr.garmero.data.url

/**
 * 完整法律分享
 */
class ShareFulLawUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        val viewType = UrlAppendUtil.pathAppendViewType(config.isAddToken,
            config.mFromPage)
        return WebUrl.baseUrl + "full/" + config.id + ".html" +
            if (viewType.startsWith("&")) "?" + viewType.substring(1) else viewType
    }
}
