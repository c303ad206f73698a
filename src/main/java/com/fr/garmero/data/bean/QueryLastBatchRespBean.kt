/*
 * Latest feedback and notice items, either of which may be null, alongside non-null unread counts.
 */
package com.fr.garmero.data.bean

data class QueryLastBatchRespBean(
    /**
     * 问题反馈的最新数据
     */
    val feedBack: ItemLastBatchBean?,
    /**
     * 问题反馈未读消息数
     */
    val feedBackUnReadNum: Int,
    /**
     * 通知消息的最新数据
     */
    val noticeMsg: ItemLastBatchBean?,
    /**
     * 团队通知未读消息数
     */
    val noticeUnReadNum: Int
) {
    /**
     * One latest item whose type and unReadNum default to 0 and can be reassigned after
     * construction.
     */
    data class ItemLastBatchBean(
        val content: String,
        val detail: String,//详情
        /**
         * 问题反馈标识
         */
        var type: Int = 0,
        /**
         * 通知消息未读消息数
         */
        var unReadNum: Int = 0,
        val id: Int,
        val title: String
    )
}
