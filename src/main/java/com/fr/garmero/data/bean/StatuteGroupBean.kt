/*
 * Describes a grouped search response as a tree of mutable data classes: overall counts, bucket
 * aggregations by applicable area and by status, and a list of groups, each with its own page of
 * statute rows. Because every property is a var in a data class, equals and hashCode depend on
 * current values, so mutating an instance already stored in a set or used as a map key hides it
 * from lookups.
 */
package com.fr.garmero.data.bean

data class StatuteGroupBean(
    var aggregations: Aggregations,
    var resultList: List<Result>,
    var searchHistoryId: String,
    var total: Int
) {
    /**
     * The aggregation types here and those nested in Result.Data are distinct classes with the
     * same shape, so a change to one is not carried to the other.
     */
    data class Aggregations(
        var applicableArea: ApplicableArea,
        var statuses: Statuses
    ) {
        data class ApplicableArea(
            var buckets: List<Bucket>,
            var doc_count_error_upper_bound: Double,
            var sum_other_doc_count: Double
        ) {
            /**
             * Bucket keys here are Double, while Row.applicableArea is Int, so a key of 3.0 must
             * be converted before it is compared with a row value of 3.
             */
            data class Bucket(
                var doc_count: Double,
                var key: Double
            )
        }

        data class Statuses(
            var buckets: List<Bucket>,
            var doc_count_error_upper_bound: Double,
            var sum_other_doc_count: Double
        ) {
            /**
             * Status bucket keys are String, which matches Row.status, but Row.status may be null.
             */
            data class Bucket(
                var doc_count: Double,
                var key: String
            )
        }
    }

    data class Result(
        var `data`: Data,
        var id: Int,
        var name: String,
        var sort: Int
    ) {
        /**
         * Paging fields and both _total and total are held side by side, and nothing here keeps
         * them consistent with rows.size.
         */
        data class Data(
            var _total: Int,
            var aggregations: Aggregations,
            var pageIndex: Int,
            var pageList: List<Int>,
            var pageSize: Int,
            var rows: List<Row>,
            var searchHistoryId: String,
            var took: Int,
            var total: Int
        ) {
            data class Aggregations(
                var applicableArea: ApplicableArea,
                var statuses: Statuses
            ) {
                data class ApplicableArea(
                    var buckets: List<Bucket>,
                    var doc_count_error_upper_bound: Double,
                    var sum_other_doc_count: Double
                ) {
                    data class Bucket(
                        var doc_count: Double,
                        var key: Double
                    )
                }

                data class Statuses(
                    var buckets: List<Bucket>,
                    var doc_count_error_upper_bound: Double,
                    var sum_other_doc_count: Double
                ) {
                    data class Bucket(
                        var doc_count: Double,
                        var key: String
                    )
                }
            }

            /**
             * Only hasStatuteRelation, which defaults to false, and status, which defaults to
             * null, may be left out at construction. The tags element type is unconstrained.
             */
            data class Row(
                var applicableArea: Int,
                var createTime: String,
                var createUserId: Int,
                var createUserName: String,
                var effectiveDate: String,
                var favoriteStatus: Boolean,
                var hierarchyName: String,
                var publishDate: String,
                var hasStatuteRelation: Boolean = false,
                var publishOrganizations: List<PublishOrganization>,
                var publishStatus: Boolean,
                var publishTime: String,
                var securityLevel: String,
                var stage: Int,
                var status: String? = null,
                var statuteId: String,
                var statutePublishOrganization: List<String>,
                var tags: List<Any>,
                var title: String,
                var highLight: HighLight?
            ) {
                /**
                 * HighLight is nullable on Row, so callers must handle rows that have no
                 * highlight.
                 */
                data class HighLight(
                    var title: List<String>,
                    var content: List<String>
                )

                data class PublishOrganization(
                    var id: Double,
                    var name: String
                )
            }
        }
    }
}
