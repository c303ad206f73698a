/*
 * Holds one record's basic information as mutable properties and fulfils BasicInfoDomainModel by
 * overriding securityLevel and allowDownloads. Every property has a default, so the class can be
 * built with no arguments, and any value left unset stays an empty string, zero, false or an empty
 * list.
 */
package com.fr.garmero.data.bean.detail

import com.fr.garmero.data.model.BasicInfoDomainModel

/**
 * 基本信息
 */
data class BasicInfoBean(
    // 基本信息ID
    var statuteId: String = "",
    // 标题
    var title: String = "",
    // 摘要
    var summary: String = "",
    // 参考号
    var referenceNo: String = "",
    // 适用地域
    var applicableArea: Int = 0,
    // 发布日期
    var publishDate: String = "",
    // 实施日期
    var effectiveDate: String = "",
    // 安全等级
    override var securityLevel: String = "",
    // 状态
    var status: String = "",
    // 解释条数
    var explainCount: Int = 0,
    // 发布状态
    var publishStatus: Boolean = false,
    // 发布时间
    var publishTime: String = "",
    // 法规组合
    var hasStatuteRelation: Boolean = false,
    // 可否下载
    override var allowDownloads: Boolean = false,
    // 价格
    var price: Int = 0,
    // 阶段
    var stage: Int = 0,
    // 是否申请
    var hasOrder: Boolean = false,
    // 是否受限
    var limit: Boolean = false,

    // 更新时间
    var updateTime: String = "",
    var dbsIpUserNotAllowRead: Boolean = false,

    // 所属组织
    var organizations: ArrayList<Organizations> = arrayListOf(),
    // 层级
    var hierarchyList: ArrayList<HierarchyList> = arrayListOf()
) : BasicInfoDomainModel {
    /**
     * One owning organization, pairing its numeric id with its name.
     */
    data class Organizations(
        var organizationId: Int = 0,
        var organizationName: String = ""
    )
    /**
     * One hierarchy entry; nothing here orders hierarchyList by sort, so entries keep the order
     * they are added in.
     */
    data class HierarchyList(
        var id: Int = 0,
        var name: String = "",
        var sort: Int = 0
    )
}
