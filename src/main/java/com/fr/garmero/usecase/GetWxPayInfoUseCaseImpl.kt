/*
 * Fetches payment info for an order from the repository. On success, it returns the result of
 * data() on the success payload in a new Success. On failure, it returns a new Failure that
 * carries the same error.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.repository.UserHiltRepository
import com.fr.garmero.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetWxPayInfoUseCaseImpl @Inject constructor(
    private val repository: UserHiltRepository,
    private val dispatcher: CoroutineDispatcher
) : GetWxPayInfoUseCase {

    override suspend operator fun invoke(orderId: String): Resource<PayInfoBean> {
        val payInfo = repository.getWxPayInfo(orderId)
        // The fetch runs in the caller's context; only the unwrapping runs on the injected
        // dispatcher.
        return withContext(dispatcher) {
            when (payInfo) {
                is Resource.Success -> {
                    Resource.Success(payInfo.data.data())
                }
                is Resource.Failure -> {
                    Resource.Failure(payInfo.error)
                }
            }
        }
    }
}
