/*
 * Declares a suspending call that takes a parameter map and returns basic info in a Resource.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.model.BasicInfoDomainModel
import com.fr.garmero.util.Resource

interface GetUserDownLoadPermissionUseCase {

    suspend operator fun invoke(params: HashMap<String, Any>): Resource<BasicInfoDomainModel>

}
