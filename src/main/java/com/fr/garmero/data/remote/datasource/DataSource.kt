/*
 * Declares the suspend calls the app makes to its remote backend, covering catalogues, user
 * settings and emails, search, payment, regulation and case details, projects and regulatory
 * points. Most calls hand back a Retrofit Response wrapping a BaseBean, so callers check the HTTP
 * result before reading the body. A few return the decoded BaseBean or UserVIP directly instead.
 * Project and regulatory-point calls use BaseDefaultDataBean in place of BaseBean. The interface
 * keeps no state and needs no call order; several calls share an optional fromFocus flag that
 * defaults to false.
 */
package com.fr.garmero.data.remote.datasource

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
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import retrofit2.Response

interface DataSource {

    /**
     * Takes the catalogue request bean and returns the current catalogue inside a Response, so a
     * failed HTTP status reaches the caller rather than being thrown here.
     */
    suspend fun getCurCatalogue(catalogueReq: CurCatalogueReqBean): Response<BaseBean<CurCatalogueRespBean>>

    /**
     * Returns the decoded UserVIP with no Response or BaseBean wrapper, unlike getUser below.
     */
    suspend fun getUserInfo(): UserVIP


    /**
     * 查询用户配置
     */
    suspend fun queryConfig(): BaseBean<List<ConfigBean>>

    /***
     * 用户自定义分类显示
     */
    suspend fun getUserConfig(type: String): Response<BaseBean<UserCustomConfigRootRespBean>>


    /**
     * A nullable keyword is allowed. keywordType defaults to 1 when omitted, and the result is a
     * bare BaseBean rather than a Response.
     */
    suspend fun getDomainSearchResult(
        keyword: String?,
        pageIndex: Int,
        pageSize: Int,
        keywordType: Int = 1,
    ): BaseBean<DomainSearchResultFromClass>

    /**
     * The order is identified only by orderId, and the payment details come back wrapped in
     * Response and BaseBean.
     */
    suspend fun getWxPayInfo(
        orderId: String,
    ): Response<BaseBean<PayInfoBean>>

    /**
     * 获取法规政策的基本信息
     * @param fromFocus 是否是从关注页面点过来的
     */
    suspend fun getFullBasicInfo(
        infoId: String, fromFocus: Boolean = false,
    ): Response<BaseBean<BasicInfoBean>>

    /**
     * Has the same parameters and result type as getFullBasicInfo, so the two are interchangeable
     * at the call site.
     */
    suspend fun getBasicInfo(
        infoId: String,
        fromFocus: Boolean = false,
    ): Response<BaseBean<BasicInfoBean>>

    /**
     * Takes the same inputs as getBasicInfo but yields DynamicBasicInfoBean instead of
     * BasicInfoBean.
     */
    suspend fun getDynamicBasicInfo(
        infoId: String, fromFocus: Boolean = false,
    ): Response<BaseBean<DynamicBasicInfoBean>>



    /**
     * 获取案例信息列表
     * @param fromFocus 是否是从关注页面点过来的
     */
    suspend fun getCaseInfo(
        infoId: String, fromFocus: Boolean = false,
    ): Response<BaseBean<CaseInfoBean>>

    /**
     * Shares the CaseInfoBean result and the fromFocus default with getCaseInfo.
     */
    suspend fun getFullCaseInfo(
        infoId: String, fromFocus: Boolean = false,
    ): Response<BaseBean<CaseInfoBean>>


    /**
     * Wraps the user in Response and BaseBean, whereas getUserInfo returns UserVIP unwrapped.
     */
    suspend fun getUser(): Response<BaseBean<UserBean>>

    /**
     * 注销账号
     */
    suspend fun deregisterAccount(): Response<BaseBean<Any>>

    /**
     * 更新用户自定义分类
     */
    suspend fun setUserConfig(userConfig: UserConfigReqBean): Response<BaseBean<Any>>

    /**
     * 保存用户的自定义目录排序
     */
    suspend fun setUserConfigCatalogueSort(configCatalogueSort: ConfigCatalogueSortReqBean): Response<BaseBean<Any>>


    /**
     * 根据法规id获得法规详情
     */
    suspend fun getArticleDetail(infoId: String, fromFocus: Boolean = false): Response<BaseBean<ArticleBean.PageResult.Row>>

    /**
     * 获得用户邮箱列表
     */
    suspend fun getUserEmail(): Response<BaseBean<List<UserEmailRespBean>>>

    /**
     * 获取讯飞配置
     */
    suspend fun getXunFeiConfig(): Response<BaseBean<String>>

    /**
     * 获取法规政策默认分类结构
     */
    suspend fun getDefaultCatalogue(): Response<BaseBean<List<DomainClassificationBean>>>

    /**
     * 获取当前所在的定制分组
     */
    suspend fun getCustomCatalogue(): Response<BaseBean<UserCustomConfigRootRespBean>>

    /**
     * 获取项目列表
     */
    suspend fun getProjects(
        projectId: Int? = null, punish: Boolean? = null,
        firstPunish: Boolean? = null, highFrequency: Boolean? = null,
        companyType: String? = null, // 项目绑定的公司类型
    ): Response<BaseDefaultDataBean<List<ProjectInfoBean>>>

    /**
     * 获取项目下的点位
     */
    suspend fun getRegulatoryPointList(regulatoryPointReq: RegulatoryPointRequestBean): Response<BaseDefaultDataBean<RegulatoryPointRespBean>>

    /**
     * 编辑用户邮箱
     */
    suspend fun setEditEmail(content: List<EditEmailReqBean>): Response<BaseBean<List<EditEmailRespBean>>>
}
