/*
 * Maps a possibly null response model to a non-null PointTabModel result.
 */
package com.fr.garmero.mapper

import com.fr.garmero.data.model.PointTabModel
import com.fr.garmero.data.model.ResponseModel

interface DataToPointTabModelMapper<in R : ResponseModel, out U : PointTabModel> {
    fun mapToDomainModel(responseModel: R?): U
}
