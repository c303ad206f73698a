package com.fr.garmero.data.url

/**
 * 完整法律分享
 */
class ShareFulLawUrl(val config: UrlConfig) : WebUrl {
    override fun getPath(): String {
        // viewType follows the .html suffix, and only for mFromPage 11 or 12.
        return baseUrl + "full/" + config.id + ".html" + UrlAppendUtil.pathAppendViewType(config.isAddToken,
            config.mFromPage)
    }
}
