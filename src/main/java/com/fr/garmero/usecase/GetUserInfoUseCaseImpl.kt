/*
 * Fetches the current user from the repository. On success, it saves the unwrapped user to
 * UserManager before returning that user. On failure, it returns a new Failure that carries the
 * same error, and nothing is saved.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.local.UserManager
import com.fr.garmero.repository.UserHiltRepository
import com.fr.garmero.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUserInfoUseCaseImpl @Inject constructor(
    private val repository: UserHiltRepository,
    private val dispatcher: CoroutineDispatcher
) : GetUserInfoUseCase {

    override suspend operator fun invoke(): Resource<UserBean> {
        val user = repository.getUser()
        // The fetch runs in the caller's context; only the save and the rewrapping run on the
        // injected dispatcher.
        return withContext(dispatcher) {
            when (user) {
                is Resource.Success -> {
                    UserManager.saveUser(user.data.data())
                    Resource.Success(user.data.data())
                }
                is Resource.Failure -> {
                    Resource.Failure(user.error)
                }
            }
        }
    }
}
