package com.fr.garmero.data.url

/**预览 */
class SharePreviewUrl(val config: UrlConfig) : WebUrl {
    override fun getPath(): String {
        // Same path as PreviewUrl, but the token is never added.
        return baseUrl + "app/law/" + config.id + "/preview" + UrlAppendUtil.pathAppendViewType(config.isAddToken,
            config.mFromPage)
    }
}
