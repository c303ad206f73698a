/*
 * Tells DiffUtil how to compare two CaseExhibitionGroupTagBean lists: identity by
 * exhibitionGroupId, and contents by name, details and casusNum.
 */
package com.fr.garmero.ui.main.home.cases

import androidx.recyclerview.widget.DiffUtil
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean

class CaseGroupLargeTag1DiffCallback : DiffUtil.ItemCallback<CaseExhibitionGroupTagBean>() {
    override fun areItemsTheSame(
        oldItem: CaseExhibitionGroupTagBean,
        newItem: CaseExhibitionGroupTagBean
    ): Boolean {
        // Two beans count as the same row when their exhibitionGroupId matches, even if the name
        // or count changed.
        return oldItem.exhibitionGroupId == newItem.exhibitionGroupId
    }

    override fun areContentsTheSame(
        oldItem: CaseExhibitionGroupTagBean,
        newItem: CaseExhibitionGroupTagBean
    ): Boolean {
        // Only these three fields are compared; isChecked is not among them.
        return  oldItem.exhibitionGroupName == newItem.exhibitionGroupName
                && oldItem.details == newItem.details
                && oldItem.casusNum == newItem.casusNum
    }
}
