/*
 * Lists one user's related articles in a single multi-type RecyclerView as a header, the article
 * rows, and a trailing expand/collapse row. The user id comes from the arguments set by
 * newInstance. loadData starts a view-model fetch with a row limit, then collects the articlesList
 * flow and rebuilds the whole list on each emission, saving the total to shared preferences. The
 * trailing row switches between the default limit of 5 and that saved total by calling loadData
 * again.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.detail.lawrelevant.AboutLawHeaderBean
import com.fr.garmero.data.bean.detail.lawrelevant.AboutLawMoreBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantArticlesBean
import com.fr.garmero.databinding.AboutLawMoreItemBinding
import com.fr.garmero.databinding.FragmentRegulationArticlesBinding
import com.fr.garmero.ui.main.adapter.detail.AboutLawHeaderAdapter
import com.fr.garmero.ui.main.adapter.detail.RelatedArticlesItemAdapter
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.yechaoa.yutilskt.SpUtil
import kotlinx.coroutines.launch

class RegulationArticlesFragment :
    BaseVmFragment<FragmentRegulationArticlesBinding, DetailAboutLawViewModel>() {
    private var userId = ""
    /**
     * Rebuilt from scratch on every emission, so it never holds rows from an earlier load.
     */
    private val articlesData = mutableListOf<Any>()
    private var articlesAdapter: BaseBinderAdapter = BaseBinderAdapter()
    /**
     * The limit for the first load, and also the threshold above which the expand row is shown.
     */
    private var pageSize: Int = 5

    override fun getViewBinding() = FragmentRegulationArticlesBinding.inflate(layoutInflater)

    override fun viewModelClass() = DetailAboutLawViewModel::class.java

    override fun initView() {
        // Falls back to an empty string when no argument was set.
        userId = arguments?.getString(USER_ID, "") ?: ""
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Each item placed in articlesData must be one of these three registered classes for the
        // adapter to bind it.
        articlesAdapter.addItemBinder(AboutLawHeaderBean::class.java, AboutLawHeaderAdapter())
        articlesAdapter.addItemBinder(
            RelevantArticlesBean.Row::class.java,
            RelatedArticlesItemAdapter()
        )
        articlesAdapter.addItemBinder(AboutLawMoreBean::class.java, AboutLawMoreAdapter())

        mBinding.rvArticles.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvArticles.adapter = articlesAdapter
    }

    override fun initData() {
        super.initData()
        loadData(pageSize)
    }

    private fun loadData(pageSize: Int) {

        // Tied to the fragment lifecycle, so the fetch and collection are cancelled with it.
        lifecycleScope.launch {
            try {
                // 使用协程作用域调用挂起函数
                mViewModel.getArticlesList(userId, pageSize)

                // collect suspends for as long as the flow keeps emitting, and each call to
                // loadData launches another collector.
                mViewModel.articlesList.collect {  // 传入 Lambda 表达式来处理收集的值
                    articlesData.clear()
                    // For example, total 12 with 5 rows gives 7 items: the header, 5 rows, and the
                    // more row, both extra items carrying 12.
                    articlesData.add(AboutLawHeaderBean(count = it.total))
                    articlesData.addAll(it.rows)
                    articlesData.add(AboutLawMoreBean(count = it.total))
                    articlesAdapter.setList(articlesData)
                    // The saved total is later used as the limit when the user expands the list.
                    SpUtil.setInt(REQUEST_COUNT, it.total)
                }
            } catch (e: Throwable) {
                // 处理异常
                e.printStackTrace()
            }
        }
    }


    companion object {
        const val USER_ID = "user_id"
        const val REQUEST_COUNT = "request_count"

        @JvmStatic
        fun newInstance(userId: String): RegulationArticlesFragment {
            return RegulationArticlesFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_ID, userId)
                }
            }
        }
    }


    inner class AboutLawMoreAdapter :
        QuickViewBindingItemBinder<AboutLawMoreBean, AboutLawMoreItemBinding>() {
        /**
         * Kept on the binder instance, so it survives rebinds and reloads.
         */
        private var isClickMore = false

        override fun convert(
            holder: BinderVBHolder<AboutLawMoreItemBinding>,
            data: AboutLawMoreBean
        ) {
            // With pageSize 5, a total of 3 hides the row and a total of 12 shows it.
            holder.viewBinding.clMore.visibility =
                if (data.count > pageSize) View.VISIBLE else View.GONE



            if (isClickMore) {
                holder.viewBinding.tvOpenMore.text = "收起"
            } else {
                holder.viewBinding.tvOpenMore.text = "展开更多"
            }
            // When collapsed, a click loads the saved total (0 if none was saved) and marks the
            // list expanded. When expanded, a click reloads 5 rows and marks it collapsed. The
            // label changes on the next bind.
            holder.viewBinding.clMore.setOnClickListener {
                isClickMore = if (isClickMore) {
                    loadData(pageSize)
                    false
                } else {
                    loadData(SpUtil.getInt(REQUEST_COUNT, 0))
                    true
                }

            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AboutLawMoreItemBinding {
            // Not attached to the parent here; the RecyclerView attaches the view itself.
            return AboutLawMoreItemBinding.inflate(layoutInflater, parent, false)
        }

    }

}
