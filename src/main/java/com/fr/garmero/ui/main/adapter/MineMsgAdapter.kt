package com.fr.garmero.ui.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.QueryLastBatchRespBean

class MineMsgAdapter : BaseQuickAdapter<QueryLastBatchRespBean.ItemLastBatchBean, BaseViewHolder>(R.layout.item_mine_msg) {
    override fun convert(holder: BaseViewHolder, item: QueryLastBatchRespBean.ItemLastBatchBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvNewMsgRead = holder.getView<TextView>(R.id.tvNewMsgRead)
        // Type 0 gets the feedback title. Every other type value falls back to the push-message
        // title.
        if (item.type == 0){
            tvTitle.text = "我的反馈"
        }else{
            tvTitle.text = "推送消息"
        }
        tvContent.text = item.title
        // The badge is hidden only when the count is exactly zero. Counts above 99 are capped in
        // the text, e.g. 150 shows "99+".
        tvNewMsgRead.visibility = if (item.unReadNum != 0) View.VISIBLE else View.GONE
        if (item.unReadNum > 99) {
            tvNewMsgRead.text = "99+"
        } else {
            tvNewMsgRead.text = item.unReadNum.toString()
        }
    }
}
