/*
 * Picks the concrete web address class for a page kind and holds the base address shared across
 * the app. A caller passes a UrlType and a UrlConfig to WebUrl(type, config) and gets back one of
 * fourteen implementations. Each of the seven plain kinds has a matching share kind.
 */
package com.fr.garmero.data.url

import com.fr.garmero.data.http.Api

interface WebUrl {
    //分享出的地址
    val path: String

    companion object {
        /**
         * A mutable global base address, readable and writable from anywhere in the app. It starts
         * from Api.hostSetting when that is set.
         */
        var baseUrl: String = Api.hostSetting ?: "https://www.legalportal.example/"

        /**
         * The when has no else branch, so each UrlType constant must have a case here, or the
         * expression stops compiling.
         */
        operator fun invoke(type: UrlType, config: UrlConfig): WebUrl {
            return when (type) {
                UrlType.LAW -> LawUrl(config)
                UrlType.FUL_LAW -> FulLawUrl(config)
                UrlType.DYNAMIC -> DynamicUrl(config)
                UrlType.CASE -> CaseUrl(config)
                UrlType.CASE_FUL -> FulCaseUrl(config)
                UrlType.ARTICLE -> ArticleUrl(config)
                UrlType.PREVIEW -> PreviewUrl(config)

                UrlType.SHARE_LAW -> ShareLawUrl(config)
                UrlType.SHARE_FUL_LAW -> ShareFulLawUrl(config)
                UrlType.SHARE_DYNAMIC -> ShareDynamicUrl(config)
                UrlType.SHARE_CASE -> ShareCaseUrl(config)
                UrlType.SHARE_CASE_FUL -> ShareCaseFulUrl(config)
                UrlType.SHARE_ARTICLE -> ShareArticleUrl(config)
                UrlType.SHARE_PREVIEW -> SharePreviewUrl(config)
            }
        }
    }
}
