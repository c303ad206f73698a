/*
 * Binds each feedback row to the item_mine_feedback layout. The submitted content and creation
 * time go into plain text views. The answer area is an ExpandableTextView, sized from the screen
 * width, that shows either a pending placeholder or the reply. The adapter starts with no data and
 * mixes in LoadMoreModule, so rows come through the base adapter's data and load-more support.
 */
package com.fr.garmero.ui.activity.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.FeedBackRespBean
import com.fr.garmero.widget.ExpandableTextView
import com.yechaoa.yutilskt.DisplayUtil

class MineFeedBackAdapter(val activity: Activity) :
    BaseQuickAdapter<FeedBackRespBean.Row, BaseViewHolder>(R.layout.item_mine_feedback, null),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FeedBackRespBean.Row) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvStatus = holder.getView<ExpandableTextView>(R.id.tvAnswerContent)
        tvTitle.text = item.content
        tvDate.text = item.createTime

        // The width given is the display width less 20dp in pixels. For example, a 1080px display
        // at density 3 gives 1080 − 60 = 1020px.
        tvStatus?.initWidth(activity.windowManager.defaultDisplay.width - DisplayUtil.dp2px(20f))
        setExpandableTextViewAttributes(tvStatus)
        // Status 1 shows a placeholder meaning "awaiting answer", and status 2 shows the reply
        // content. Both carry the same ten-space prefix, and any other status sets no text here.
        when (item.status) {
            1 -> {
                tvStatus.setOriginalText("          待回答")
            }

            2 -> {
                tvStatus.setOriginalText("          ${item.replyContent}")
            }
        }
    }

    /**
     * Reapplied on every bind: it limits the view to three lines, turns off the animation and
     * close-in-new-line flags, and gives both suffixes the same blue.
     */
    private fun setExpandableTextViewAttributes(tvStatus: ExpandableTextView) {
        tvStatus?.apply {
            maxLines = 3
            setHasAnimation(false)
            setCloseInNewLine(false)
            openSuffixColor = Color.parseColor("#1F66FF")
            closeSuffixColor = Color.parseColor("#1F66FF")
        }
    }
}
