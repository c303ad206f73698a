/*
 * Holds one page of statute search results as plain data classes: paging counters, a list of
 * statute rows with their organizations and highlight fragments, and aggregation buckets for
 * applicable area, category and status. The classes carry no logic, and each nested type is the
 * type of a field in its enclosing class.
 */
package com.fr.garmero.data.bean

/**
 * 法规
 */
data class StatuteBean(
    var took: Int,
    var total: Int,
    var searchHistoryId: String,
    var pageIndex: Int,
    var _total: Int,
    var pageSize: Int,
    var pageList: List<Int>,
    var rows: List<Row>,
    var aggregations: Aggregations
) {

    /**
     * One statute in the result list. The nullable fields invalidRevised,
     * statutePublishOrganization, highLight and contentHighlights may be null, and invalidRevised
     * and hasStatuteRelation fall back to defaults when not passed.
     */
    data class Row(
        var statuteId: String,
        var title: String,
        var createUserId: Int,
        var createUserName: String,
        var createTime: String,
        var status: String,
        var invalidRevised: Int? = null,
        var publishOrganizations: List<PublishOrganization>,
        var organizations: List<Organization>,
        var referenceNo: String, // 公报号
        var publishOrganization: String, // 机构
        var hasStatuteRelation: Boolean = false,
        var statutePublishOrganization: List<String>?,
        var tags: List<Any>,
        var publishDate: String,
        var publishStatus: Boolean,
        var publishTime: String,
        var effectiveDate: String,
        var applicableArea: Int,
        var securityLevel: String,
        var hierarchyName: String,
        var favoriteStatus: Boolean,
        var category: List<Int>, // 类别
        var detailType: Int,
        var dataSources: Float,
        var statuteType: Int,
        var highLight: HighLight?, // 高亮
        var contentHighlights: List<ContentHighlight>?,//高亮内容
    ) {

        /**
         * 高亮
         */
        data class HighLight(
            var title: MutableList<String>,
            var content: MutableList<String>,
            var referenceNo: MutableList<String>,
        )

        /**
         * Ids are held as Double, so a caller that needs an integer id must convert it.
         */
        data class Organization(
            var id: Double,
            var name: String,
        )

        /**
         * Same shape as Organization but a separate type, used for publishOrganizations.
         */
        data class PublishOrganization(
            var id: Double,
            var name: String,
        )

        /**
         * Pairs the highlighted content strings with paragraphIds and a count in num, plus
         * per-entry counts in contentHighlightNumStat.
         */
        data class ContentHighlight(
            val contentHighlightNumStat: List<ContentHighlightNumStat>,
            val contents: List<String>,
            val paragraphIds: List<Long>,
            val num: Int
        )

        data class ContentHighlightNumStat(
            val num: Int,
        )
    }

    /**
     * Holds bucket counts for three facets; category is read-only while the other two can be
     * reassigned.
     */
    data class Aggregations(
        var applicableArea: ApplicableArea,
        val category: CategoryBean,
        var statuses: Statuses
    ) {
        data class Statuses(
            var doc_count_error_upper_bound: Double,
            var sum_other_doc_count: Double,
            var buckets: MutableList<Bucket>
        ) {
            data class Bucket(
                var key: String,
                var doc_count: Double,
            )
        }

        /**
         * Bucket keys here are Double, unlike the String keys of Statuses and the Int? keys of
         * CategoryBean.
         */
        data class ApplicableArea(
            var doc_count_error_upper_bound: Double,
            var sum_other_doc_count: Double,
            var buckets: MutableList<Bucket>,
        ) {
            data class Bucket(
                var key: Double,
                var doc_count: Double,
            )
        }

        data class CategoryBean(
            var buckets: List<BucketsBeanXX>,
        ) {
            /**
             * The key may be null and defaults to null, and doc_count is an Int rather than the
             * Double used by the other buckets.
             */
            data class BucketsBeanXX(
                var key: Int? = null,
                var doc_count: Int,
            )
        }

    }
}
