/*
 * Fills the activity's bottom bar fields from each basic-info bean: organization names are joined
 * into enactUnit, and publishDate is copied.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean

import kotlinx.coroutines.flow.FlowCollector

class BottomDataCollector(val activity: NewContentActivity) : FlowCollector<DynamicBasicInfoBean> {
    override suspend fun emit(value: DynamicBasicInfoBean) {
        // 获取底部栏信息
        for (info in value.administrativeOrganizationList) {
            // Appends to any existing text with "、": names A then B give "A、B".
            activity.enactUnit =
                if (activity.enactUnit.isNotEmpty()) "${activity.enactUnit}、${info.name}" else info.name
        }
        activity.publishDate = value.publishDate
    }
}
