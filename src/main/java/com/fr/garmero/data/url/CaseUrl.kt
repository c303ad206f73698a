/*
 * Builds the case page URL from the base URL, "app/case/", config.id and the urlAppendParams1
 * query.
 */
package com.fr.garmero.data.url

/**相关案例*/
class CaseUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/case/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
