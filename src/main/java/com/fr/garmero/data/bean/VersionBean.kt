/*
 * Mutable, Java-serializable version record in which only downloadUrl may be null; every other
 * field must be set.
 */
package com.fr.garmero.data.bean

import java.io.Serializable

data class VersionBean(
    var id: String,
    var type: String,
    var desc: String,
    var minVersion: String,
    var downloadUrl: String?,
    var status: Int,
    var version: String,
) : Serializable
