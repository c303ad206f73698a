/*
 * Declares a suspending call that takes a parameter map and returns point tab models in a
 * Resource.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.model.PointTabModel
import com.fr.garmero.util.Resource

interface GetRegulatoryPointTabUseCase {

    suspend operator fun invoke(params: HashMap<String, Any>): Resource<List<PointTabModel>>

}
