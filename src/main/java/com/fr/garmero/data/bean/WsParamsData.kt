/*
 * Immutable group of five non-null strings, including signa and ts, carried together as one value.
 */
package com.fr.garmero.data.bean

data class WsParamsData(
    val appId: String,
    val pd: String,
    val punc: String,
    val signa: String,
    val ts: String)
