/*
 * Loads the message center's latest batch on the IO dispatcher, builds a list of its feedback and
 * notice entries tagged type 0 and 1, and publishes it through read-only LiveData. Marking
 * everything read reloads that list afterwards; marking one batch read does not. Both error
 * handlers are empty.
 */
package com.fr.garmero.ui.main.my.msg.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.QueryLastBatchRespBean
import com.fr.garmero.ui.main.my.msg.MsgRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineMsgViewModel : BaseViewModel() {

    private val _queryLastBatchRespLiveData =
        MutableLiveData<List<QueryLastBatchRespBean.ItemLastBatchBean>?>().apply {
            // Null means no load has finished yet; after a load the value is a list, which may be
            // empty.
            value = null
        }
    val queryLastBatchRespLiveData: LiveData<List<QueryLastBatchRespBean.ItemLastBatchBean>?> =
        _queryLastBatchRespLiveData

    /**
     *
     * 消息中心最新批次
     */
    fun getNoticeQueryLastBatch() {
        launch(block = {
            val msgLi = arrayListOf<QueryLastBatchRespBean.ItemLastBatchBean>()
            val lastBatchRespBean = withContext(Dispatchers.IO) {
                MsgRepository.getNoticeQueryLastBatch()
            }
            lastBatchRespBean.feedBack?.apply {
                this.type = 0
                this.unReadNum = lastBatchRespBean.feedBackUnReadNum
                msgLi.add(this)
            }
            lastBatchRespBean.noticeMsg?.apply {
                this.type = 1
                this.unReadNum = lastBatchRespBean.noticeUnReadNum
                msgLi.add(this)
            }
            withContext(Dispatchers.Main) {
                _queryLastBatchRespLiveData.value = msgLi
            }
            LogUtil.e("")
        }, error = {

        })
    }

    /**
     *
     * 全部标记为已读
     */
    fun postNoticeUpdateToRead() {
        launch(block = {
            withContext(Dispatchers.IO) {
                MsgRepository.postNoticeUpdateToRead()
                // Runs only after marking succeeds, so the reloaded counts reflect the update.
                getNoticeQueryLastBatch()
            }

            LogUtil.e("")
        }, error = {

        })
    }

    /**
     *
     * 标记为已读
     */

    fun postNoticeUpdateToRead(batchId: Long?, linkType: Int?) {
        launch(block = {
            withContext(Dispatchers.IO) {
                // Arguments go as linkType then batchId, the reverse of this method's parameter
                // order.
                MsgRepository.postNoticeUpdateToRead(linkType, batchId)
            }
            LogUtil.e("")
        }, error = {

        })
    }
}
