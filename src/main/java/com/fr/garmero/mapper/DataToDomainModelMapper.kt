/*
 * Contract that turns a possibly null response model into a non-null domain model.
 */
package com.fr.garmero.mapper

import com.fr.garmero.data.model.DomainModel
import com.fr.garmero.data.model.ResponseModel

interface DataToDomainModelMapper<in R : ResponseModel, out U : DomainModel> {
    fun mapToDomainModel(responseModel: R?): U
}
