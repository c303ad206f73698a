/*
 * Binds each notice batch row: a detail count, an unread marker when status is 1, a time label, a
 * nested list of the batch's details, and an optional fold label. Each bind builds a fresh
 * PushMsgDetailItemAdapter for the nested RecyclerView. Taps on a detail are forwarded, together
 * with their batch, to the callback set through setPushMsgItemClick. Batches flagged
 * isSelectedFromReceiver get a highlight overlay that fades out over two seconds and then clears
 * the flag, so the highlight plays once.
 */
package com.fr.garmero.ui.main.adapter

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.NoticeQueryRespBean
import com.fr.garmero.util.DateUtils

class PushMsgRootAdapter :
    BaseQuickAdapter<NoticeQueryRespBean.Batche, BaseViewHolder>(R.layout.item_push_root_msg),
    LoadMoreModule {
    /**
     * Stays null until setPushMsgItemClick is called, and taps on details are dropped while it is
     * null.
     */
    private var _pushMsgItemClickCallback: PushMsgItemClickCallback? = null

    interface PushMsgItemClickCallback {
        fun onCourseInfoItemClickCallback(
            item: NoticeQueryRespBean.Batche,
            children: NoticeQueryRespBean.Batche.Detail
        )
    }

    override fun convert(holder: BaseViewHolder, item: NoticeQueryRespBean.Batche) {
        val rootWrap = holder.getView<View>(R.id.vSelected)
        val numTv = holder.getView<TextView>(R.id.tvNum)
        val timeTv = holder.getView<TextView>(R.id.tvTime)
        val tvNewMsg = holder.getView<TextView>(R.id.tvNewMsgRead)
        val rvDetailPushMsg = holder.getView<RecyclerView>(R.id.rvDetailPushMsg)
        val tvExpandAll = holder.getView<TextView>(R.id.tvExpandAll)

        numTv.text = item.details.size.toString() + "条"
        tvNewMsg.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        // The first batch of a day shows month, day and time, and later batches show the result of
        // DateUtils.string2HHmm. A null conversion result becomes an empty string rather than the
        // text "null".
        timeTv.text =
            if (item.isCurDayFirstItem) DateUtils.changeDateTypeFormStr(
                item.createTime,
                "yyyy-MM-dd HH:mm:ss",
                "MM-dd HH:mm"
            ) ?: ""
            else DateUtils.string2HHmm(item.createTime, "yyyy-MM-dd HH:mm:ss") ?: ""

        // A new nested adapter on every bind means a recycled row never keeps a previous batch's
        // details or click listener.
        val adapter = PushMsgDetailItemAdapter()
        rvDetailPushMsg.adapter = adapter

        // When folded, only the first detail is listed. For example, a batch of 5 details shows
        // one row and a label quoting 5. needFold and isExpand are only read here, so the view
        // changes only when those flags are changed and the row is bound again.
        if (item.needFold) {
            if (item.isExpand) {
                adapter.setList(item.details)
                tvExpandAll.text = "收起"
            } else {
                adapter.setList(item.details.take(1))
                tvExpandAll.text = "展开全部${item.details.size}条"
            }
            tvExpandAll.visibility = View.VISIBLE
        } else {
            adapter.setList(item.details)
            tvExpandAll.visibility = View.GONE
        }

        // The overlay is reset to fully opaque before it fades to 0 over 2000 ms.
        if (item.isSelectedFromReceiver) {
            rootWrap.alpha = 1f
            rootWrap.visibility = View.VISIBLE
            rootWrap.apply {
                animate()
                    .alpha(0f)
                    .setDuration(2000)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        // Clearing the flag when the fade ends keeps a later rebind of this row
                        // from playing the fade again.
                        override fun onAnimationEnd(p0: Animator) {
                            rootWrap.visibility = View.GONE
                            item.isSelectedFromReceiver = false
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
            }
        } else {
            rootWrap.visibility = View.GONE
        }
        // position indexes the nested adapter's current list, which is the folded or the full
        // detail list set above.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position).also {
                _pushMsgItemClickCallback?.onCourseInfoItemClickCallback(item, it)
            }
        }
    }

    fun setPushMsgItemClick(pushMsgItemClickCallback: PushMsgItemClickCallback) {
        _pushMsgItemClickCallback = pushMsgItemClickCallback
    }

}
