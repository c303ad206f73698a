/*
 * Holds one page of article comments: paging fields, the total count and rows. Each row is a
 * comment with its article, author and audit status.
 */
package com.fr.garmero.data.bean

data class ArticleCommentListRespBean(
    val pageIndex: Int,
    val pageSize: Int,
    val rows: List<Row>,
    val total: Int
) {
    data class Row(
        val articleComments: List<Any>,
        val articleId: Int,
        val articleTitle: String,
        val auditStatus: Int,
        val avatar: String,
        val commentId: Int,
        val content: String,
        val createTime: String,
        val userId: Int,
        val userName: String
    )
}
