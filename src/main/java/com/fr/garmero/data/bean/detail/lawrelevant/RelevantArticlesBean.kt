/*
 * Holds one page of related-article results (a total, the page index and size, and that page's
 * rows); every field has a default, so an empty bean needs no arguments.
 */
package com.fr.garmero.data.bean.detail.lawrelevant

data class RelevantArticlesBean(
    var total: Int = 0,
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var rows: List<Row> = listOf(),
) {
    /**
     * Times are kept as unparsed strings.
     */
    data class Row(
        var articleId: Int = 0,
        var title: String = "",
        var author: String = "",
        var type: String = "",
        var coverUrl: String = "",
        var generalCoverUrl: String = "",
        var mpNo: Int = 0,
        var securityLevel: String = "",
        var publishTime: String = "",
        var readCount: Int = 0,
        var favoriteCount: Int = 0,
        var createTime: String = "",
        var updateTime: String = "",
        var success: Boolean = false,
        var limit: Boolean = false,
    )
}
