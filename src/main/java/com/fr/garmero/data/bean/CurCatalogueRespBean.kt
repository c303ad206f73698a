/*
 * Holds a report's catalogue data: report metadata plus a list of ReportDetail entries, each with
 * a level, sort order and a list of Sub values.
 */
package com.fr.garmero.data.bean

/**
 * maxLevelCanExpand is mutable and defaults to 0 when it is not given.
 */
data class CurCatalogueRespBean(
    val abbreviationTitle: String?,
    val reportDetails: List<ReportDetail>,
    val reportId: String,
    val showType: Int,
    val statuteCount: Int,
    val step: Int,
    val title: String,
    // 可扩展的最大级别
    var maxLevelCanExpand: Int = 0
) {
    /**
     * subList and isSelected are var, so an entry's Sub list and selection can change in place;
     * isSelected starts false.
     */
    data class ReportDetail(
        val content: String,
        val hasCatalogue: Boolean,
        val hasParentQuestion: Boolean,
        val hasSubQuestion: Boolean,
        val id: String,
        val level: Int,
        val parentQuestionCount: Int,
        val relationStatuteTagId: Int,
        val sort: Int,
        var subList: List<Sub>,
        val subQuestionCount: Int,
        val totalSubLinkCount: Int,
        var isSelected: Boolean = false
    )
}
