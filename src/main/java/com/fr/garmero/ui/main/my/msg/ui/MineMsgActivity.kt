/*
 * Shows the latest batch of messages in a list and routes taps by message type. initView wires up
 * the adapter, the empty-state layout and the click handlers. onResume asks the view model for the
 * latest batch, and observe passes each list that queryLastBatchRespLiveData emits into the
 * adapter. Marking messages as read is handed to the view model.
 */
package com.fr.garmero.ui.main.my.msg.ui

import android.content.Intent
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityMineMsgBinding
import com.fr.garmero.ui.activity.FeedBackActivity
import com.fr.garmero.ui.main.adapter.MineMsgAdapter
import com.fr.garmero.ui.main.my.msg.vm.MineMsgViewModel

class MineMsgActivity : BaseVmActivity<ActivityMineMsgBinding, MineMsgViewModel>() {

    /**
     * Created lazily on first use in initView; the LiveData observer fills this same instance.
     */
    private val mMineMsgAdapter: MineMsgAdapter by lazy { MineMsgAdapter() }

    override fun viewModelClass(): Class<MineMsgViewModel> {
        return MineMsgViewModel::class.java
    }

    override fun getViewBinding(): ActivityMineMsgBinding {
        return ActivityMineMsgBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        mBinding.rvMineMsg.adapter = mMineMsgAdapter
        // This layout is shown whenever the adapter's list is empty, including after an empty
        // batch arrives.
        mMineMsgAdapter.setEmptyView(R.layout.layout_empty_push_view)

        mBinding.flBack.setOnClickListener {
            finish()
        }

        mMineMsgAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mMineMsgAdapter.getItem(position)
            // Type 0 marks feedback as read with (null, 0) and then opens the feedback screen. Any
            // other type opens PushMsgActivity.
            if (item.type == 0) {
                // 反馈消息的在这里将消息修改为已读
                mViewModel.postNoticeUpdateToRead(null, 0)
                startActivity(Intent(this, FeedBackActivity::class.java))
            } else {
                startActivity(Intent(this, PushMsgActivity::class.java))
            }
        }

        mBinding.tvClearUnRead.setOnClickListener {
            // The call takes no arguments, so the view model's default parameters decide what gets
            // marked as read.
            mViewModel.postNoticeUpdateToRead()
        }

        mBinding.tvMsgSetting.setOnClickListener {
            startActivity(Intent(this, MsgSetActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so the list is refreshed after returning from the
        // feedback, push or settings screens.
        mViewModel.getNoticeQueryLastBatch()
    }


    override fun observe() {
        super.observe()
        mViewModel.queryLastBatchRespLiveData.observe(this) {
            mMineMsgAdapter.setList(it)
        }
    }


}
