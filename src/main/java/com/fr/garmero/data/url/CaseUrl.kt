package com.fr.garmero.data.url

/**相关案例*/
class CaseUrl(val config:UrlConfig):WebUrl {
    override fun getPath(): String {
        // Uses the same parameter chain as ArticleUrl, so the URL always ends in #fontSize.
        return baseUrl+"app/case/"+ config.id+UrlAppendUtil.urlAppendParams1(config)
    }
}
