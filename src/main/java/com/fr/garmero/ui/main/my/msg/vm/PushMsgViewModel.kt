/*
 * Fetches the push notice batches and the latest receipt batch id through MsgRepository, and posts
 * read marks. Each call starts work through BaseViewModel.launch. Results go into private
 * MutableLiveData that is exposed read-only, and failures are only logged.
 */
package com.fr.garmero.ui.main.my.msg.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.NoticeQueryRespBean
import com.fr.garmero.ui.main.my.msg.MsgRepository
import com.yechaoa.yutilskt.LogUtil

/**
 * 推送消息列表与回执
 */
class PushMsgViewModel : BaseViewModel() {

    /**
     * 最新回执消息id
     */
    data class BeforeBatchIdRespBean(val beforeBatchId: Long)

    /**
     * Stays at its last value when a later query throws, because the assignment after the call is
     * then skipped.
     */
    private val _noticeQueryRespLiveData = MutableLiveData<NoticeQueryRespBean?>()
    val noticeQueryRespLiveData: LiveData<NoticeQueryRespBean?> = _noticeQueryRespLiveData

    /**
     * Holds the id wrapped in BeforeBatchIdRespBean.
     */
    private val _beforeBatchIdRespLiveData = MutableLiveData<BeforeBatchIdRespBean?>()
    val beforeBatchIdRespLiveData: LiveData<BeforeBatchIdRespBean?> = _beforeBatchIdRespLiveData

    /**
     * 获取通知列表
     */
    fun getNoticeQuery(linkType: Int, batchId: Long, type: Int) {
        // No isShowDialog is passed here, so this uses launch's default, unlike the two calls
        // below.
        launch({
            _noticeQueryRespLiveData.value = MsgRepository.getNoticeQuery(linkType, batchId, type)
        }, {
            LogUtil.e("getNoticeQuery: $it")
        })
    }

    /**
     * 获取最新回执消息id
     */
    fun queryBeforeBatchId(linkId: String, linkType: String) {
        launch({
            _beforeBatchIdRespLiveData.value =
                BeforeBatchIdRespBean(MsgRepository.queryBeforeBatchId(linkId, linkType))
        }, {
            LogUtil.e("queryBeforeBatchId: $it")
        }, isShowDialog = false)
    }

    /**
     * 标记为已读; null marks every batch of every link type.
     */
    fun postNoticeUpdateToRead(batchId: Long?, linkType: Int?, onDone: () -> Unit = {}) {
        launch({
            // The repository takes the link type first and the batch id second, the reverse of
            // this method's parameters.
            MsgRepository.postNoticeUpdateToRead(linkType, batchId)
            // Runs only if the post returned without throwing. PushMsgActivity's clear-unread uses
            // it to reload the list.
            onDone()
        }, {
            LogUtil.e("postNoticeUpdateToRead: $it")
        }, isShowDialog = false)
    }
}
