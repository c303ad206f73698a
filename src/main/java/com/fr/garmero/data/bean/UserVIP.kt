/*
 * Holds a user's membership and account state as one record, with a nested record of counts. Being
 * data classes, both compare by value and support copy.
 */
package com.fr.garmero.data.bean

/**
 * Only beginTime, expireTime, isArticleMember and type are var, so only these can change after
 * construction. Only expireTime may be null, and only vipJustAppUse has a default (false).
 */
data class UserVIP(
    val allowAccountLogin: Boolean,
    val applicableModules: String,
    var beginTime: String,
    var expireTime: String?,
    val auditStatus: Int,
    val browseStatuteCount: Int,
    val canApplyMember: Boolean,
    val canGiveFreeAppMember: Boolean,
    val disableFreeArticleNum: Boolean,
    val fourMonthNotUseSearchCondition: Boolean,
    val freeBrowseCount: Int,
    val haveUploadCardFreeReadArticlePower: Boolean,
    val heheToken: String,
    val isCompanyMember: Boolean,
    var isArticleMember: Boolean,
    val isIpUser: Boolean,
    val isTest: Boolean,
    val locked: Boolean,
    val needAlertInfoWindow: Boolean,
    val needLogOut: Boolean,
    val vipJustAppUse: Boolean = false,
    val isBaseVip: Boolean,
    val nick: String,
    val redPoint: RedPoint,
    var type: String,
    val userId: Int
) {
    /**
     * contentCorrectCount and feedbackCount default to 0 but accept null. questionCount and
     * totalCount must be given.
     */
    data class RedPoint(
        val contentCorrectCount: Int? = 0,
        val feedbackCount: Int? = 0,
        val questionCount: Int,
        val totalCount: Int
    )
}
