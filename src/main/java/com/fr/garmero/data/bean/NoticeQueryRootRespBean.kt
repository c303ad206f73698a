/*
 * Wraps a NoticeQueryRespBean with a mutable Long index and an isClearUnRead flag that defaults to
 * false.
 */
package com.fr.garmero.data.bean

data class NoticeQueryRootRespBean(
    var index:Long,
    var isClearUnRead:Boolean = false,
    val data: NoticeQueryRespBean
)
