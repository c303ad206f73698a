/*
 * Shows a regulatory list through StatuteAdapter, backed by StatuteViewModel, with the data
 * category passed in as a String "type" argument. newInstance stores the type in the arguments
 * bundle and onCreate reads it back, so instances should come from newInstance. When an item is
 * clicked, the click handler first saves a browsing trail through the view model, with the item
 * turned to JSON by Gson. It then opens DetailActivity with that item's title and id.
 */
package com.fr.garmero.ui.main.home

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.databinding.FragmentRegulatoryDevelopmentsListBinding
import com.fr.garmero.ui.main.home.detail.DetailActivity
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.google.gson.Gson

/**
 * Bundle key that newInstance writes the type under and onCreate reads it back from.
 */
private const val ARG_PARAM_TYPE = "type"

/**
 * 监管动态列表界面，通过传入的 type 区分数据类型
 */
class RegulatoryDevelopmentsListFragment :
    BaseVmFragment<FragmentRegulatoryDevelopmentsListBinding, StatuteViewModel>() {
    private var type: String? = null
    private var mStatuteAdapter: StatuteAdapter? = null
    private var currentSize = 0
    private var maxPage = 9

    override fun getViewBinding()=FragmentRegulatoryDevelopmentsListBinding.inflate(layoutInflater)
    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null if the fragment was created without newInstance, and type then stays
        // null.
        arguments?.let {
            type = it.getString(ARG_PARAM_TYPE)
        }
    }

    override fun initView() {
    }


    private fun initRecyclerView() {
        // The adapter label lets the nested Intent block reach the adapter's data, because inside
        // Intent.apply a bare this is the Intent.
        mStatuteAdapter = StatuteAdapter().apply adapter@{
            //设置动画
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // 条目点击监听，保存浏览轨迹
            setOnItemClickListener { _, _, position ->
                mViewModel.saveTrajectory(9, null, data[position].statuteId, null,
                    Gson().toJson(data[position]), false)
                //点击条目跳转到法规详情
                Intent(context, DetailActivity::class.java).apply {
                    // data[position] requires the clicked position to still lie within the
                    // adapter's current list.
                    putExtra("title", this@adapter.data[position].title)
                    putExtra("id", this@adapter.data[position].statuteId)
                    // This extra is the integer 1, unrelated to the fragment's own String type
                    // argument.
                    putExtra("type", 1)
                    startActivity(this)
                }
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param type 数据类型
         * @return A new instance of fragment RegulatoryDevelopmentsListFragment.
         */
        @JvmStatic
        fun newInstance(type: String) =
            RegulatoryDevelopmentsListFragment().apply {
                // Arguments are kept when the system re-creates the fragment, unlike constructor
                // parameters, so onCreate can restore type.
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TYPE, type)
                }
            }
    }
}
