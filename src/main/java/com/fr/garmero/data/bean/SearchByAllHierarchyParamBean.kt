/*
 * Carries the inputs of one search as a mutable data class; every field has a default, so callers
 * set only what they need.
 */
package com.fr.garmero.data.bean

/**
 * By default, pageIndex is 0 and pageSize is 10, and the nullable fields stay null until a caller
 * assigns them.
 */
data class SearchByAllHierarchyParamBean(
    var title: String = "",
    var referenceNo: String = "",
    var content: String = "",

    var exactMatch: Boolean = true,
    var organizationName: String = "",
    var pageIndex: Int = 0,
    var pageSize: Int = 10,
    var showContentHit: Boolean = true,
    var sort: Int = 1,
    var statusChangeContainDoubleDate: Int = 0,
    var applicableArea: Int? = null,
    var sortDirection: Int? = null,
    var status: String? = null,
    var hierarchyAliasId: Int? = null,
    var beginPublishDate: String? = null,
    var endPublishDate: String? = null
)
