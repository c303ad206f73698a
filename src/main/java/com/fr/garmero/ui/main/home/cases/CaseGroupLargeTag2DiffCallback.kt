/*
 * DiffUtil callback for CaseExhibitionGroupTagDetail lists. A detail is identified by its group
 * and link ids together, and its contents are judged by link name, type, count and tags.
 */
package com.fr.garmero.ui.main.home.cases

import androidx.recyclerview.widget.DiffUtil
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail

class CaseGroupLargeTag2DiffCallback: DiffUtil.ItemCallback<CaseExhibitionGroupTagDetail>() {
    override fun areItemsTheSame(
        oldItem: CaseExhibitionGroupTagDetail,
        newItem: CaseExhibitionGroupTagDetail
    ): Boolean {
        // Both ids must match, so the same linkId under two different groups counts as two
        // distinct rows.
        return oldItem.exhibitionGroupId == newItem.exhibitionGroupId
                && oldItem.linkId == newItem.linkId
    }

    override fun areContentsTheSame(
        oldItem: CaseExhibitionGroupTagDetail,
        newItem: CaseExhibitionGroupTagDetail
    ): Boolean {
        // Compares linkName, linkType, casusNum and tags; isChecked is not among them.
        return oldItem.linkName == newItem.linkName
                && oldItem.linkType == newItem.linkType
                && oldItem.casusNum == newItem.casusNum
                && oldItem.tags == newItem.tags
                && oldItem.casusNum == newItem.casusNum
    }


}
