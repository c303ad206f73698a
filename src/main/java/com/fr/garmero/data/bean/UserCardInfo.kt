package com.fr.garmero.data.bean

/**
 * 名片信息: the card upload result (users/online/upload_card) and the body of the info update
 * (users/online/info). Null fields are left out of the JSON.
 */
data class UserCardInfo(
    var avatar: String?,
    var cardUrl: String?,
    var company: String?,
    var department: String?,
    var email: String?,
    var mobile: String?,
    var name: String?,
    var needGiveFreeArticleNum: Boolean?,
    var nick: String?,
    var position: String?,
    var userId: Int?,
    // 短信验证码
    var validateCode: String?,
    var wxNick: String?,
    var auditStatus: Int?
)
