/*
 * Declares a suspending call that turns a punishment list request into a list model, with no
 * Resource wrapper.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.PunishmentListModelBean
import com.fr.garmero.data.bean.PunishmentListRequestBean

interface GetPunishmentListUseCase {

    suspend operator fun invoke(punishmentListRequest: PunishmentListRequestBean): PunishmentListModelBean

}
