/*
 * Shows the user's own feedback entries in a paged list, with a time-order toggle, a button that
 * opens the feedback form, and a delete icon on each row. initData requests page 1. Each list
 * result from the view model either replaces the adapter's data (page 1) or is appended to it, and
 * currentSize keeps the row count so the load-more listener can tell whether another page exists.
 * Deletes go through the view model, and a row leaves the list only when the delete result flow
 * reports it.
 */
package com.fr.garmero.ui.activity

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityFeedBackBinding
import com.fr.garmero.ui.activity.adapter.MineFeedBackAdapter
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.detail.FeedBackViewModel
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.YUtils
import kotlinx.coroutines.launch

class FeedBackActivity : BaseVmActivity<ActivityFeedBackBinding, FeedBackViewModel>() {

    /**
     * Row count of the latest page; starting at 0 means a load-more fired before any result ends
     * paging.
     */
    private var currentSize = 0
    private val mMineFeedBackAdapter by lazy { MineFeedBackAdapter(this) }

    /**
     * true requests order "0" and false requests "1"; it also picks the label shown in tvSort.
     */
    private var sort = true
    /**
     * Page numbers start at 1, and observe treats page 1 as a full replace rather than an append.
     */
    private var pageIndex = 1

    companion object {
        const val pageSize = 10
    }

    override fun getViewBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<FeedBackViewModel> {
        return FeedBackViewModel::class.java
    }

    override fun initView() {
        super.initView()
        initBaseView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.rvContent.adapter = mMineFeedBackAdapter
    }

    private fun initBaseView() {
        mBinding.flBack.setOnclickNoRepeat {
            finish()
        }
        mBinding.tvFeedback.setOnclickNoRepeat {
            startActivity(Intent(this, FeedBackProblemActivity::class.java))
        }
        mBinding.tvSort.setOnclickNoRepeat {
            sort = !sort
            // Going back to page 1 makes the next result replace the list in the new order instead
            // of appending to it.
            pageIndex = 1
            loadData()
        }

        // A page shorter than pageSize means there is nothing more to load
        mMineFeedBackAdapter.loadMoreModule.setOnLoadMoreListener {
            if (currentSize < pageSize) {
                mMineFeedBackAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageIndex++
                loadData()
            }
        }

        mMineFeedBackAdapter.apply {
            addChildClickViewIds(R.id.ivDelete)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDelete) {
                    // The row's model id is what the delete result is later matched against.
                    val feedBackRespModel = getItem(position)
                    mViewModel.deleteFeedBack(feedBackRespModel.id)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        mViewModel.mineFeedbackList(
            pageIndex.toString(),
            pageSize.toString(),
            if (sort) "0" else "1"
        )
    }

    override fun observe() {
        super.observe()
        // Two child coroutines let both flows collect at the same time, and flowWithLifecycle
        // pauses collection while the activity is below STARTED.
        lifecycleScope.launch {
            launch {
                mViewModel.feedBackRespResultFlow.flowWithLifecycle(lifecycle).collect {
                    LogUtil.i(it.toString())
                    mBinding.tvResultCount.text = "共" + it.total + "条结果"
                    currentSize = it.rows.size
                    // Colours the digits of total, which start after the one-character prefix; for
                    // total 25 the text is "共25条结果" and the span 1..3 covers "25".
                    YUtils.foreground(
                        mBinding.tvResultCount,
                        ContextCompat.getColor(this@FeedBackActivity, R.color.color_EF9826),
                        1,
                        it.total.toString().length + 1
                    )
                    // The label changes only when a result arrives, not at the moment of the
                    // click.
                    mBinding.tvSort.text = if (sort) "时间降序" else "时间升序"
                    if (pageIndex == 1) {
                        if (it.rows.isEmpty()) {
                            mMineFeedBackAdapter.setList(null)
                            mMineFeedBackAdapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            mMineFeedBackAdapter.setNewInstance(it.rows.toMutableList())
                        }
                        // This check uses the pageSize returned by the server; for example, 7 rows
                        // against 10 stops further loading at once.
                        if (it.rows.size < it.pageSize) {
                            mMineFeedBackAdapter.loadMoreModule.loadMoreComplete()
                            mMineFeedBackAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            mMineFeedBackAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        // Later pages only append and re-arm loading, so the end is detected by
                        // the currentSize check on the next load-more.
                        mMineFeedBackAdapter.addData(it.rows)
                        mMineFeedBackAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

            launch {
                mViewModel.deleteFeedBackRespResultFlow.flowWithLifecycle(lifecycle).collect {
                    // Only removes the row when the delete succeeded and exactly one item has the deleted id
                    mMineFeedBackAdapter.data.singleOrNull { feedBackRespModel ->
                        it.state && feedBackRespModel.id == it.id
                    }?.let { mMineFeedBackAdapter.remove(it) }
                }
            }
        }
    }
}
