/*
 * A classification record with Float ids, whose nullable content and type can be reassigned.
 */
package com.fr.garmero.data.bean

data class CustomDomainClassificationRootBean(
    val id: Float,
    val userId: Float,
    var content: String?,
    var type: Int
)
