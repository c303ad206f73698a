/*
 * Converts a CaseBean into a PunishmentListModelBean through the domain-model mapper contract,
 * handling a null response in the same way.
 */
package com.fr.garmero.mapper

import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.PunishmentListModelBean
import javax.inject.Inject

//数据类型转换
class ListPointTabModelMapper @Inject constructor() : DataToDomainModelMapper<CaseBean,PunishmentListModelBean> {

    /**
     * A null response maps to a bean wrapping null, not to null itself, so callers always get an
     * object back.
     */
    override fun mapToDomainModel(responseModel: CaseBean?): PunishmentListModelBean {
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
