/*
 * Holds six read-only string fields, accessid through signature, as one immutable value with
 * generated equality.
 */
package com.fr.garmero.data.bean

data class OSSCertificateBean(
    val accessid: String,
    val dir: String,
    val expire: String,
    val host: String,
    val policy: String,
    val signature: String
)
