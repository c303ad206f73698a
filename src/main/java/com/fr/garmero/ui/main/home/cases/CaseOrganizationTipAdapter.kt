/*
 * Draws each organization as a tag in which every occurrence of the current search text gets its
 * own colour, while the rest of the name is blue or grey depending on isChecked. setSearchContent
 * stores the text that convert splits on, so rows bound before that call keep their old marking
 * until they are bound again. The right-hand filter icon shows only for checked items.
 */
package com.fr.garmero.ui.main.home.cases

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.QueryOrganizationRespBean
import com.fr.garmero.util.SpanUtils

class CaseOrganizationTipAdapter :
    BaseQuickAdapter<QueryOrganizationRespBean, BaseViewHolder>(R.layout.item_case_sub_tag_small) {

    /**
     * Search text set by setSearchContent and shared by every row this adapter binds.
     */
    private var selectedStr = ""
    override fun convert(holder: BaseViewHolder, item: QueryOrganizationRespBean) {
        holder.setVisible(R.id.iv_filter_right, false)
        val utils: SpanUtils =
            SpanUtils.with(holder.getView<View>(R.id.tv_item_tag) as TextView)

        var count = 0
        // Splitting drops the matches, so they are put back between pieces: name ABCAB with search
        // AB splits into empty, C, empty, and appending piece, AB, piece, AB, piece rebuilds
        // ABCAB.
        val strings: List<String> = item.name.split(selectedStr)
        if (strings.isNotEmpty()) {
            for (string in strings) {
                // Only the last piece has no match after it, so it alone skips appending the
                // search text.
                if (count == strings.size - 1) {
                    utils.append(string)
                    if (item.isChecked) {
                        utils.setForegroundColor(Color.parseColor("#FF1F66FF"))
                    } else {
                        utils.setForegroundColor(Color.parseColor("#333333"))
                    }
                } else {
                    utils.append(string)
                    if (item.isChecked) {
                        utils.setForegroundColor(Color.parseColor("#FF1F66FF"))
                    } else {
                        utils.setForegroundColor(Color.parseColor("#333333"))
                    }
                    // After each non-final piece the search text itself is appended again, in a
                    // colour set apart from the name.
                    utils.append(selectedStr).setForegroundColor(Color.parseColor("#FFFF4400"))
                }
                count++
            }
            utils.create()
        } else {
            holder.setText(R.id.tv_item_tag, item.name)
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_333333)
        }

        if (item.isChecked) {
            holder.setVisible(R.id.iv_filter_right, true)
        } else {
            holder.setVisible(R.id.iv_filter_right, false)
        }
    }


    fun setSearchContent(searchContent: String) {
        selectedStr = searchContent
    }
}
