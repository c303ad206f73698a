/*
 * Holds one page of user feedback as immutable data with no methods or shared state: the outer
 * class carries the paging numbers and total, each Row is one feedback entry, and each Row lists
 * its attached files.
 */
package com.fr.garmero.data.bean

/**
 *用户反馈的响应类
 */
data class FeedBackRespBean(
    val pageIndex: Int,
    val pageSize: Int,
    val rows: List<Row>,
    val total: Int
){
    /**
     * One feedback entry, with its reply fields stored in the same record beside the original
     * content.
     */
    data class Row(
        val avatar: String,
        val content: String,
        val createTime: String,
        val createUserId: Int,
        val files: List<FileRespBean>,//文件集合
        val hasCallLog: Boolean,
        val id: String,
        val mobile: String,
        val replyContent: String,
        val replyTime: String,
        val replyUserId: Int,
        val replyUserName: String,
        val status: Int,
        val type: Int,
        val userName: String,
        val userNick: String,
        val userType: String
    ){

        /**
         * One attached file; its sort value is only carried here, so the files keep the list's
         * given order.
         */
        data class FileRespBean(
            val feedbackId: String,
            val id: String,
            val name: String,
            val path: String,
            val sort: Int
        )
    }
}
