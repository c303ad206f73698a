/*
 * Immutable data holder for one recommended article: its id, author, cover, counters, string
 * timestamps and flags.
 */
package com.fr.garmero.data.bean

data class ArticleRecommendRespBean(
    val articleId: Int,
    val author: String,
    val coverUrl: String,
    val favoriteCount: Int,
    val limit: Boolean,
    val publishTime: String,
    val readCount: Int,
    val securityLevel: String,
    val success: Boolean,
    val title: String,
    val type: String,
    val updateTime: String
)
