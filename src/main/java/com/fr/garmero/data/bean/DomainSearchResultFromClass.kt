/*
 * Holds one search result as a list of rows plus an integer total, with each row a flat record of
 * counts, flags, text fields and a list of strings.
 */
package com.fr.garmero.data.bean

/**
 * The total is stored apart from rows, and nothing here keeps it equal to rows.size.
 */
data class DomainSearchResultFromClass(
    val rows: List<Row>,
    val total: Int
) {
    /**
     * All 28 Row properties are read-only and non-null, so a Row changes only through copy(), and
     * two Rows are equal only when every field matches.
     */
    data class Row(
        val abbreviationTitle: String,
        val articleCount: Int,
        val articleSeniorCount: Int,
        val casusCount: Int,
        val casusSeniorCount: Int,
        val catalogue: String,
        val explainCount: Int,
        val id: String,
        val lastEditTime: String,
        val lastEditUserName: String,
        val lock: Boolean,
        val newsCount: Int,
        val newsSeniorCount: Int,
        val no: String,
        val publishTime: String,
        val remarks: String,
        val showLogo: Boolean,
        val showPageNum: Boolean,
        val showQrCode: Boolean,
        val showType: Int,
        val status: Int,
        val statuteCount: Int,
        val statuteSeniorCount: Int,
        val title: String,
        val totalResourceCount: Int,
        val type: Int,
        val unUsedSourceCount: Int,
        val customerCatalogueList: List<String>
    )}
