/*
 * Builds the shareable fucas URL as a static "fucas/<id>.html" page with no query.
 */
package com.fr.garmero.data.url

/**
 * 法研案例分享
 */
class ShareCaseFulUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "fucas/" + config.id + ".html"
    }
}
