/*
 * Builds the shareable preview URL. It passes false to pathAppendViewType, so any viewType part
 * starts the query with "?".
 */
package com.fr.garmero.data.url

/**预览 */
class SharePreviewUrl(val config: UrlConfig) : WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl + "app/law/" + config.id + "/preview" + UrlAppendUtil.pathAppendViewType(false,
            config.mFromPage)
    }
}
