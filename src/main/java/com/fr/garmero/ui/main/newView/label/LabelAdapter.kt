/*
 * Binds each mark to a row whose name highlights the current search key. A mark with sub-marks
 * also shows them as tags in a flow layout below an expand arrow. When a search key is set, every
 * row with sub-marks opens; otherwise those rows collapse, and the arrow turns to match. A tap on
 * a tag reports its id and name through the listener, while taps on the arrow go to the owner's
 * child-click handler.
 */
package com.fr.garmero.ui.main.newView.label

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.util.spanText
import com.fr.utils.flowlayout_lib.FlowLayout
import com.fr.utils.flowlayout_lib.TagAdapter
import com.fr.utils.flowlayout_lib.TagFlowLayout

class LabelAdapter :
    BaseQuickAdapter<ArticleBean.Mark, BaseViewHolder>(R.layout.item_label) {

    init {
        // Registers the arrow so that its taps reach the child-click listener the owner sets.
        addChildClickViewIds(R.id.iv_expand)
    }

    interface OnTagClickListener {
        fun onTag(markId: Int, name: String)
    }

    private var mOnTagClickListener: OnTagClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ArticleBean.Mark) {

        holder.getView<TextView>(R.id.tv_name).spanText(searchKey, item.name)
        // A row without sub-marks hides the arrow but keeps its isShowSub value, and the final
        // setGone below shows or hides the flow layout from that value.
        if (item.subMarks.isNullOrEmpty()) {
            holder.setGone(R.id.iv_expand, true)
        } else {
            holder.setVisible(R.id.iv_expand, true)
            val flowLayoutSub = holder.getView<TagFlowLayout>(R.id.flow_layout_sub)

            val tagAdapter: TagAdapter<ArticleBean.Mark.SubMark> = object :
                TagAdapter<ArticleBean.Mark.SubMark>(item.subMarks) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: ArticleBean.Mark.SubMark,
                ): View {
                    val tv = LayoutInflater.from(context)
                        .inflate(R.layout.item_label_tag, flowLayoutSub, false) as TextView
                    tv.spanText(searchKey, t.name)
                    return tv
                }
            }
            flowLayoutSub.adapter = tagAdapter
            // The position indexes item.subMarks, the same list the tag adapter was built from, so
            // it picks the tapped sub-mark.
            flowLayoutSub.setOnTagClickListener { _, position, _ ->
                mOnTagClickListener?.onTag(item.subMarks!![position].markId, item.subMarks!![position].name)
                true
            }

            // Each bind overwrites isShowSub: a null or empty key collapses the row, and any other
            // key opens it so that matching sub-marks are visible.
            if (searchKey.isNullOrEmpty()) {
                item.isShowSub = false
                flowLayoutSub.visibility = if (item.isShowSub) View.VISIBLE else View.GONE
            } else {
                item.isShowSub = true
                flowLayoutSub.visibility = if (item.isShowSub) View.VISIBLE else View.GONE
            }
            startImageRotate(holder.getView<ImageView>(R.id.iv_expand), item.isShowSub)
        }
        holder.setGone(R.id.flow_layout_sub, !item.isShowSub)
    }

    /**
     * Text to highlight in mark and tag names. The dialog sets it before it replaces the list, so
     * the rebinding rows use it.
     */
    var searchKey: String? = null

    fun setOnTagClickListener(listener: OnTagClickListener) {
        mOnTagClickListener = listener
    }

    private fun startImageRotate(iv: ImageView, check: Boolean) {

        // The arrow rests at 0 degrees when open and 90 when closed. Starting from the current
        // rotation keeps a half-finished turn smooth; for example, opening a closed row animates
        // from 90 to 0 over 200 ms.
        val toggleTo = if (check) 0f else 90f

        ObjectAnimator.ofFloat(
            iv, "rotation", iv.rotation, toggleTo
        )
            .setDuration(200)
            .start()
    }

}
