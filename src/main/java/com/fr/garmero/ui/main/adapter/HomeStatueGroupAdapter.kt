/*
 * Binds statute search results to item_search_result_child rows and handles their clicks. The
 * title shows the search highlight with the status as a separate image, or otherwise the status
 * drawn as an inline tag by SpanUtilss. Below the title come the date and publishing
 * organizations, a relation link and an optional highlighted content snippet. Tapping the row
 * posts a trajectory record on an IO coroutine and at once opens NewContentActivity, while tapping
 * the relation link opens the same screen with relation flags and posts nothing. LoadMoreModule
 * adds the library's load-more support for paging.
 */
package com.fr.garmero.ui.main.adapter

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.SpanUtilss
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class HomeStatueGroupAdapter : BaseQuickAdapter<StatuteBean.Row, BaseViewHolder>(
    R.layout.item_search_result_child
),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StatuteBean.Row) {
        var view = holder.getView<TextView>(R.id.tv_title)
        // The listener is set again on each bind and captures this bind's item, so a recycled row
        // opens the statute it now shows.
        holder.getView<LinearLayout>(R.id.container).setOnClickListener {

            val map1 = HashMap<String, Any>()

            map1["code"] = 9

            map1["sourceType"] = 2

            map1["detail"] = item.statuteId
            // The whole row is serialized again as a JSON string under extendedDetail, so that
            // value arrives as a string nested inside the outer JSON body.
            map1["extendedDetail"] = Gson().toJson(item)

            val toJson = Gson().toJson(map1)

            val body = toJson.toRequestBody("application/json".toMediaTypeOrNull())
            // The request runs in a new scope, and startActivity below does not wait for it. Any
            // exception is only logged, so navigation happens whether or not the save succeeds.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    RetrofitClient.apiService.saveTrajectory(body)
                } catch (e: Exception) {
                    LogUtil.i(e.message.toString())
                }
            }
            context.startActivity(Intent(context, NewContentActivity::class.java).apply {
                putExtra("id", item.statuteId)
                putExtra("title", item.title)
                putExtra("type", 1)
            })
        }
        if (item.highLight!=null&&item.highLight?.title!=null){
            if(item.highLight!!.title!=null){

            // Only the first highlighted fragment is shown.
            val mTitle = item.highLight!!.title!![0]

            // Only the highlight tags are rewritten, so <em
            // class="cf40">x</em> becomes <font color="#ff4400">x</font>. The leading non-breaking
            // spaces indent the title. In this branch the status is shown by the separate
            // iv_status image.
            view.text=Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+mTitle.replace("<em","<font").replace("</em>","</font>").replace("class=\"cf40\"","color=\"#ff4400\""),Html.FROM_HTML_MODE_LEGACY)
            }

            holder.setVisible(R.id.iv_status, true)
            // A status outside these four strings leaves iv_status with whatever image it already
            // had.
            if (item.status != null) {
                when (item.status) {
                    "Revised" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_xiuding)
                    }
                    "NotEffect" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_weishengxiao)
                    }
                    "Invalid" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_shixiao)
                    }
                    "Effective" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_youxiao)
                    }
                }

            }
        }else{
            // Without a title highlight, the status image is hidden and the tag is drawn into
            // tv_title instead. For that cast, tv_title must be an AppCompatTextView. An unknown
            // status shows the plain title.
            holder.setGone(R.id.iv_status, true)
            when (item.status) {
                "Revised" -> {
                    SpanUtilss.setTagStringReturnText(context, R.layout.item_search_result_child, R.id.tv_title, view as AppCompatTextView, item.title, R.mipmap.ic_xiuding, "已修订",context.resources.getDimension(R.dimen.sp_6));
                }
                "NotEffect" -> {
                    SpanUtilss.setTagStringReturnText(context, R.layout.item_search_result_child, R.id.tv_title, view as AppCompatTextView, item.title, R.mipmap.ic_weishengxiao, "未生效",context.resources.getDimension(R.dimen.sp_6));
                }
                "Invalid" -> {
                    SpanUtilss.setTagStringReturnText(context, R.layout.item_search_result_child, R.id.tv_title, view as AppCompatTextView, item.title, R.mipmap.ic_shixiao, "失效",context.resources.getDimension(R.dimen.sp_6));
                }
                "Effective" -> {
                    SpanUtilss.setTagStringReturnText(context, R.layout.item_search_result_child, R.id.tv_title, view as AppCompatTextView, item.title, R.mipmap.ic_youxiao, "有效",context.resources.getDimension(R.dimen.sp_6));
                }
                else -> {
                    view.text = item.title
                }
            }
        }

        var stringBuffer = StringBuffer()
        // publishDate must be non-null. At most its first 10 characters are kept.
        if (item.publishDate?.length!! >  0) {
            stringBuffer.append(item.publishDate?.take(10)).append("颁布   |   ")
        }

        var organization=item.statutePublishOrganization.toString()

        // 去掉列表字符串首尾的方括号
        var create = organization.substring(1, organization.lastIndex)

        // For a short publishDate P and an organization string [A, B], tv_date reads P颁布   |   A,
        // B. An empty publishDate leaves only A, B.
        holder.setText(R.id.tv_date,stringBuffer.append(create).toString())
        // hasStatuteRelation must be non-null here.
        holder.getView<View>(R.id.ll_about_map).visibility =
            if (item.hasStatuteRelation!!) View.VISIBLE else View.GONE
        // Unlike the row click, this passes both relation flags and records no trajectory.
        holder.getView<LinearLayout>(R.id.ll_about_map).setOnClickListener {

            this.context.startActivity(Intent(this.context, NewContentActivity::class.java).apply {
                putExtra("title", item.title)
                putExtra("id", item.statuteId)
                putExtra("type", 1)
                putExtra("hasStatuteRelation", true)
                putExtra("isStatuteRelation", true)
            })
        }

        // The snippet gets the same em-to-font rewrite as the title, but no indent.
        if (item.highLight!=null&&item.highLight?.content!=null) {
            if (item.highLight!!.content != null) {

                holder.setVisible(R.id.ll_item, true)
                holder.setText(

                    R.id.tv_item_content,
                    Html.fromHtml(
                        item.highLight!!.content!![0].replace("<em","<font").replace("</em>","</font>").replace("class=\"cf40\"","color=\"#ff4400\""),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {


                // Every branch sets ll_item's visibility, so a recycled row never keeps a snippet
                // from an earlier item.
                holder.setGone(R.id.ll_item, true)
            }
        }else{
            holder.setGone(R.id.ll_item, true)
        }


    }
}
