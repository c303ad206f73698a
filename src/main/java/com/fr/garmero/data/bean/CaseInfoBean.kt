/*
 * Holds one record's fields as a data class that also implements BasicInfoDomainModel through
 * securityLevel and allowDownloads.
 */
package com.fr.garmero.data.bean

import com.fr.garmero.data.model.BasicInfoDomainModel

/**
 * allowDownloads is the only var and defaults to false, so a call that omits it must name source,
 * title, total and originalTex. The nullable lists may be null, but originReasonList may not.
 */
data class CaseInfoBean(
    val announceDate: String,
    val casusBatchRelationId: Int,
    val casusId: String,
    val casusPunishObjectList: List<CasusPunishObject>?,
    val category: Int,
    val comment: String?,
    val confiscateTotal: Int,
    val exhibitionGroups: List<ExhibitionGroupBean>?,
    val fineTotal: Long,
    val groups: List<Group>?,
    val illegalExplain: String,
    val moneyUnit: Int,
    val originReasonList: List<OriginReason>,
    val publishOrganization: String,
    val punishBasis: String,
    val punishContent: String,
    val punishDate: String,
    val punishNo: String,
    val punishReason: String,
    val reasonList: List<Reason>?,
    val relationCasus: List<RelationCasusBean>?,
    override val securityLevel: String,
    override var allowDownloads: Boolean = false,
    val source: String,
    val title: String,
    val total: Long,
    val originalTex: String?
): BasicInfoDomainModel
