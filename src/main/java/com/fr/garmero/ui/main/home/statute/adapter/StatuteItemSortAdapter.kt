/*
 * Lists report entries by their abbreviated title, and DraggableModule lets callers enable
 * drag-and-drop reordering of the entries.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.DomainClassificationBean

class StatuteItemSortAdapter: BaseQuickAdapter<DomainClassificationBean.Report,BaseViewHolder>(
    R.layout.item_status_child_sort
),DraggableModule {

    override fun convert(holder: BaseViewHolder, item: DomainClassificationBean.Report) {
        val tvTag = holder.getView<TextView>(R.id.tvChildTag)
        tvTag.text = item.abbreviationTitle
    }
}
