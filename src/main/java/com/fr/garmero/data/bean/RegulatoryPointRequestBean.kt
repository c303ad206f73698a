/*
 * Carries one request's filters, search strings and paging settings as a single value object.
 */
package com.fr.garmero.data.bean

/**
 * Only tagProjectIds and pageIndex have no default, so every caller must supply them. pageIndex
 * alone is a var, so one instance can step through pages without copy().
 */
data class RegulatoryPointRequestBean(
    val tagProjectIds: List<String>,
    val tagGroupId: Int? = null,
    val keyword: String = "",
    val content: String = "",
    val referenceNo: String = "",
    val title: String = "",
    val tagName: String = "",
    val organizationName: String = "",
    val casusPublishOrganization: String = "",
    val companyTypeNames: List<String>? = null,
    val status: String? = null,
    val firstPunish: Boolean = false,
    val hasFocusCasus: Boolean = false,
    val highFrequency: Boolean = false,
    val punish: Boolean? = null,
    val justNeedCount: Boolean? = null,
    var pageIndex: Int,
    val pageSize: Int = 20,
    val sort: Int = 3,
    val sortDirection: Int = 0
)
