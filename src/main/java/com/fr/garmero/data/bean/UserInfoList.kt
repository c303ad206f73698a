/*
 * Pairs a user id with an avatar, both held as strings.
 */
package com.fr.garmero.data.bean

data class UserInfoList(
    val userAvatar: String,
    val userId: String
)
