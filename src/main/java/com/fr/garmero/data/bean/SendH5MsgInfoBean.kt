/*
 * Holds four optional strings, each null unless given at construction time.
 */
package com.fr.garmero.data.bean

data class SendH5MsgInfoBean(
    var projectId: String? = null,
    var tagGroupId: String? = null,
    var typeName: String? = null,
    var companyType: String? = null
)
