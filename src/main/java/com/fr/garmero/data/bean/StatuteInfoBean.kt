/*
 * Holds a statute's title, identifiers, dates and untyped paragraphs; every property, including
 * the list, is nullable.
 */
package com.fr.garmero.data.bean

data class StatuteInfoBean(
    var title: String?,
    var statuteId: String?,
    var referenceNo: String?,
    var publishDate: String?,
    var status: String?,
    var organizationNames: String?,
    var paragraphList: List<Any?>?
)
