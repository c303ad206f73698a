/*
 * Holds one page of footprint records: the total, page position and size, plus rows with timing, a
 * title and a selection flag defaulting to false.
 */
package com.fr.garmero.data.bean

data class FootprintBean(
    //分页信息
    var total: Int,
    var pageIndex: Int,
    var pageSize: Int,
    var rows: List<Row>,
) {

    data class Row(
        var id: String,
        var userId: Int,
        var articleId: Int,
        var sourceType: Int,
        var startTime: String,
        var endTime: String,
        var duration: Int,
        var createTime: String,
        var title: String,
        var isSelected: Boolean = false, //是否被选中
    )
}
