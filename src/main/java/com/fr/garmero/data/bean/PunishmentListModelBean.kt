/*
 * Wraps a possibly null CaseBean so it can be passed as a DomainModel.
 */
package com.fr.garmero.data.bean

import com.fr.garmero.data.model.DomainModel

data class PunishmentListModelBean(
    val caseBean: CaseBean?
): DomainModel
