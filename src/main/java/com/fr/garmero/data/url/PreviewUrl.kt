/*
 * Builds the law preview URL. It appends only the token and viewType parts, not the color, note,
 * font size and other parts of urlAppendParams1.
 */
package com.fr.garmero.data.url

/**法条预览*/
class PreviewUrl(val config:UrlConfig):WebUrl {

    override val path: String get() {
        return WebUrl.baseUrl+"app/law/" +config.id +"/preview"+
                UrlAppendUtil.urlAppendToken(config.isAddToken)+
                UrlAppendUtil.pathAppendViewType(config.isAddToken,config.mFromPage)
    }

}
