/*
 * Declares a suspending call that returns the current user in a Resource.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.util.Resource

interface GetUserInfoUseCase {

    suspend operator fun invoke(): Resource<UserBean>

}
