/*
 * Builds the shareable article URL as a static "articles/<id>.html" page with no query.
 */
package com.fr.garmero.data.url

/**
 * 文章文章分享
 */
class ShareArticleUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "articles/" + config.id + ".html"
    }
}
