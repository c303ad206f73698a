/*
 * Copies a loaded basic-info record into the detail screen's fields and views, which the screen's
 * later menus read. A title is kept only if non-empty. Organization names are joined with "、" onto
 * any earlier enactUnit.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View

import com.fr.garmero.data.bean.detail.BasicInfoBean

import kotlinx.coroutines.flow.FlowCollector

class BasicInfoCollector(private val activity: NewDetailActivity) :
    FlowCollector<BasicInfoBean> {
    override suspend fun emit(value: BasicInfoBean) {
        if (value.title.isNotEmpty()) {
            activity.mTitle = value.title
        }

        // Each name is appended to the current value, so enactUnit "" with organizations A and B
        // becomes "A、B", and a non-empty enactUnit is extended rather than replaced.
        value.organizations.forEach {
            activity.enactUnit = if (activity.enactUnit.isNotEmpty()) {
                "${activity.enactUnit}、${it.organizationName}"
            } else {
                it.organizationName
            }
        }

        activity.mBinding.clLawAssociated.visibility =
            if (value.hasStatuteRelation) View.VISIBLE else View.GONE
        activity.setClBottomMenuShow()
        activity.publishDate = value.publishDate
        activity.effectiveDate = value.effectiveDate
        activity.effective = value.status
        // Only the last hierarchy's name remains; an empty list leaves lawHierarchy unchanged.
        value.hierarchyList.forEach {
            activity.lawHierarchy = it.name
        }
    }
}
