package com.fr.garmero.data.url

/**
 * 文章文章分享
 */
class ShareArticleUrl(val config: UrlConfig) : WebUrl {
    override fun getPath(): String {
        // A static .html page with no token and no query parameters.
        return baseUrl + "articles/" + config.id + ".html"
    }
}
