package com.fr.garmero.data.url

/**
 * 法条分享
 */
class ShareLawUrl(val config: UrlConfig) : WebUrl {
    override fun getPath(): String {
        // A static .html page under the "laws" prefix, with nothing appended.
        return baseUrl + "laws/" + config.id + ".html"
    }
}
