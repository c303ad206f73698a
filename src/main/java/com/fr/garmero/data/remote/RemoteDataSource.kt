/*
 * Forwards data requests to the injected Api service and returns its results unchanged; only a few
 * calls reshape their arguments first. Most methods return retrofit2 Response wrappers, so callers
 * must check the HTTP status and body themselves. getDomainSearchResult, queryConfig and
 * getUserInfo return the parsed body directly. Catalogue customization reuses the user-config
 * endpoints with config type 3. The class keeps no state between calls, so calls can be made in
 * any order.
 */
package com.fr.garmero.data.remote

import android.util.Log
import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.EditEmailRespBean
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.http.Api
import com.fr.garmero.data.remote.datasource.DataSource
import javax.inject.Inject
import retrofit2.Response

/**
 * Holds only the injected Api, so each method is a thin suspend pass-through; getStatuteInfo and
 * getFullStatuteInfo are extra methods, not DataSource overrides.
 */
class RemoteDataSource @Inject constructor(private val apiService: Api) : DataSource {

    /// Statutes
    suspend fun getStatuteInfo(statuteId: String): Response<List<AssociationsData>> {
        return apiService.getStatuteInfo(statuteId)
    }

    suspend fun getFullStatuteInfo(
        statuteId: String,
    ): Response<List<AssociationsData>> {
        return apiService.getFullStatuteInfo(statuteId)

    }

    override suspend fun getDefaultCatalogue(): Response<BaseBean<List<DomainClassificationBean>>> {
        return apiService.getDefaultCatalogue()
    }

    override suspend fun getCustomCatalogue(): Response<BaseBean<UserCustomConfigRootRespBean>> {
        // Reads the custom catalogue as user config type "3", so getCustomCatalogue() and
        // getUserConfig("3") send the same request.
        return apiService.getUserConfig("3")
    }

    override suspend fun getCurCatalogue(catalogueReq: CurCatalogueReqBean): Response<BaseBean<CurCatalogueRespBean>> {
        return apiService.getCurCatalogue(catalogueReq)
    }

    override suspend fun getDomainSearchResult(
        keyword: String?,
        pageIndex: Int,
        pageSize: Int,
        keywordType: Int
    ): BaseBean<DomainSearchResultFromClass> {
        // Returns the body bean rather than a Response, so no HTTP status reaches the caller; a
        // null keyword is forwarded unchanged.
        return apiService.getDomainSearchResult(keyword, pageIndex, pageSize, keywordType)
    }

    override suspend fun setUserConfigCatalogueSort(configCatalogueSort: ConfigCatalogueSortReqBean): Response<BaseBean<Any>> {
        // Writes the catalogue sort as config type 3, the int form of the "3" that
        // getCustomCatalogue reads; only configCatalogueSort.content is forwarded.
        return apiService.setUserConfig(
            UserConfigReqBean(
                3,
                configCatalogueSort.content
            )
        )
    }

    override suspend fun getUserEmail(): Response<BaseBean<List<UserEmailRespBean>>> {
        return apiService.getUserEmail()
    }

    override suspend fun setEditEmail(emailContent: List<EditEmailReqBean>): Response<BaseBean<List<EditEmailRespBean>>> {
        return apiService.setEditEmail(emailContent)
    }

    override suspend fun getUserConfig(type: String): Response<BaseBean<UserCustomConfigRootRespBean>> {
        return apiService.getUserConfig(type)
    }

    override suspend fun setUserConfig(userConfig: UserConfigReqBean): Response<BaseBean<Any>> {
        return apiService.setUserConfig(userConfig)
    }

    override suspend fun getXunFeiConfig(): Response<BaseBean<String>> {
        return apiService.getXunFeiConfig()
    }

    override suspend fun getUser(): Response<BaseBean<UserBean>> {
        // Named getUser but calls the getUserInfo endpoint, while the getUserInfo method below
        // calls getUserVIP, so the two names map crosswise.
        return apiService.getUserInfo()
    }

    override suspend fun getWxPayInfo(orderId: String): Response<BaseBean<PayInfoBean>> {
        return apiService.getWxPayInfo(orderId)
    }

    // Detailed
    /// Laws and Regulations
    override suspend fun getBasicInfo(infoId: String, fromFocus: Boolean): Response<BaseBean<BasicInfoBean>> {
        val response = apiService.getBasicInfo(infoId, fromFocus)
        // Logs the Response's string form at error level with an empty tag on each call, then
        // returns the same Response.
        Log.e("", response.toString())
        return response
    }

    override suspend fun getDynamicBasicInfo(infoId: String, fromFocus: Boolean): Response<BaseBean<DynamicBasicInfoBean>> {
        return apiService.getDynamicBasicInfo(infoId, fromFocus)
    }

    override suspend fun getFullBasicInfo(infoId: String, fromFocus: Boolean): Response<BaseBean<BasicInfoBean>> {
        return apiService.getFullBasicInfo(infoId, fromFocus)
    }

    override suspend fun getArticleDetail(infoId: String, fromFocus: Boolean): Response<BaseBean<ArticleBean.PageResult.Row>> {
        // Delegates to getArticleDetailResp; the body is the nested ArticleBean.PageResult.Row
        // type, not ArticleBean itself.
        return apiService.getArticleDetailResp(infoId, fromFocus)
    }

    /// Cases
    override suspend fun getCaseInfo(infoId: String, fromFocus: Boolean): Response<BaseBean<CaseInfoBean>> {
        return apiService.getCaseInfo(infoId, fromFocus)
    }

    override suspend fun getFullCaseInfo(infoId: String, fromFocus: Boolean): Response<BaseBean<CaseInfoBean>> {
        return apiService.getFullCaseInfo(infoId, fromFocus)
    }

    override suspend fun queryConfig(): BaseBean<List<ConfigBean>> {
        // Returns the body directly rather than a Response, like getDomainSearchResult, so no
        // status code is available here.
        return apiService.queryConfig()
    }

    override suspend fun getUserInfo(): UserVIP {
        // Calls the VIP endpoint and returns the UserVIP body directly, without the BaseBean
        // wrapper the other user calls carry.
        return apiService.getUserVIP()
    }

    // regulatory
    override suspend fun getProjects(
        projectId: Int?,
        punish: Boolean?,
        firstPunish: Boolean?,
        highFrequency: Boolean?,
        companyType: String?
    ): Response<BaseDefaultDataBean<List<ProjectInfoBean>>> {
        // The first API parameter keeps its default value
        return apiService.getProjects(
            projectId = projectId,
            punish = punish,
            firstPunish = firstPunish,
            highFrequency = highFrequency,
            companyType = companyType
        )
    }

    override suspend fun getRegulatoryPointList(regulatoryPointReq: RegulatoryPointRequestBean): Response<BaseDefaultDataBean<RegulatoryPointRespBean>> {
        // Sends the whole request bean as given; the reply uses BaseDefaultDataBean, as
        // getProjects does, rather than BaseBean.
        return apiService.getRegulatoryPointList(regulatoryPointReq)
    }

    override suspend fun deregisterAccount(): Response<BaseBean<Any>> {
        // Takes no arguments, so no account id is passed from this class; the result body is
        // untyped Any.
        return apiService.deregisterAccount()
    }
}
