/*
 * Binds article rows in a load-more list and applies the keys titleKey, authorKey and contentKey
 * to the title, the author line and the content. It also lists which contentKey parts do not
 * appear in the row's content. The keys are public fields set from outside and read on every bind.
 */
package com.fr.garmero.ui.main.newView

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.util.spanText
import com.yechaoa.yutilskt.LogUtil

class NewViewAdapter: BaseQuickAdapter<ArticleBean.PageResult.Row, BaseViewHolder>(R.layout.item_new_view),
    LoadMoreModule {

    init {
        // Taps on the like count reach the adapter's child click listener instead of the item
        // click listener.
        addChildClickViewIds(R.id.tv_like_num)
    }

    var titleKey: String? = null
    var authorKey: String? = null
    var contentKey: String? = null

    override fun convert(holder: BaseViewHolder, item: ArticleBean.PageResult.Row) {
        holder.getView<TextView>(R.id.tv_title).spanText(titleKey, item.title)
        val stringBuffer = StringBuffer()
        // Keeps only the first ten characters of publishTime, or an empty string when it is null.
        stringBuffer.append("${item.author}   |   ").append("${item.publishTime?.substring(0, 10) ?: ""}")
        holder.getView<TextView>(R.id.tv_date).spanText(authorKey, stringBuffer.toString())
        holder.setText(R.id.tv_view_num, item.readCount.toString())
        holder.setText(R.id.tv_like_num, item.likeCount.toString())

        val textView = holder.getView<TextView>(R.id.tv_like_num)
        if (item.alreadyLike) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_like_checked),
                null, null, null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_like_normal),
                null, null, null
            )
        }
        // Hidden first because recycled holders may still show a previous row's content; it is
        // shown again only when content is non-null.
        holder.setGone(R.id.tv_content, true)
        item.content?.run {
            holder.setVisible(R.id.tv_content, true)
            holder.getView<TextView>(R.id.tv_content).spanText(contentKey, this)
        }

        if (contentKey!!.isNotEmpty()) {
            // Splits on either separator, so "red+blue,green" gives [red, blue, green]; each key
            // found in content is then removed, and if content is null every key stays.
            val keyList = contentKey!!.split("+", ",") as MutableList<String>
            LogUtil.i("$keyList")
            if (keyList.size > 0) {
                // iterate over a copy so matched keys can be removed from keyList
                for (key in keyList.toList()) {
                    item.content?.run {
                        if (this.contains(key)) {
                            keyList.remove(key)
                        }
                    }
                }
            }
            LogUtil.i("$keyList")
            // The remaining keys are the misses shown in tv_not; when every key matched, the view
            // is gone.
            if (keyList.size > 0) {
                holder.setVisible(R.id.tv_not, true)
                holder.setText(R.id.tv_not, "未命中字段：$keyList")
            } else {
                holder.setGone(R.id.tv_not, true)
            }
        }

    }
}
