package com.fr.garmero.data.bean

import android.os.Parcelable
import com.fr.garmero.data.model.PointTabModel
import kotlinx.parcelize.Parcelize

/**
 * 业务点项数目列表 数据模型
 * @property projectId 某个业务点ID
 * @property name 业务点名称
 */
@Parcelize
data class RegulatoryPointProjectDataBean(
    val projectId: String,
    val name: String,
    /**
     * 是否显示 被处罚重点对象 按钮
     */
    var showPunishFocus: Boolean = true,
    /**
     * 是否被选中
     */
    var isChecked: Boolean = false
) : PointTabModel, Parcelable
