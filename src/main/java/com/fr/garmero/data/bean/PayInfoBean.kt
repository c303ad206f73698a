/*
 * Holds one payment order's fields as immutable strings, signature and timestamp included.
 */
package com.fr.garmero.data.bean

data class PayInfoBean(
    val appId: String,
    val nonceStr: String,
    val orderId: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timestamp: String
)
