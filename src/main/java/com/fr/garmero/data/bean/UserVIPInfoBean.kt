/*
 * Pairs surplusDay with an untyped vipOrders list; both default to empty values (0 and an empty
 * list).
 */
package com.fr.garmero.data.bean

data class UserVIPInfoBean  (
    val surplusDay: Int = 0,
    val vipOrders: List<Any> = emptyList()
)
