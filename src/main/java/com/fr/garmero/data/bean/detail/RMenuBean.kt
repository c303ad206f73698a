/*
 * Recursive tree node: childNode nests further RMenuBean entries, and parentId and childNode
 * default to null.
 */
package com.fr.garmero.data.bean.detail

data class RMenuBean(
    var id: String = "",
    var paragraphId: Int = 0,
    var content: String = "",
    var startType: String = "",
    var level: Int = 0,
    var parentId: String? = null,
    var childNode: List<RMenuBean>? = null
)
