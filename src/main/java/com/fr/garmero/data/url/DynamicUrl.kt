/*
 * Builds the dynamic page URL from the base URL, "app/dynamic/", config.id and the
 * urlAppendParams1 query string.
 */
package com.fr.garmero.data.url

/**生效法律法规 或 法律变迁*/
class DynamicUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/dynamic/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
