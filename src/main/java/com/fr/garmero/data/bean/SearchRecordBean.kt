/*
 * Holds one page of rows with its total, page index and page size, as value-equal records.
 */
package com.fr.garmero.data.bean

data class SearchRecordBean(
    var total: Int,
    var pageIndex: Int,
    var pageSize: Int,
    var rows: List<Row>
) {
    /**
     * Each row compares by all nine fields, so equal rows count as duplicates.
     */
    data class Row(
        var id: String,
        var type: Int,
        var userId: Int,
        var name: String,
        var createTime: String,
        var createUserId: Int,
        var enable: Boolean,
        var userClientEnable: Boolean,
        var content: String
    )
}
