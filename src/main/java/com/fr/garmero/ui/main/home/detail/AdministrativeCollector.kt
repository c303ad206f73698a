/*
 * Collects basic-info results into the detail activity by joining administrative organization
 * names with "、" into enactUnit and copying the publish date.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import kotlinx.coroutines.flow.FlowCollector

class AdministrativeCollector(private val activity: NewDetailActivity): FlowCollector<DynamicBasicInfoBean> {

    override suspend fun emit(value: DynamicBasicInfoBean) {
        value.administrativeOrganizationList.forEach {
            // Appends to whatever enactUnit already holds, so names A then B become "A、B".
            activity.enactUnit =
                if(activity.enactUnit.isNotEmpty()) "${activity.enactUnit}、${it.name}"
                else it.name
        }
        activity.publishDate = value.publishDate
    }
}
