/*
 * Nested mutable holders: a total plus typed entries, each pairing a StatuteBean with aggregation
 * counts whose category keeps key/count buckets.
 */
package com.fr.garmero.data.bean

class SearchNewsBean(
    var total: Int,
    var types: List<TypesBean>
) {
    class TypesBean(var type: Int, var data: StatuteBean, var aggregations: AggregationsBean) {

        class AggregationsBean(var category: CategoryBean, var total :Int) {
            class CategoryBean {
                var doc_count_error_upper_bound = 0.0
                var sum_other_doc_count = 0.0
                /**
                 * Stays null unless assigned, so readers must null-check before iterating.
                 */
                var buckets: List<BucketsBeanXX>? = null

                class BucketsBeanXX {
                    var key = 0
                    var doc_count = 0.0
                }
            }
        }
    }
}
