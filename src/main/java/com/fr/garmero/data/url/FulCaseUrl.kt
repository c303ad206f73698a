/*
 * Builds the fucas page URL from the base URL, "app/fucas/", config.id and the urlAppendParams1
 * query.
 */
package com.fr.garmero.data.url

/**法研案例*/
class FulCaseUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/fucas/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
