/*
 * Keeps six mutable string fields, from appId to sign; timestamp is held as a String, not a
 * number.
 */
package com.fr.garmero.data.bean

data class PayBean(
    var appId: String,
    var partnerId: String,
    var prepayId: String,
    var nonceStr: String,
    var timestamp: String,
    var sign: String
)
