/*
 * Holds a set of flag, text, date-string and numeric condition fields, and is Serializable so an
 * instance can be written with Java serialization.
 */
package com.fr.garmero.data.bean

import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance has empty strings, a false match flag and
 * null for each nullable field.
 */
data class ConditionBean(
    var exactMatch: Boolean = false,
    var title: String = "",
    var content: String = "",
    var referenceNo: String = "",
    var organizationName:String = "",
    var beginPublishDate: String = "",
    var endPublishDate: String = "",
    var group: String? = null,
    var status: String? = null,
    var hierarchyAliasId: Int? = null,
    var applicableArea: Int? = null,
    var sort:Int? = null,
) :
    Serializable
