package com.fr.garmero.data.url

/**
 * 生效法律法规 或 法律变迁分享
 */
class ShareDynamicUrl(val config: UrlConfig) : WebUrl {
    override fun getPath(): String {
        // There is no .html suffix here. viewType is added only when mFromPage is 11 or 12.
        return baseUrl + "dynamic/" + config.id + UrlAppendUtil.pathAppendViewType(config.isAddToken,
            config.mFromPage)
    }
}
