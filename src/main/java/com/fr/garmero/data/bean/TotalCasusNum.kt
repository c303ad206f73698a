/*
 * Immutable pair of an integer count and a wrapped distinct-count value.
 */
package com.fr.garmero.data.bean

data class TotalCasusNum(
    val distinctCasusNum: DistinctCasusNum,
    val doc_count: Int
) {
    data class DistinctCasusNum(
        val value: Int
    )
}
