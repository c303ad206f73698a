/*
 * Builds the shareable case URL as a static "cases/<id>.html" page with no query.
 */
package com.fr.garmero.data.url

/**
 * 相关案例分享
 */
class ShareCaseUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "cases/" + config.id + ".html"
    }
}
