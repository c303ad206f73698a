/*
 * Pairs an event name with an info payload, both mutable and non-null.
 */
package com.fr.garmero.data.bean

data class SendH5MsgBean(
    var eventName: String, var info: SendH5MsgInfoBean
)
