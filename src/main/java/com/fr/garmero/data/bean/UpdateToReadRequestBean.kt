/*
 * Request body carrying a batch id and link type, both of which may be null.
 */
package com.fr.garmero.data.bean

data class UpdateToReadRequestBean(
    val batchId: Int?,
    val linkType: Int?
)
