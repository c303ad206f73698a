/*
 * Binds one group of statute search results: a header with the group name and its coloured total
 * count, a nested list of that group's rows, and a footer. The footer's clicks are passed to the
 * adapter's child-click listener. Each bind builds a fresh StatuteGroupChildAdapter for the
 * group's rows. Tapping a row posts a trajectory record in the background and opens
 * NewContentActivity for that statute at the same time.
 */
package com.fr.garmero.ui.main.home.statute.search

import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.YUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StatuteGroupAdapter : BaseQuickAdapter<StatuteGroupBean.Result, BaseViewHolder>(R.layout.item_search_result) {

    init {
        // Registers tv_footer so its clicks reach whoever sets this adapter's child-click
        // listener, not a handler inside this class.
        addChildClickViewIds(R.id.tv_footer)
    }

    override fun convert(holder: BaseViewHolder, item: StatuteGroupBean.Result) {

        holder.setText(R.id.tv_title, item.name)
        val tv_count = holder.getView<TextView>(R.id.tv_count)
        tv_count.text = "共" + item.data.total + "条"
        // Colours only the digits of the total. For a total of 123, the text is "共123条" and the
        // range runs from 1 to 1 + 3 = 4.
        YUtils.foreground(tv_count, ContextCompat.getColor(context, R.color.color_0A7CF0), 1, item.data.total.toString().length+1)
        val recycler_view = holder.getView<RecyclerView>(R.id.recycler_view)
        // A new child adapter is created on every bind, so a recycled row never shows the previous
        // group's rows or click handler.
        val statuteGroupChildAdapter = StatuteGroupChildAdapter()
        statuteGroupChildAdapter.setList(item.data.rows)
        recycler_view.adapter = statuteGroupChildAdapter

        //设置点击监听器
        statuteGroupChildAdapter.setOnItemClickListener { _, _, i ->
            val myMap: HashMap<String, Any?> = HashMap()
            myMap["code"] = 9
            myMap["sourceType"] = 2
            myMap["detail"] = statuteGroupChildAdapter.getItem(i).statuteId
            myMap["extendedDetail"] = Gson().toJson(statuteGroupChildAdapter.getItem(i))
            val json = Gson().toJson(myMap)
            val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
            // The save runs on a new IO-dispatcher scope that is not tied to any lifecycle. A
            // failure is only logged, and the activity below starts without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    RetrofitClient.apiService.saveTrajectory(requestBody)
                } catch (e: Exception) {
                    LogUtil.i(e.message.toString())
                }
            }
            val intent1 = Intent(context, NewContentActivity::class.java)
            intent1.putExtra("id", statuteGroupChildAdapter.getItem(i).statuteId)
            intent1.putExtra("title", statuteGroupChildAdapter.getItem(i).title)
            intent1.putExtra("type", 1)
            context.startActivity(intent1)
        }
        // The header and footer are hidden when the group has no results and shown otherwise. Both
        // branches are set so that recycled rows are reset.
        if (item.data.total == 0) {
            holder.setGone(R.id.ll_header, true)
            holder.setGone(R.id.tv_footer, true)
        } else {
            holder.setGone(R.id.ll_header, false)
            holder.setGone(R.id.tv_footer, false)
        }
    }
}
