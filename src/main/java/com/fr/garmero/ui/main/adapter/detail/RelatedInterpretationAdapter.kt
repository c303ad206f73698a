/*
 * Shows interpretation entries in item_regulation_law rows. The row text is the title, or the
 * content when the title is empty, with HTML markup removed, and tv_date shows the parsed time.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.lawrelevant.RegulationInterpretationBean
import com.fr.garmero.util.DateUtils
import java.text.SimpleDateFormat

class RelatedInterpretationAdapter : BaseQuickAdapter<RegulationInterpretationBean,BaseViewHolder>(R.layout.item_regulation_law) {
    override fun convert(holder: BaseViewHolder, item: RegulationInterpretationBean) {
        val source = if (item.title.isNotEmpty()) item.title else item.content
        // fromHtml drops the tags, and removing newlines keeps the text on one line. For example,
        // <p>A</p> ends up as A.
        holder.setText(R.id.tv_text,Html.fromHtml(source,Html.FROM_HTML_MODE_COMPACT).toString().replace("\n",""))
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            val date = simpleDateFormat.parse(item.time)
            date?.let {
                holder.setText(R.id.tv_date,DateUtils.dateToString(it))
                holder.setGone(R.id.tv_date,false)
            }
        } catch (e : Exception){
            // A parse failure hides tv_date, so a recycled row does not keep the previous row's
            // date.
            holder.setGone(R.id.tv_date,true)
        }
    }
 }
