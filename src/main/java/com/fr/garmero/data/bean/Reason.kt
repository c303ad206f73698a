/*
 * Holds one reason record: its text and abstract, two parsed variants of the content, its analysis
 * result, and integer status, sort and examine-status values.
 */
package com.fr.garmero.data.bean

/**
 * The create and update times are strings, while contentTime is an Int.
 */
data class Reason(
    val abstractContent: String,
    val analysisResult: String,
    val casusId: String,
    val content: String,
    val contentTime: Int,
    val createTime: String,
    val createUserId: Int,
    val examineStatus: Int,
    val groupId: Int,
    val groups: List<Group>,
    val parseSymbolContent: String,
    val parseSymbolContentDp: String,
    val reasonId: Int,
    val sort: Int,
    val status: Int,
    val tags: List<Tag>,
    val updateTime: String
)
