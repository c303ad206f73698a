/*
 * Holds one read-only page of related cases; every field is a val with a default.
 */
package com.fr.garmero.data.bean.detail.lawrelevant

data class RelevantCaseBean(
    val total: Int = 0,
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val rows: List<Row> = listOf(),
) {
    data class Row(
        val casusId: String = "",
        val title: String = "",
        val publishOrganization: String = "",
    )
}
