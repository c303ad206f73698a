/*
 * Shows phone numbers that the user can dial. initData asks HelperViewModel for config entries.
 * The observer keeps entries of type "2" and reads each one's value as a JSON object whose keys
 * map to arrays of numbers. It collects those numbers into numberList for HelperAdapter.
 */
package com.fr.garmero.ui.main.my.helper

import android.content.Intent
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityHelperBinding
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(BaseVmActivity::class)
class HelperActivity : Hilt_HelperActivity<ActivityHelperBinding, HelperViewModel>() {

    override fun getViewBinding(): ActivityHelperBinding = ActivityHelperBinding.inflate(layoutInflater)

    private lateinit var mHelperAdapter: HelperAdapter

    /**
     * Gathers numbers across every key of every matching entry and is handed to setList after each
     * key.
     */
    private val numberList: MutableList<String> = ArrayList()

    override fun viewModelClass(): Class<HelperViewModel> = HelperViewModel::class.java

    override fun initView() {
        super.initView()
        mHelperAdapter = HelperAdapter().apply {
            // Fires only for child views registered in HelperAdapter, which here is only the call
            // icon.
            setOnItemChildClickListener { adapter, view, position ->
                if (YUtils.hasSim()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // data is the adapter's current list, so position selects the tapped number
                    // string directly.
                    intent.data = Uri.parse("tel:" + data[position])
                    startActivity(intent)
                } else {
                    ToastUtil.show("当前设备不支持通话")
                }
            }
        }
        mBinding.recyclerView.adapter = mHelperAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.queryConfig()
    }

    override fun observe() {
        super.observe()
        mViewModel.configList.observe(this) { configList ->
            for (configBean in configList) {
                if (configBean.type == "2") {
                    // JSONObject throws if value is not JSON object text, and the cast below
                    // throws if a key maps to something other than an array.
                    val jsonObject = JSONObject(configBean.value)
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        val jsonArray = jsonObject[iterator.next().toString()] as JSONArray
                        for (i in 0 until jsonArray.length()) {
                            LogUtil.i(jsonArray[i].toString())
                            numberList.add(jsonArray[i].toString())
                        }
                        // Runs once per key, so keys a:[1,2] and b:[3] make setList run with two
                        // numbers and then three.
                        mHelperAdapter.setList(numberList)
                    }

                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
    }

    class HelperAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_helper) {
        init {
            addChildClickViewIds(R.id.iv_call)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_num, "$item (同微信)")
        }
    }
}
