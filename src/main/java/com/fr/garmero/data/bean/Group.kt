/*
 * Group record with counts, category and sphere type, plus creator and updater ids, names and
 * string timestamps.
 */
package com.fr.garmero.data.bean

data class Group(
    val casusNum: Int,
    val category: Int,
    val createTime: String,
    val createUserId: Int,
    val createUserName: String,
    val id: Int,
    val name: String,
    val sphereType: Int,
    val tagCasusNum: Int,
    val updateTime: String,
    val updateUserId: Int,
    val updateUserName: String
)
