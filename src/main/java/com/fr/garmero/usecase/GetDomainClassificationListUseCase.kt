/*
 * Declares a suspending call that returns domain classifications wrapped in a Resource.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.util.Resource

interface GetDomainClassificationListUseCase {

    suspend operator fun invoke(): Resource<List<DomainClassificationBean>>

}
