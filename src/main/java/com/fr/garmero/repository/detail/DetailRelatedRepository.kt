/*
 * Fetches law-related data for a detail page through the apiService provided by BaseRepository,
 * with one shared instance exposed through the companion object. Each method passes the user id,
 * and for articles also the page size, to a single API call.
 */
package com.fr.garmero.repository.detail

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.detail.lawrelevant.RegulationInterpretationBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantArticlesBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantCaseBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * 详情的相关信息
 */
class DetailRelatedRepository : BaseRepository() {
    companion object {
        /**
         * Created on first access and reused after that; by lazy synchronizes this initialization
         * by default.
         */
        val instance: DetailRelatedRepository by lazy { DetailRelatedRepository() }
    }

    /**
     * Returns exactly what getRelevantLaw returns for the same user id.
     */
    suspend fun getLawList(userId: String): List<RelevantLawBean> {
        val list = mutableListOf<RelevantLawBean>()
        return getRelevantLaw(userId)
    }

    suspend fun getRelevantLaw(userId: String): List<RelevantLawBean> = apiService().getRelevantLaw(userId)

    /**
     * Unlike the other calls, this response is unwrapped with data() before the list is returned.
     */
    suspend fun getInterpretation(userId: String): List<RegulationInterpretationBean> =
        apiService().interpretationRegulation(userId).data()

    suspend fun getArticlesList(
        userId: String, pageSize: Int
    ): RelevantArticlesBean = apiService().getRelatedArticles(userId, pageSize)

    suspend fun getRelatedCases(userId: String): RelevantCaseBean = apiService().getRelatedCases(userId)
}
