/*
 * Binds each category to a list row that shows its name above a DragFlowLayout of its child
 * reports. When that layout's drag state changes to 3, the row passes the category name and the
 * layout to the callback set through setOnItemChildDragClickListener.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.wx.utils.android_drag_flowlayout.DragAdapter
import com.fr.wx.utils.android_drag_flowlayout.DragFlowLayout

class StatuteSortAdapter : BaseQuickAdapter<DomainClassificationBean, BaseViewHolder>(
    R.layout.item_status_sort
), DraggableModule {

    /**
     * Stays null until the setter runs, and the safe call on invoke makes state changes a no-op
     * until then.
     */
    private var onItemChildDragClickListener: ((String, DragFlowLayout) -> Unit)? = null

    fun setOnItemChildDragClickListener(onItemChildDragClickListener: (String, DragFlowLayout) -> Unit) {
        this.onItemChildDragClickListener = onItemChildDragClickListener
    }

    override fun convert(holder: BaseViewHolder, item: DomainClassificationBean) {
        val tv = holder.getView<TextView>(R.id.tvTag1)
        val dragFlowLayout = holder.getView<DragFlowLayout>(R.id.drag_flowLayout)

        tv.text = item.name


        // A fresh DragAdapter is attached on every bind, because recycled holders can show a
        // different category.
        dragFlowLayout.dragAdapter = object : DragAdapter<DomainClassificationBean.Report>() {
            override fun getItemLayoutId(): Int {
                return R.layout.item_status_child_sort
            }

            // Reads back the Report that onBindData stored in the view's tag, so it only returns
            // data once the view has been bound.
            override fun getData(itemView: View?): DomainClassificationBean.Report? {
                return itemView?.tag as DomainClassificationBean.Report
            }

            override fun onBindData(
                itemView: View?,
                dragState: Int,
                data: DomainClassificationBean.Report?
            ) {
                itemView?.tag = data
                itemView?.findViewById<TextView>(R.id.tvChildTag)?.let {
                    // Uses abbreviationTitle first, then title, then an empty string; for example,
                    // a null abbreviationTitle with title "X" shows "X".
                    val str = data?.abbreviationTitle ?: data?.title ?: ""
                    it.text = str
                }
            }
        }
        // Replaces the layout's items with this category's reports, so a recycled row does not
        // keep the previous category's children.
        dragFlowLayout.dragItemManager.replaceAll(item.reports)
        // Registered again on each bind so the lambda captures this row's current item;
        // viewGroup!! throws if the layout passes null.
        dragFlowLayout.setOnDragStateChangeListener { viewGroup, state ->
            if (state == 3) {
                onItemChildDragClickListener?.invoke(item.name, viewGroup!!)
            }
        }
    }
}
