/*
 * Serializes the request's params to a JSON body and sends it through one of two search calls on a
 * repository that is built on first use. The request's dataType picks the call. The raw reply is
 * then mapped into a PunishmentListModelBean on the injected dispatcher. Errors from
 * serialization, the search or the mapper are not caught here.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.PunishmentListModelBean
import com.fr.garmero.data.bean.PunishmentListRequestBean
import com.fr.garmero.mapper.ListDomainModelMapper
import com.fr.garmero.ui.main.home.cases.search.CaseRepository
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class GetPunishmentListUseCaseImpl @Inject constructor(
    private val getPunishmentListMapper: ListDomainModelMapper,
    private val dispatcher: CoroutineDispatcher
) : GetPunishmentListUseCase {

    /**
     * This instance is created lazily inside the class, not injected, so it is not supplied
     * through the constructor like the other dependencies.
     */
    private val caseRepository by lazy {
        CaseRepository()
    }

    override suspend fun invoke(punishmentListRequest: PunishmentListRequestBean): PunishmentListModelBean {
        val dataType = punishmentListRequest.dataType
        val jsonString = Gson().toJson(punishmentListRequest.params)
        val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        // Only a dataType of exactly 1 goes to searchCase; any other value, such as 0 or 2, goes
        // to fullSearchCase.
        val data = if (dataType != 1) {
            caseRepository.fullSearchCase(requestBody)
        }else{
            caseRepository.searchCase(requestBody)
        }
        // Only the mapping runs on the dispatcher; the search call above runs in the caller's
        // coroutine context.
        return withContext(dispatcher) {
            getPunishmentListMapper.mapToDomainModel(data)
        }
    }
}
