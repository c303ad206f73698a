/*
 * Query params map that allows null values; dataType defaults to 1.
 */
package com.fr.garmero.data.bean

import com.fr.garmero.data.model.DomainModel

import java.util.HashMap

data class PunishmentListRequestBean(
    val params: HashMap<String,Any?>,
    val dataType: Int = 1
): DomainModel
