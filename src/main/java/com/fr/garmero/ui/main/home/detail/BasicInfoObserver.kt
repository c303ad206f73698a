/*
 * Copies each emitted basic info record into activity fields. A non-empty title is also forwarded
 * to the bottom view model.
 */
package com.fr.garmero.ui.main.home.detail

/**
 * 法律详情页基础信息观察相关的扩展函数
 * 作用：
 * - 收集并解析法规基础信息（标题、制定机关、发布日期、生效日期、时效性、效力级别）。
 */
suspend fun NewContentActivity.observeBasicInfo() {
    detailInfoViewModel.basicInfoList.collect {
        if (it.title.isNotEmpty()) {
            mDetailBottomViewModel.setTitleDataFlow(it.title)
        }
        for (unit in it.organizations) {
            // Names are joined with 、 onto enactUnit's current value, so organizations A and B
            // starting from empty give A、B.
            enactUnit = if (enactUnit.isNotEmpty()) {
                enactUnit + "、" + unit.organizationName
            } else {
                unit.organizationName
            }
        }
        publishDate = it.publishDate
        effectiveDate = it.effectiveDate
        effective = it.status
        // Only the last hierarchy item's name remains.
        for (item in it.hierarchyList) {
            lawHierarchy = item.name
        }
    }
}
