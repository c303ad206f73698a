/*
 * Holds one case record as immutable values (dates, totals, text fields) plus nested lists of
 * punish objects, exhibition groups, groups and reasons, each its own type.
 */
package com.fr.garmero.data.bean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested lists.
 */
data class RelationCasusBean(
    val announceDate: String,//公告日期
    val casusBatchRelationId: Int,
    val casusId: String,
    val casusPunishObjectList: List<CasusPunishObject>,
    val category: Int,
    val comment: String,
    val confiscateTotal: Int,//没收总数
    val exhibitionGroups: List<ExhibitionGroup>,
    val fineTotal: Long,//罚款总额
    val groups: List<Group>,
    val illegalExplain: String,
    val moneyUnit: Int,
    val originReasonList: List<OriginReason>,
    val publishOrganization: String,
    val punishBasis: String,//处罚依据
    val punishContent: String,//处罚内容
    val punishDate: String,//处罚日期
    val punishNo: String,//处罚编号
    val punishReason: String,
    val reasonList: List<Reason>,
    val securityLevel: String,
    val source: String,
    val title: String,
    val total: Long,
    val violationStatute: String
)
