/*
 * Builds the article page URL from the base URL, "app/eassy/", config.id and the urlAppendParams1
 * query.
 */
package com.fr.garmero.data.url

/**法学文章*/
class ArticleUrl(val config:UrlConfig):WebUrl {
    override val path: String get() {
        return WebUrl.baseUrl+"app/eassy/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
