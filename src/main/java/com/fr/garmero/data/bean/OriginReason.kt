/*
 * Groups casusId and content strings with integer groupId and sort values into one immutable
 * record.
 */
package com.fr.garmero.data.bean

data class OriginReason(
    val casusId :String,
    val content : String,
    val groupId : Int,
    val sort : Int
)
