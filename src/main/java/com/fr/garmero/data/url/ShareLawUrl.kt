/*
 * Builds the shareable law URL as a static "laws/<id>.html" page with no query.
 */
package com.fr.garmero.data.url

/**
 * 法条分享
 */
class ShareLawUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "laws/" + config.id + ".html"
    }
}
