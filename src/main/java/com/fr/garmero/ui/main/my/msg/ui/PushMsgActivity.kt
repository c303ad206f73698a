package com.fr.garmero.ui.main.my.msg.ui

import android.content.Intent
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.NoticeQueryRespBean
import com.fr.garmero.databinding.ActivityMineMsgBinding
import com.fr.garmero.ui.main.adapter.PushMsgRootAdapter
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel

/**
 * 消息中心：推送消息的批次列表. Opened from My, MineMsgActivity and a tapped push of several
 * notices; of MyPushReceiver's extras it reads type (the link type) and batchId (the batch to
 * highlight). Shares the message list layout of MineMsgActivity. The list is fetched again on
 * every resume, so read marks made elsewhere show on return.
 */
class PushMsgActivity : BaseVmActivity<ActivityMineMsgBinding, PushMsgViewModel>() {

    companion object {
        private const val TYPE = "type"
        private const val BATCH_ID = "batchId"

        /** Api notice/query type of push notices (MineMsgViewModel gives notices type 1). */
        private const val NOTICE_TYPE = 1
    }

    private val mPushMsgRootAdapter: PushMsgRootAdapter by lazy { PushMsgRootAdapter() }

    /** 0 lists every link type. */
    private var mLinkType = 0

    /** The batch of the tapped push, highlighted once; 0 when not opened from a push. */
    private var mPushBatchId = 0L

    override fun viewModelClass(): Class<PushMsgViewModel> = PushMsgViewModel::class.java

    override fun getViewBinding(): ActivityMineMsgBinding = ActivityMineMsgBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mLinkType = intent.getIntExtra(TYPE, 0)
        mPushBatchId = intent.getStringExtra(BATCH_ID)?.toLongOrNull() ?: 0L

        mBinding.rvMineMsg.adapter = mPushMsgRootAdapter
        mPushMsgRootAdapter.setEmptyView(R.layout.layout_empty_push_view)

        mBinding.flBack.setOnClickListener {
            finish()
        }

        // 展开/收起
        mPushMsgRootAdapter.addChildClickViewIds(R.id.tvExpandAll)
        mPushMsgRootAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mPushMsgRootAdapter.getItem(position)
            item.isExpand = !item.isExpand
            mPushMsgRootAdapter.notifyItemChanged(position)
        }

        mPushMsgRootAdapter.setPushMsgItemClick(object : PushMsgRootAdapter.PushMsgItemClickCallback {
            override fun onCourseInfoItemClickCallback(
                item: NoticeQueryRespBean.Batche,
                children: NoticeQueryRespBean.Batche.Detail
            ) {
                mViewModel.postNoticeUpdateToRead(item.batchId, children.linkType)
                openDetail(children)
            }
        })

        mBinding.tvClearUnRead.setOnClickListener {
            mViewModel.postNoticeUpdateToRead(null, null) { loadNotices() }
        }

        mBinding.tvMsgSetting.setOnClickListener {
            startActivity(Intent(this, MsgSetActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        loadNotices()
    }

    override fun observe() {
        super.observe()
        mViewModel.noticeQueryRespLiveData.observe(this) { bean ->
            val batches = bean?.batches ?: return@observe
            // The list comes newest first; the first batch of each day shows its date.
            var lastDay: String? = null
            batches.forEach {
                val day = it.createTime.take(10)
                it.isCurDayFirstItem = day != lastDay
                lastDay = day
                it.isSelectedFromReceiver = mPushBatchId != 0L && it.batchId == mPushBatchId
            }
            mPushMsgRootAdapter.setList(batches)
            val selected = batches.indexOfFirst { it.isSelectedFromReceiver }
            if (selected >= 0) {
                mBinding.rvMineMsg.scrollToPosition(selected)
                // The highlight plays once.
                mPushBatchId = 0L
            }
        }
    }

    private fun loadNotices() {
        mViewModel.getNoticeQuery(mLinkType, 0L, NOTICE_TYPE)
    }

    /**
     * Opens the notice like MyPushReceiver does for a single push: link type 1 (law), 2 (news)
     * and 3 (case) open detail types 1, 3 and 8.
     */
    private fun openDetail(detail: NoticeQueryRespBean.Batche.Detail) {
        val type = when (detail.linkType) {
            1 -> 1
            2 -> 3
            3 -> 8
            else -> return
        }
        Intent(this, NewContentActivity::class.java).apply {
            putExtra("title", detail.linkTitle ?: "")
            putExtra("id", detail.linkId)
            putExtra("link_type", detail.linkType)
            putExtra("type", type)
            putExtra("from_page", 12) //消息中心-推送列表
            when (detail.linkType) {
                1 -> putExtra("source_type", 0)
                3 -> {
                    putExtra("content", "")
                    putExtra("source_type", 1)
                }
            }
            startActivity(this)
        }
    }
}
