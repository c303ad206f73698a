/*
 * Shows the user's favorites, filtered by a resource type chosen with tabs. Both onResume and a
 * tab change call loadData, which asks CollectViewModel to fetch that type. The activity observes
 * the collectBean LiveData and either fills CollectAdapter or shows an empty view. Tapping a row
 * opens NewContentActivity for that resource. Tapping the row's iv_collect view deletes the
 * favorite and drops the row locally.
 */
package com.fr.garmero.ui.main.my.collect

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.CollectBean
import com.fr.garmero.databinding.ActivityCollectBinding
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.ToastUtil

class CollectActivity : BaseVmActivity<ActivityCollectBinding, CollectViewModel>() {

    private lateinit var mCollectAdapter: CollectAdapter
    /**
     * Resource type used for loading and passed to the detail screen; the default 1 matches the
     * mapping for tab 0.
     */
    private var mType = 1

    override fun getViewBinding() = ActivityCollectBinding.inflate(layoutInflater)

    override fun viewModelClass() = CollectViewModel::class.java

    override fun initView() {
        super.initView()

        mCollectAdapter = CollectAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)

            setOnItemClickListener { _, _, position ->
                Intent(this@CollectActivity, NewContentActivity::class.java).apply {
                    putExtra("title", getItem(position).resourceName)
                    putExtra("id", getItem(position).resourceId)
                    // Passes the type of the currently selected tab, so the detail screen receives
                    // the same type the list was loaded with.
                    putExtra("type", mType)
                    startActivity(this)
                }
            }

            setOnItemChildClickListener { _, _, i ->
                mViewModel.deleteFavorites(data[i].favoriteId)

                // The row is removed as soon as the request is launched, without waiting for
                // deleteState.
                data.removeAt(i)
                notifyItemRemoved(i)
                // The empty view is set here only when the last row goes, since no reload follows
                // a delete.
                if (data.size == 0) {
                    setEmptyView(R.layout.layout_empty_view)
                }
            }
        }

        mBinding.recyclerView.adapter = mCollectAdapter

    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, including coming back from the
        // detail screen.
        loadData()
    }

    override fun setListener() {
        super.setListener()

        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position to resource type
                when (tab?.position) {
                    0 -> mType = 1
                    1 -> mType = 3
                    2 -> mType = 2
                }
                loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}


        })
    }

    private fun loadData() {
        mViewModel.getFavorites(mType)
    }

    override fun observe() {
        super.observe()

        mViewModel.collectBean.observe(this) {
            if (it.rows.isNullOrEmpty()) {
                // Clears the old rows first, so results from another tab do not stay under the
                // empty view.
                mCollectAdapter.setList(null)
                mCollectAdapter.setEmptyView(R.layout.layout_empty_view)
            } else {
                mCollectAdapter.setList(it.rows)
            }
        }
        mViewModel.deleteState.observe(this) {
            // Only a response code of 0 shows the toast; any other code is ignored.
            if (it == 0) ToastUtil.show("已取消")
        }
    }

    class CollectAdapter : BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.item_collect) {

        init {
            // Registers iv_collect so taps on it reach the child click listener (delete) instead
            // of the item click.
            addChildClickViewIds(R.id.iv_collect)
        }

        override fun convert(holder: BaseViewHolder, item: CollectBean) {
            holder.setText(R.id.tv_name, item.resourceName)

            // Builds a line of the first 10 characters of publishTime, a label, and then the
            // author. When publishTime is null, only the author is shown.
            StringBuffer().apply {
                item.publishTime?.let {
                    append(it.substring(0, 10))
                    append("发布   |   ")
                }
                append(item.author)
                holder.setText(R.id.tv_date, this.toString())
            }
        }
    }
}
