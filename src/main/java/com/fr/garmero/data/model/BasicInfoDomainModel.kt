/*
 * Declares a mutable download flag and a nullable security level for implementers.
 */
package com.fr.garmero.data.model

interface BasicInfoDomainModel {
    var allowDownloads: Boolean

    val securityLevel: String?
}
