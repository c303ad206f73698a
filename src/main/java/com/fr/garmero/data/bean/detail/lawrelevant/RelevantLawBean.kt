/*
 * Holds one related-law row for a multi-type list, where itemType tells the adapter whether to
 * draw it as a header, an item or a footer.
 */
package com.fr.garmero.data.bean.detail.lawrelevant

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

data class RelevantLawBean(
    var statuteId: String = "",
    var statuteTitle: String = "",
    var associatedType: String = "",
    var statuteSecurityLevel: String = "",
    var referenceNo: String = "",
    var lawHierarchy: Int = -1,
    var publishDate: String = "",
    var status: String = "",
    var stage: Int = -1,
    var applicableArea: Int = -1,
    var type: Int = -1,
    var totalCount: Int = 0,
    var organizations: ArrayList<Organizations> = arrayListOf(),
    override val itemType: Int = TYPE_ITEM
) : MultiItemEntity {


    /**
     * These are the itemType values; rows are built as TYPE_ITEM unless the caller passes another.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }


    /**
     * Each organization pairs an id with a name.
     */
    data class Organizations(
        var organizationId: Int = 0,
        var name: String = ""
    )
}
