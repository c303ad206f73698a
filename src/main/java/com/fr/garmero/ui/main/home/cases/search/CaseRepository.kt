package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.base.BaseRepository
import okhttp3.RequestBody

/**
 * Each call is a suspend call straight to apiService(), so it must run inside a coroutine and adds
 * no checks, caching or retry. Nullable arguments go to the service unchanged (Retrofit leaves a null query
 * out). Most results pass through data(), but getUserVIP, getCaseTag, getCaseInfo,
 * getFullCaseInfo, getCaseRelatedStatute and queryStatutePartInfo return the API result as is.
 * Their callers must unwrap it themselves, and changing either style changes every caller's return
 * type.
 */
class CaseRepository : BaseRepository() {
    /**
     * 获取用户VIP数据
     */
    suspend fun getUserVIP() = apiService().getUserVIP()

    /**
     * 获取案例库搜索标签
     */
    suspend fun getCaseTag() = apiService().getCaseTag()

    /**
     * 查询案例库标签列表
     */
    suspend fun getCaseExhibitionGroupTag(category: String?) =
        apiService().getCaseExhibitionGroupTag(category).data()

    /**
     * 查询全局配置
     */
    suspend fun queryConfig() = apiService().queryConfig().data()

    /**
     * 全局搜索案例列表
     */
    suspend fun fullSearchCase(params: RequestBody) = apiService().fullSearchCase(params).data()

    /**
     * 查询案例列表
     */
    suspend fun searchCase(params: RequestBody) = apiService().searchCase(params).data()

    /**
     * 获取案件详细内容
     */
    suspend fun getCaseInfo(caseId: String) = apiService().getCaseInfo(caseId)

    /**
     * 获取案件完整详细数据
     */
    suspend fun getFullCaseInfo(caseId: String) = apiService().getFullCaseInfo(caseId)

    /**
     * 查询相关法规
     */
    suspend fun getCaseRelatedStatute(caseId: String) = apiService().getCaseRelatedStatute(caseId)

    /**
     * 查询相关案例
     */
    suspend fun getCaseRelationCasus(caseId: String) = apiService().getCaseRelationCasus(caseId).data()

    /**
     * 全局查询相关案例
     */
    suspend fun getFulCaseRelationCasus(caseId: String) = apiService().getFulCaseRelationCasus(caseId).data()

    /**
     * 查询机构
     */
    suspend fun queryOrganization(organizationName: String?, category: String?) =
        apiService().queryOrganization(organizationName, category).data()

    /**
     * 查询法规
     */
    suspend fun queryStatute(
        name: String?,
        category: String?
    ) = apiService().queryStatute(name, category).data()

    /**
     * 查询全部处罚公司
     */
    suspend fun queryPunishAllCompany(
    ) = apiService().queryPunishAllCompany().data()

    /**
     * 查询处罚公司类型
     */
    suspend fun punishCompanyTypes(
        category: Int
    ) = apiService().punishCompanyTypes(category).data()

    /**
     * 查询法规章节
     */
    suspend fun queryStatuteParagraph(
        statuteId: String?, statuteName: String?
    ) = apiService().queryStatuteParagraph(statuteId, statuteName).data()

    /**
     * 查询法规条目
     */
    suspend fun queryStatutePartInfo(
        statuteId: String?, paragraphId: Int?
    ) = apiService().queryStatutePartInfo(statuteId, paragraphId)

    /**
     * 查询推荐内容
     */
    suspend fun queryRecommend(recommendType: Int) = apiService().queryRecommend(recommendType).data()
}
