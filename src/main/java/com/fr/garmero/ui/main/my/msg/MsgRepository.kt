/*
 * Suspend wrappers over the API service for notices and notice settings. Each one forwards its
 * arguments to the matching endpoint and returns that response's data().
 */
package com.fr.garmero.ui.main.my.msg

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ConfigRespBean
import com.fr.garmero.data.bean.NoticeQueryRespBean
import com.fr.garmero.data.bean.QueryLastBatchRespBean

/**
 *消息相关服务仓库
 */
object MsgRepository : BaseRepository() {
    suspend fun getNoticeConfig(): List<ConfigRespBean> {
        return apiService().getNoticeConfig().data()
    }

    /**
     * The single config is wrapped in a one-element list, because the endpoint takes a list.
     */
    suspend fun modifyNoticeConfig(configRespBean: ConfigRespBean) =
        apiService().modifyNoticeConfig(listOf(configRespBean)).data()

    suspend fun getNoticeQueryLastBatch(): QueryLastBatchRespBean = apiService().getNoticeQueryLastBatch().data()

    suspend fun getNoticeQuery(linkType: Int, batchId: Long, type: Int): NoticeQueryRespBean =
        apiService().getNoticeQuery(linkType, batchId, type).data()

    suspend fun queryBeforeBatchId(linkId: String, linkType: String) =
        apiService().queryBeforeBatchId(linkId, linkType).data()

    /**
     * Both arguments default to null and are forwarded unchanged.
     */
    suspend fun postNoticeUpdateToRead(linkType: Int? = null, batchId: Long? = null) =
        apiService().postNoticeUpdateToRead(linkType, batchId).data()
}
