package com.fr.garmero.data.bean

/**
 * The classification search condition: the domains, the keyword and its type, and the page.
 */
data class KeywordConditionalDomainSearchReq(
    val list: List<DomainClassificationBean>,
    val keyword: String,
    val keywordType: Int,
    val pageIndex: Int,
    val pageSize: Int
)
