/*
 * Feeds paged statute rows from the Paging library into a RecyclerView. Each row gets a new
 * StatuteClassificationViewHolder, which is handed the row at its position. The shared diff
 * callback lets paging work out which rows were added, moved or changed.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.fr.garmero.data.bean.StatuteBean

/**
 * 产品内查询--法规法律库(一级类目搜索结果)
 */
class StatuteClassificationSearchResultAdapter :
    PagingDataAdapter<StatuteBean.Row, StatuteClassificationViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: StatuteClassificationViewHolder, position: Int) {
        // getItem can return null for placeholders, and bindTo then skips all binding.
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatuteClassificationViewHolder {
        return StatuteClassificationViewHolder(parent)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StatuteBean.Row>() {
            override fun areItemsTheSame(
                oldItem: StatuteBean.Row,
                newItem: StatuteBean.Row
            ): Boolean {
                // Two rows are the same item when their statuteId matches. Their contents count as
                // unchanged when equals holds, and otherwise the row is rebound.
                return oldItem.statuteId == newItem.statuteId
            }

            override fun areContentsTheSame(
                oldItem: StatuteBean.Row,
                newItem: StatuteBean.Row
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
