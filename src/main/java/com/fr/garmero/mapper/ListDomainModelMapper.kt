/*
 * Wraps a CaseBean in a PunishmentListModelBean for the domain layer, and builds a bean wrapping
 * null when the response is null.
 */
package com.fr.garmero.mapper

import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.PunishmentListModelBean
import javax.inject.Inject

class ListDomainModelMapper @Inject constructor() : DataToDomainModelMapper<CaseBean, PunishmentListModelBean> {
    override fun mapToDomainModel(responseModel: CaseBean?): PunishmentListModelBean {
        // The result is never null, because a null response still yields
        // PunishmentListModelBean(null).
        return responseModel?.let {

            responseToDomainProduct(it)

        } ?: run {

            PunishmentListModelBean(null)

        }
    }

    private fun responseToDomainProduct(response: CaseBean): PunishmentListModelBean {
        return PunishmentListModelBean(response)
    }
}
