/*
 * Builds the full-law page URL from the base URL, "app/full/", config.id and the urlAppendParams1
 * query.
 */
package com.fr.garmero.data.url

/**完整法条*/
class FulLawUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/full/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
