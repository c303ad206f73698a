/*
 * Builds the law page URL from the base URL, "app/law/", config.id and the urlAppendParams1 query.
 */
package com.fr.garmero.data.url

/**法条*/
class LawUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/law/"+ config.id + UrlAppendUtil.urlAppendParams1(config)
    }
}
