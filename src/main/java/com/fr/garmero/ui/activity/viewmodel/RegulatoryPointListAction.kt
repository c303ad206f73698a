/*
 * Asks the view model for a count-only regulatory point query, passing the first company type
 * separately from the request.
 */
package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

class RegulatoryPointListAction (
    private val viewModel: PunishmentPointViewModel,
    private val regulatoryPointRequest: RegulatoryPointRequestBean
) {

    fun run(){
        val bean = regulatoryPointRequest.copy(
            companyTypeNames = null,
            justNeedCount = true
        )
        // When there are no company types, or the list is empty, the label falls back to 全部.
        val s = regulatoryPointRequest.companyTypeNames?.firstOrNull() ?: "全部"

        viewModel.getOriType(bean, s)
    }
}
