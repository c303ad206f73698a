/*
 * Declares the Retrofit service contract that the network layer calls. Each suspend method maps to
 * one HTTP request: its annotated parameters build the path, query, form, multipart or converted
 * body, and the reply is converted into the declared return type. Paths are grouped by the homeTag
 * or userTag prefix. Many calls come in pairs that differ only by api versus fullapi, or search
 * versus fullsearch. The return wrapper decides how errors reach the caller: a plain type throws
 * on a non-2xx reply, Response exposes the status without throwing, and Result depends on a
 * matching call adapter. The companion object holds build flags, host constants and the host
 * override read from a system property.
 */
package com.fr.garmero.data.http

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.ArticleOrderBean
import com.fr.garmero.data.bean.ArticleRecommendRespBean
import com.fr.garmero.data.bean.AuditStatusData
import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import com.fr.garmero.data.bean.CaseRelationCasusBean
import com.fr.garmero.data.bean.CaseTagBean
import com.fr.garmero.data.bean.CollectBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.ConfigRespBean
import com.fr.garmero.data.bean.ContentResQuestBean
import com.fr.garmero.data.bean.CourseOrderBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.CustomDomainClassificationRootBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.DynamicClassifyBean
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.EditEmailRespBean
import com.fr.garmero.data.bean.FavoriteBean
import com.fr.garmero.data.bean.FeedBackRespBean
import com.fr.garmero.data.bean.FeedbackBodyBean
import com.fr.garmero.data.bean.FootprintBean
import com.fr.garmero.data.bean.NoticeQueryRespBean
import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.PageBean
import com.fr.garmero.data.bean.PayBean
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.PunishCompanyTypeBean
import com.fr.garmero.data.bean.QueryLastBatchRespBean
import com.fr.garmero.data.bean.QueryOrganizationRespBean
import com.fr.garmero.data.bean.QueryPunishAllCompanyBean
import com.fr.garmero.data.bean.QueryStatuteBean
import com.fr.garmero.data.bean.RecommendBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.SearchByAllHierarchyParamBean
import com.fr.garmero.data.bean.SearchByAllHierarchyResultBean
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.ShareBean
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.data.bean.StatuteInfoBean
import com.fr.garmero.data.bean.StatuteParagraphBean
import com.fr.garmero.data.bean.StatuteRespBean
import com.fr.garmero.data.bean.TypeMereRespBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserCardInfo
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.UserVIPInfoBean
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.bean.detail.QueryDownloadKeyReqBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.data.bean.detail.lawrelevant.RegulationInterpretationBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantArticlesBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantCaseBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

import java.util.HashMap

import kotlin.ReplaceWith
import kotlin.Result

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {
    /**
     * Companion members belong to the interface itself and need no instance, so callers read them
     * as Api.BASE_URL, Api.homeTag and so on.
     */
    companion object {
        /**
         * Because isDev and the two flags below are const, their values are inlined at compile
         * time wherever they are read. A branch on them is fixed when the app is built, and
         * changing one needs a rebuild.
         */
        const val isDev: Boolean = false

        const val isCheck: Boolean = false
        const val isTest: Boolean = false

        /**
         * The tag text is joined to each path with no separator. For example, homeTag followed by
         * "api/v1/favorites" gives the relative path "homeTagapi/v1/favorites". Because the tag's
         * value is literally part of every path that uses it, changing the value changes all of
         * those request paths.
         */
        const val homeTag: String = "homeTag"
        /**
         * userTag starts every ucenter_uat and course/online_uat path below, which keeps those
         * calls apart from the homeTag group.
         */
        const val userTag: String = "userTag"

        /**
         * Every host ends in "/", which Retrofit requires of a base URL. BASE_URL is a
         * compile-time constant; at run time only hostSetting below switches hosts.
         */
        const val HOME_URL_DEVELOP: String = "http://dev.legalapp.example/"
        const val HOME_URL_DEVELOP_DEV: String = "http://192.168.0.27:9001/"
        const val HOME_URL_RELEASE: String = "https://api.legalapp.example/"
        const val USER_URL: String = "https://api.legalapp-cn.example/"

        //服务端的统一前缀
        const val BASE_URL: String = HOME_URL_RELEASE

        /**
         * The one host setting: the system property garmero.baseUrl (e.g. "http://127.0.0.1:PORT/").
         * When set it replaces the home, user and web hosts; when unset the defaults above stay.
         */
        val hostSetting: String? get() = System.getProperty("garmero.baseUrl")
    }


    /**
     * Returns Response, so the caller can read the HTTP status even when the call fails. The
     * Kotlin default fills productType when the caller leaves it out, so Retrofit always has a
     * number to put into the path segment.
     */
    @POST("${userTag}ucenter_uat/v1/users/invalidate_user/{productType}")
    suspend fun deregisterAccount(
        @Path("productType") productType: Int = 21,
    ): Response<BaseBean<Any>>

    /**
     * The older form of addMobile sends the number as a url-encoded form field. The overload below
     * instead sends a caller-built body with a needMerge query flag and wraps the outcome in
     * Result. Both share the name, so each call site picks one by its argument types.
     */
    @Deprecated("", replaceWith = ReplaceWith("v1/users/authenticate"))
    @FormUrlEncoded
    @PUT("${userTag}ucenter_uat/v1/users/user/add/mobile")
    suspend fun addMobile(@Field("mobile") mobile: String): BaseBean<Int>

    /*
        PUT：认证
    */
    @PUT("${userTag}ucenter_uat/v1/users/authenticate")
    suspend fun addMobile(
        @Query("needMerge") needMerge: Boolean = true,
        @Body body: RequestBody,
    ): Result<BaseBean<Int>>

    /*
        PUT：批量添加检索记录
    */
    @PUT("${homeTag}api/v1/statutes/add_search_record")
    suspend fun addSearchRecord(@Body body: RequestBody): BaseBean<String>

    /*
       GET：文章关联法规列表
   */
    @GET("${homeTag}api/v1/articles/{articleId}/statutes")
    suspend fun articleAboutStatutes(
        @Path("articleId") articleId: Int,
    ): List<StatuteRespBean>

    /*
        GET：文章评论列表
    */
    @GET("${homeTag}api/v1/article/comment/list")
    suspend fun articleCommentList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("articleId") articleId: Int,
    ): BaseBean<ArticleCommentListRespBean>

    /*
        POST：下单
    */
    @POST("${homeTag}api/v1/articles/order")
    suspend fun articleOrder(@Body body: RequestBody): BaseBean<PayBean>

    /*
        GET：文章 推荐
    */
    @GET("${homeTag}api/v1/articles/{articleId}/recommends")
    suspend fun articleRecommends(@Path("articleId") articleId: Int): List<ArticleRecommendRespBean>

    /**
     * The return type is plain, so a non-2xx reply makes the suspend call throw and callers need a
     * try or runCatching. Retrofit URL-encodes caseId before putting it into the path.
     */
    @GET("${homeTag}api/v1/casus/check_batch_download_limit/{caseId}")
    suspend fun checkBatchDownloadLimit(
        @Path("caseId") caseId: String
    ): BaseBean<String>

    /**
     * Deprecated with the same replacement as the first addMobile. The caller builds the whole
     * RequestBody, so the content type sent comes from how that body was created.
     */
    @Deprecated("", replaceWith = ReplaceWith("v1/users/authenticate"))
    @POST("${userTag}ucenter_uat/v1/users/check_sms_code")
    suspend fun checkCode(@Body body: RequestBody): BaseBean<Boolean>

    /**
     * Sends exactly the same request as checkFavorites below: the same path, query keys and result
     * type.
     */
    @GET("${homeTag}api/v1/favorites/check")
    suspend fun checkDetailFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String,
    ): BaseBean<FavoriteBean>

    /**
     * Both query values are required. Retrofit appends them in parameter order, for example
     * favorites/check?resourceType=1&resourceId=abc.
     */
    @GET("${homeTag}api/v1/favorites/check")
    suspend fun checkFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String
    ): BaseBean<FavoriteBean>

    /*
        POST：法规分词 分组
    */
    @POST("${homeTag}v1/statutes/content/participle/typeMerge")
    suspend fun contentParticipleTypeMerge(@Body body: RequestBody): BaseBean<List<TypeMereRespBean>>

    /**
     * These headers are fixed at compile time; HeadUrlInterceptor replaces their values with the
     * saved token and the running app's version and device, as on every other call.
     */
    @Headers(
        "Access-Authorization:Basic ",
        "X-App-Version:3.4.3",
        "User-Agent:fr/3.4.3 Android/29 SEA-AL10"
    )
    @DELETE
    suspend fun deleteAlias(
        @Url url: String
    ): Any

    /**
     * This method and deleteFavorites expand to the same DELETE path, favorites/{id}. Only the
     * Kotlin parameter name differs, so either one sends DELETE for the id that is passed.
     */
    @DELETE("${homeTag}api/v1/favorites/{favId}")
    suspend fun deleteDetailFavorites(
        @Path("favId") favId: Int,
    ): BaseBean<Int>

    @DELETE("${homeTag}api/v1/favorites/{id}")
    suspend fun deleteFavorites(
        @Path("id") id: Int,
    ): BaseBean<Int>

    @HTTP(method = "DELETE", path = "${homeTag}api/v1/article/browse/user_footprints", hasBody = true)
    suspend fun deleteFootprints(
        @Body requestBody: RequestBody,
    ): BaseBean<Int>

    /**
     * Sends the same request as fullDeleteDetailFavorites. The only change from
     * deleteDetailFavorites is the fullapi path segment.
     */
    @DELETE("${homeTag}fullapi/v1/favorites/{favId}")
    suspend fun deleteFullDetailFavorites(
        @Path("favId") favId: Int,
    ): BaseBean<Int>

    /**
     * The id here is a String, unlike the Int favorite ids. Retrofit URL-encodes it in the path,
     * so a "/" inside the id is escaped rather than adding a path level.
     */
    @DELETE("${homeTag}api/v1/statutes/rm_search_record/{id}")
    suspend fun deleteSearchRecord(@Path("id") id: String): BaseBean<String>

    @POST("${homeTag}api/v1/favorites")
    suspend fun detailFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String,
    ): BaseBean<Int>

    @Streaming
    @GET("${homeTag}api/v1/casus/{caseId}/download")
    suspend fun downloadCaseFiles(
        @Path("caseId") caseId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>

    /**
     * Follows the same streaming and Result contract as downloadCaseFiles, but on the regulatory
     * news path, with userId filling the path segment.
     */
    @Streaming
    @GET("${homeTag}api/v1/regulatory/news/download/{userId}")
    suspend fun downloadDynamicFiles(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>


    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    /**
     * The statute download takes the same type and userEmailIds query pair, and follows the same
     * streaming and closing rules as the case and news downloads.
     */
    @Streaming
    @GET("${homeTag}api/v1/statutes/{userId}/download")
    suspend fun downloadFiles(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>

    /**
     * The fullapi counterpart of downloadCaseFiles, with identical parameters and streaming
     * behaviour.
     */
    @Streaming
    @GET("${homeTag}fullapi/v1/casus/{caseId}/download")
    suspend fun downloadFullCaseFiles(
        @Path("caseId") caseId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>

    /**
     * The fullapi counterpart of downloadFiles, with the same parameters, streaming and Result
     * handling.
     */
    @Streaming
    @GET("${homeTag}fullapi/v1/statutes/{userId}/download")
    suspend fun downloadFullLawFiles(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>

    /**
     * ----------------------------下载相关-------------------------------------
     */
    @Streaming
    @GET("${homeTag}api/v1/articles/download/{articleId}")
    suspend fun downloadOriginalArticleFiles(
        @Path("articleId") articleId: String,
        @Query("type") type: String,
    ): Result<ResponseBody>

    @GET("${homeTag}api/v1/casus/download/{caseId}")
    suspend fun downloadXlsxdCaseFiles(
        @Path("caseId") caseId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>

    /**
     * The fullapi form of downloadXlsxdCaseFiles. It is also unstreamed, so the file is held in
     * memory in full.
     */
    @GET("${homeTag}fullapi/v1/casus/download/{caseId}")
    suspend fun downloadXlsxdFullCaseFiles(
        @Path("caseId") caseId: String,
        @Query("type") type: String,
        @Query("userEmailIds") userEmailIds: String
    ): Result<ResponseBody>


    /*
        GET：法规动态分类
    */
    @GET("${homeTag}api/v1/regulatory/news/classify")
    suspend fun dynamicClassifyTag(@Query("display") display: Boolean = true): BaseBean<List<DynamicClassifyBean>>

    @GET("${userTag}ucenter_uat/v1/users/exist/mobile")
    suspend fun existMobile(): BaseBean<Boolean>

    @FormUrlEncoded
    @POST("${homeTag}api/v1/favorites")
    suspend fun favorites(@Field("resourceType") resourceType: Int, @Field("resourceId") resourceId: String): BaseBean<Int>

    /**
     * The caller supplies a raw RequestBody here, so its content and media type pass through
     * unchanged.
     */
    @PUT("${homeTag}api/v1/feedback/disable")
    suspend fun feedbackDisable(@Body body: RequestBody): BaseBean<Any>

    /**
     * Unlike feedbackDisable, the body is a bean. The converter factory registered with Retrofit
     * turns it into the request body, so the bean's fields decide what is sent.
     */
    @PUT("${homeTag}api/v1/feedback")
    suspend fun feedbackPUT(@Body feedbackBody: FeedbackBodyBean): BaseBean<Any>

    /**
     * The fullapi form of checkBatchDownloadLimit, with the same String path id and the same
     * result.
     */
    @GET("${homeTag}fullapi/v1/casus/check_batch_download_limit/{caseId}")
    suspend fun fullCheckBatchDownloadLimit(
        @Path("caseId") caseId: String
    ): BaseBean<String>


    /**
     * These are the fullapi forms of checkDetailFavorites and checkFavorites. This method and the
     * next one send identical requests.
     */
    @GET("${homeTag}fullapi/v1/favorites/check")
    suspend fun fullCheckDetailFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String,
    ): BaseBean<FavoriteBean>

    @GET("${homeTag}fullapi/v1/favorites/check")
    suspend fun fullCheckFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String
    ): BaseBean<FavoriteBean>

    /**
     * This method and fullDeleteFavorites expand to the same fullapi favorites/{id} DELETE, as
     * deleteFullDetailFavorites does.
     */
    @DELETE("${homeTag}fullapi/v1/favorites/{favId}")
    suspend fun fullDeleteDetailFavorites(
        @Path("favId") favId: Int,
    ): BaseBean<Int>

    @DELETE("${homeTag}fullapi/v1/favorites/{id}")
    suspend fun fullDeleteFavorites(
        @Path("id") id: Int,
    ): BaseBean<Int>

    //-----------------------------------------全量相关(与正常数据不同)-----------------------------------------------
    /*
        POST：加入收藏
    */
    @POST("${homeTag}fullapi/v1/favorites")
    suspend fun fullDetailFavorites(
        @Query("resourceType") resourceType: Int,
        @Query("resourceId") resourceId: String,
    ): BaseBean<Int>

    @FormUrlEncoded
    @POST("${homeTag}fullapi/v1/favorites")
    suspend fun fullFavorites(@Field("resourceType") resourceType: Int, @Field("resourceId") resourceId: String): BaseBean<Int>

    /**
     * The fullapi twin of saveTrajectory. The caller's body is forwarded as given.
     */
    @PUT("${homeTag}fullapi/v1/trajectory/save")
    suspend fun fullSaveTrajectory(@Body body: RequestBody): BaseBean<String>

    /**
     * The fullsearch counterparts of search, searchBy and searchCase each post a caller-built
     * body. The replies convert into the same bean types as their search equivalents, with one
     * exception noted below.
     */
    @POST("${homeTag}fullsearch/v1/statutes/search")
    suspend fun fullSearch(@Body body: RequestBody): BaseBean<StatuteBean>

    /**
     * This method parses its reply into StatuteBean. searchBy, which posts to the same hierarchy
     * path under search, parses its reply into StatuteGroupBean instead.
     */
    @POST("${homeTag}fullsearch/v1/statutes/search_by_all_hierarchy")
    suspend fun fullSearchBy(@Body body: RequestBody): BaseBean<StatuteBean>

    @POST("${homeTag}fullsearch/v1/front/casus/search")
    suspend fun fullSearchCase(@Body body: RequestBody): BaseBean<CaseBean>

    /*
       POST：生成图表
   */
    @Streaming
    @POST("${homeTag}api/v1/casus/analysis/chart/generate/report")
    suspend fun generateReport(@Body content: ContentResQuestBean): BaseBean<String>

    /**
     * Takes the id as an Int. getArticleDetailResp below uses the same path with a String id and
     * returns Response, so its status and error body can be read without catching an exception.
     * fromFocus is non-null, so it is always sent and is false unless the caller overrides it.
     */
    @GET("${homeTag}api/v1/articles/{id}")
    suspend fun getArticleDetail(
        @Path("id") id: Int,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): BaseBean<ArticleBean.PageResult.Row>

    @GET("${homeTag}api/v1/articles/{id}")
    suspend fun getArticleDetailResp(
        @Path("id") id: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<ArticleBean.PageResult.Row>>

    /*
     * GET：获取文章详情
     */
    @GET("${homeTag}api/v1/order/link/info/{linkId}/{linkType}")
    suspend fun getArticleLink(
        @Path("linkId") linkId: String,
        @Path("linkType") linkType: Int,
    ): BaseBean<ArticleBean.PageResult.Row>

    /*
     * GET：获取文章商品订单列表
     */
    @GET("${homeTag}api/v1/articles/order/list")
    suspend fun getArticleOrderList(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("name") name: String?,
        @Query("orderStatus") orderStatus: Int?,
        @Query("paid") paid: Boolean?,
        @Query("isVip") isVip: Boolean?,
        @Query("beginStr") beginTime: String?,
        @Query("endStr") endTime: String?,
    ): BaseBean<PageBean<ArticleOrderBean>>

    /*
       GET：文章列表
    */
    @GET("${homeTag}api/v1/articles")
    suspend fun getArticles(
        @Query("title") title: String?,
        @Query("pseudonym") pseudonym: String?,
        @Query("content") content: String?,
        @Query("markId") markId: Int?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("statuteId") statuteId: String?
    ): BaseBean<ArticleBean>

    /*
        GET:获取文章播放地址
    */
    @GET("${homeTag}api/v1/articles/{articleId}/audio_url")
    suspend fun getAudioUrl(@Path("articleId") articleId: Int): BaseBean<String>

    /**
     * Goes to the ucenter_uat group under userTag, unlike the article and statute reads, which use
     * homeTag.
     */
    @GET("${userTag}ucenter_uat/v1/users/me/audit_status")
    suspend fun getAuditStatus(): BaseBean<AuditStatusData>

    /*
        GET: 法规基本信息
    */
    @GET("${homeTag}api/v1/statutes/{infoId}")
    suspend fun getBasicInfo(
        @Path("infoId") infoId: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<BasicInfoBean>>

    /*
        GET：文集中的案例分组标签
    */
    @GET("${homeTag}api/v1/casus/tag/exhibition/group")
    suspend fun getCaseExhibitionGroupTag(
        @Query("category") category: String?,
    ): BaseBean<List<CaseExhibitionGroupTagBean>>

    /**
     * Because of the Response wrapper, a 4xx or 5xx reply comes back with isSuccessful false and a
     * null body() instead of throwing. Callers check the status before reading the body.
     */
    @GET("${homeTag}api/v1/casus/{caseId}")
    suspend fun getCaseInfo(
        @Path("caseId") caseId: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<CaseInfoBean>>

    /**
     * Returns the list bare, with no BaseBean envelope, so the reply body must convert directly
     * into a list. size defaults to 1000 and is always sent.
     */
    @GET("${homeTag}api/v1/casus/relatedStatute/{caseId}")
    suspend fun getCaseRelatedStatute(
        @Path("caseId") caseId: String,
        @Query("size") size: Int = 1000,
    ): List<CaseRelatedStatuteBean>

    /*
      GET：相似案例
  */
    @GET("${homeTag}api/v1/casus/relation_casus/{caseId}")
    suspend fun getCaseRelationCasus(@Path("caseId") caseId: String): BaseBean<List<CaseRelationCasusBean>>

    /*
        GET：案例类型
    */
    @GET("${homeTag}api/v1/casus/tags")
    suspend fun getCaseTag(): CaseTagBean

    /**
     * The caller builds the whole SMS request body, so this call adds nothing beyond the path.
     */
    @POST("${userTag}ucenter_uat/v1/users/online/sms_code")
    suspend fun getCode(@Body body: RequestBody): BaseBean<Boolean>

    /**
     * The trailing 2 is a fixed part of the path, not a parameter. The converter serializes the
     * CurCatalogueReqBean as the POST body.
     */
    @POST("${homeTag}search/v1/statutes/report/catalogue/2")
    suspend fun getCurCatalogue(
        @Body catalogueReq: CurCatalogueReqBean
    ): Response<BaseBean<CurCatalogueRespBean>>

    //---------------------------------------------------报告相关--------------------------------------------------------
    /*
        获取自定义目录
    */
    @GET("${homeTag}api/v1/users/config/3")
    suspend fun getCustomCatalogue(): Response<BaseBean<CustomDomainClassificationRootBean>>


    /*
        获取默认目录
    */
    @GET("${homeTag}search/v1/report/default/catalogue")
    suspend fun getDefaultCatalogue(
        @Query("reportVersionType") reportVersionType: Int = 2,
    ): Response<BaseBean<List<DomainClassificationBean>>>


    /**
     * Only keyword is nullable, and a null keyword is dropped from the query. pageIndex and
     * pageSize are required, and the four defaults are always sent. For example:
     * keyword=x&pageIndex=1&pageSize=20&keywordType=1&type=1&status=3&reportVersionType=2.
     */
    @GET("${homeTag}search/v1/report/search")
    suspend fun getDomainSearchResult(
        @Query("keyword") keyword: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keywordType") keywordType: Int = 1,
        @Query("type") type: Int = 1,//1.发文(默认) 2.处罚 3.发文+处罚数据
        @Query("status") status: Int = 3,//全部检索
        @Query("reportVersionType") reportVersionType: Int = 2,
    ): BaseBean<DomainSearchResultFromClass>

    /**
     * Has the same Response shape and fromFocus default as getBasicInfo, but uses the regulatory
     * news path.
     */
    @GET("${homeTag}api/v1/regulatory/news/{infoId}")
    suspend fun getDynamicBasicInfo(
        @Path("infoId") infoId: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<DynamicBasicInfoBean>>

    /**
     * Returns PageBean directly rather than inside BaseBean like most calls here. needFull is
     * always sent and is true unless the caller passes false.
     */
    @GET("${homeTag}api/v1/favorites")
    suspend fun getFavorites(@Query("resourceType") resourceType: Int, @Query("needFull") needFull: Boolean = true): PageBean<CollectBean>

    /**
     * name goes in the query, so Retrofit percent-encodes spaces and non-ASCII characters in it.
     */
    @GET("${homeTag}api/v1/files/preview/signature")
    suspend fun getFileSign(
        @Query("name") name: String
    ): BaseBean<String>

    @GET("${homeTag}api/v1/article/browse/user_footprint")
    suspend fun getFootprint(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") resourceType: Int,
    ): BaseBean<FootprintBean>

    /*
       GET：全量相似案例
   */
    @GET("${homeTag}fullapi/v1/casus/relation_casus/{caseId}")
    suspend fun getFulCaseRelationCasus(@Path("caseId") caseId: String): BaseBean<List<CaseRelationCasusBean>>

    /*
        GET: 全量法规基本信息
    */
    @GET("${homeTag}fullapi/v1/statutes/{infoId}")
    suspend fun getFullBasicInfo(
        @Path("infoId") infoId: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<BasicInfoBean>>

    /**
     * The fullapi form of getCaseInfo. The Response wrapper means failures come back as a status
     * rather than an exception.
     */
    @GET("${homeTag}fullapi/v1/casus/{caseId}")
    suspend fun getFullCaseInfo(
        @Path("caseId") caseId: String,
        @Query("fromFocus") fromFocus: Boolean = false,
    ): Response<BaseBean<CaseInfoBean>>

    /*
       GET: 全量法规的相关信息
   */
    @GET("${homeTag}fullapi/v1/statutes/{statuteId}/associations")
    suspend fun getFullStatuteInfo(
        @Path("statuteId") statuteId: String,
        @Query("allRelation") allRelation: Boolean = true,
    ): Response<List<AssociationsData>>

    /*
        GET：我的订单 - 课程订单
    */
    @GET("${userTag}course/online_uat/v1/orders/list")
    suspend fun getMyOrderList(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("keyword") keyword: String?,
        @Query("paid") paid: Boolean?,
        @Query("shared") shared: Boolean?,
        @Query("status") status: String?,
        @Query("serial") serial: Boolean?,
        @Query("activitySuccess") activitySuccess: Boolean?,
        @Query("orderType") orderType: String?,
        @Query("resourceType") resourceType: String?,
        @Query("timeType") timeType: Int?,
        @Query("beginTime") beginTime: String?,
        @Query("endTime") endTime: String?,
        @Query("vipType") vipType: String?,
    ): BaseBean<PageBean<CourseOrderBean>>

    /*
        获取设置列表
    */
    @GET("${homeTag}api/v1/notice/config")
    suspend fun getNoticeConfig(): BaseBean<List<ConfigRespBean>>

    /*
        获取通知列表
    */
    @GET("${homeTag}api/v1/notice/query")
    suspend fun getNoticeQuery(
        @Query("linkType") linkType: Int,
        @Query("batchId") batchId: Long,
        @Query("type") type: Int,
    ): BaseBean<NoticeQueryRespBean>

    /*
        是否有新通知
    */
    @GET("${homeTag}api/v1/notice/query_last_batch")
    suspend fun getNoticeQueryLastBatch(): BaseBean<QueryLastBatchRespBean>

    /*
        GET：获取OSS 的上传地址和签名
    */
    @GET("${homeTag}api/v1/files/signature")
    suspend fun getOSSSignature(
        @Query("publicBucket") publicBucket: String
    ): BaseBean<OSSCertificateBean>

    //---------------------------------------------------专题相关--------------------------------------------------------
    /*
        获取专题列表
    */
    @GET("${homeTag}api/v1/statute/exhibition/project/projects")
    suspend fun getProjects(
        @Query("version") version: Int = 2,
        @Query("projectId") projectId: Int? = null,
        @Query("punish") punish: Boolean? = null,
        @Query("firstPunish") firstPunish: Boolean? = null,
        @Query("highFrequency") highFrequency: Boolean? = null,
        @Query("companyType") companyType: String? = null,
    ): Response<BaseDefaultDataBean<List<ProjectInfoBean>>>

    //---------------------------------------------------法规相关--------------------------------------------------------

    /**
     * 获取法规目录
     */
    @GET("${homeTag}api/v1/statute/catalogue/{userId}")
    suspend fun getRegulationMenu(
        @Path("userId") userId: String,
    ): BaseBean<List<RegulationMenuBean>>

    /**
     * Posts the request bean as the converted body. The reply is a BaseDefaultDataBean inside
     * Response, so its envelope differs from the BaseBean used by most calls here.
     */
    @POST("${homeTag}api/v1/focus/list")
    suspend fun getRegulatoryPointList(
        @Body regulatoryPointReq: RegulatoryPointRequestBean
    ): Response<BaseDefaultDataBean<RegulatoryPointRespBean>>

    /**
     * The trailing "?" in the path holds no parameters, and Retrofit adds pageSize to the query.
     * The reply converts straight into RelevantArticlesBean, with no envelope.
     */
    @GET("${homeTag}api/v1/statutes/{userId}/articles?")
    suspend fun getRelatedArticles(
        @Path("userId") userId: String,
        @Query("pageSize") pageSize: Int,
    ): RelevantArticlesBean

    /**
     * userId only fills the path segment, and no query parameters are added. The reply converts
     * directly into RelevantCaseBean.
     */
    @GET("${homeTag}api/v1/statutes/{userId}/casus?")
    suspend fun getRelatedCases(
        @Path("userId") userId: String,
    ): RelevantCaseBean

    //---------------------------------------------------相关法律--------------------------------------------------------
    @GET("${homeTag}api/v1/statutes/{userId}/associations?allRelation=false")
    suspend fun getRelevantLaw(@Path("userId") userId: String): List<RelevantLawBean>

    //---------------------------------------------------法规相关信息--------------------------------------------------------
    @GET("${homeTag}api/v1/statutes/{statuteId}/associations")
    suspend fun getStatuteInfo(
        @Path("statuteId") statuteId: String,
        @Query("allRelation") allRelation: Boolean = true,
    ): Response<List<AssociationsData>>

    /**
     * The refresh token travels in the query string, URL-encoded by Retrofit. The reply is a
     * String inside BaseBean.
     */
    @GET("${userTag}ucenter_uat/v1/wechat/token")
    suspend fun getToken(@Query("refreshToken") refreshToken: String): BaseBean<String>

    /*
        GET：获取用户信息
    */
    @GET("${userTag}ucenter_uat/v1/users/me")
    suspend fun getUser(): BaseBean<UserBean>

    //获取用户自定义目录配置信息
    @GET("${homeTag}api/v1/users/config/{type}")
    suspend fun getUserConfig(
        @Path("type") type: String
    ): Response<BaseBean<UserCustomConfigRootRespBean>>

    //邮箱
    @GET("${homeTag}api/v1/users/user_email")
    suspend fun getUserEmail(): Response<BaseBean<List<UserEmailRespBean>>>

    /**
     * Uses the same endpoint as getUser. This form returns Response, so the status can be checked
     * before body() is read.
     */
    @GET("${userTag}ucenter_uat/v1/users/me")
    suspend fun getUserInfo(): Response<BaseBean<UserBean>>

    /*
       GET：获取订单列表
    */
    @GET("${homeTag}api/v1/order")
    suspend fun getUserOrderList(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("name") name: String?,
        @Query("orderStatus") orderStatus: Int?,
        @Query("paid") paid: Boolean?,
        @Query("needVipOrder") needVipOrder: Boolean,
        @Query("linkType") linkType: Int?,
        @Query("beginTime") beginTime: String?,
        @Query("endTime") endTime: String?,
    ): BaseBean<PageBean<ArticleOrderBean>>


    /**
     * Reads users/me under homeTag, which is a different path group from getUser's ucenter_uat
     * users/me. The reply converts directly into UserVIP, with no BaseBean envelope.
     */
    @GET("${homeTag}api/v1/users/me")
    suspend fun getUserVIP(): UserVIP

    /**
     * 获取VIP信息
     */
    @GET("${homeTag}api/v1/users/vip_info")
    suspend fun getUserVIPInfo(): BaseBean<UserVIPInfoBean>

    /**
     * type fills the path as a decimal Int. For example, 1 produces version/1.
     */
    @GET("${homeTag}api/v1/version/{type}")
    suspend fun getVersion(
        @Path("type") type: Int
    ): BaseBean<VersionBean>

    /**
     * 其他支付模式
     */
    @GET("${homeTag}api/v1/articles/order/list")
    suspend fun getWxPayInfo(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("name") name: String?,
        @Query("orderStatus") orderStatus: Int?,
        @Query("paid") paid: Boolean?,
        @Query("isVip") isVip: Boolean?,
        @Query("beginStr") beginTime: String?,
        @Query("endStr") endTime: String?,
    ): BaseBean<PageBean<ArticleOrderBean>>

    /*
           GET：获取微信支付参数
    */
    @GET("${homeTag}api/v1/vip_order/createWechatPayInfo")
    suspend fun getWxPayInfo(
        @Query("orderId") orderId: String
    ): Response<BaseBean<PayInfoBean>>

    /*
       获取讯飞的转文字相关配置
   */
    @GET("${homeTag}api/v1/xunfei/config")
    suspend fun getXunFeiConfig(): Response<BaseBean<String>>

    //-------------------------------------------------------------------------------------------------
    @GET("${homeTag}api/v1/statute/content/explain/query/{userId}")
    suspend fun interpretationRegulation(@Path("userId") userId: String): BaseBean<List<RegulationInterpretationBean>>

    /**
     * referenceNo goes in the query and is URL-encoded. The answer is a Boolean inside BaseBean.
     */
    @GET("${homeTag}api/v1/statutes/is_complete_reference_no")
    suspend fun isCompleteReferenceNo(@Query("referenceNo") referenceNo: String): BaseBean<Boolean>

    /*
        GET：我的 反馈列表
    */
    @GET("${homeTag}api/v1/feedback")
    suspend fun mineFeedbackList(
        @Query("pageIndex") pageIndex: String,
        @Query("pageSize") pageSize: String,
        @Query("sort") sort: String
    ): BaseBean<FeedBackRespBean>

    /*
        POST：修改设置
   */
    @POST("${homeTag}api/v1/notice/config")
    suspend fun modifyNoticeConfig(
        @Body configRespBeans: List<ConfigRespBean>
    ): BaseBean<Any>

    /*
        POST：回执
    */
    @POST("${homeTag}api/v1/notice/update_to_read")
    suspend fun postNoticeUpdateToRead(
        @Query("linkType") linkType: Int?,
        @Query("batchId") batchId: Long?
    ): BaseBean<Any>

    /*
       POST：添加评论
    */
    @POST("${homeTag}api/v1/article/comment/{articleId}")
    suspend fun publishArticleComment(
        @Path("articleId") articleId: Int,
        @Query("content") content: String
    ): BaseBean<Int>

    /*
       获取企业类型
    */
    @GET("${homeTag}api/v1/casus/punish/company/types")
    suspend fun punishCompanyTypes(
        @Query("category") category: Int
    ): BaseBean<List<PunishCompanyTypeBean>>

    /*
        GET：获取最新回执消息id
    */
    @GET("${homeTag}api/v1/notice/query_before_batch_id")
    suspend fun queryBeforeBatchId(
        @Query("linkId") linkId: String,
        @Query("linkType") linkType: String
    ): BaseBean<Long>

    /*
        获取常见单位;类型/机构
    */
    @GET("${homeTag}api/v1/statutes/search_organization")
    suspend fun queryCommonUnitOrganization(
        @Query("number") number: Int = 100
    ): BaseBean<List<Organization>>

    /*
        GET：配置
    */
    @GET("${homeTag}api/v1/static/config/query")
    suspend fun queryConfig(): BaseBean<List<ConfigBean>>

    /*
        获取下载密钥
    */
    @POST("${homeTag}api/v1/focus/query_download_key")
    suspend fun queryDownLoadKey(
        @Body queryDownloadKeyReqBean: QueryDownloadKeyReqBean
    ): Response<BaseDefaultDataBean<String>>

    /*
       获取机构，通过统计数量
    */
    @GET("${homeTag}api/v1/casus/search_organization")
    suspend fun queryOrganization(
        @Query("organizationName") organizationName: String?,
        @Query("category") category: String?,
    ): BaseBean<List<QueryOrganizationRespBean>>

    //获取检索关注公司列表
    @POST("${homeTag}api/v1/regulatory/news/queryOrganizations")
    suspend fun queryOrganizations(@Body body: RequestBody): BaseBean<List<String>>

    /*
        获取所有企业分类
    */
    @GET("${homeTag}api/v1/casus/punish/company/query_all_company_type")
    suspend fun queryPunishAllCompany(): BaseBean<List<QueryPunishAllCompanyBean>>

    /**
     * 文章 推荐列表
     */
    @GET("${homeTag}api/v1/recommend/query")
    suspend fun queryRecommend(@Query("recommendType") recommendType: Int): BaseBean<List<RecommendBean>>

    /**
     * pageIndex and pageSize are required. sourceType defaults to 2 and is always sent, so the
     * query always has three keys.
     */
    @GET("${homeTag}api/v1/statutes/query_search_record")
    suspend fun querySearchRecord(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sourceType") sourceType: Int = 2,
    ): BaseBean<SearchRecordBean>

    /**
     * 获取法规上行
     */
    @GET("${homeTag}api/v1/casus/query_statute")
    suspend fun queryStatute(
        @Query("statuteName") name: String?,
        @Query("category") category: String?,
    ): BaseBean<List<QueryStatuteBean>>

    /**
     * 获取法规下行 段落
     */
    @GET("${homeTag}api/v1/casus/query_statute_paragraph_by_statute")
    suspend fun queryStatuteParagraph(
        @Query("statuteId") statuteId: String?,
        @Query("statuteName") name: String?,
    ): BaseBean<List<StatuteParagraphBean>>

    /*
        获取法规内容
    */
    @GET("${homeTag}api/v1/statutes/query-statute-part-info")
    suspend fun queryStatutePartInfo(
        @Query("statuteId") statuteId: String?,
        @Query("paragraphId") paragraphId: Int?,
    ): BaseBean<StatuteInfoBean>

    /*
        上报RegistrationId
    */
    @POST("${homeTag}api/v1/notice/save/registration_id/{registrationId}")
    suspend fun saveRegistrationId(
        @Path("registrationId") registrationId: String
    ): BaseBean<Any>

    /**
     * The body is forwarded unchanged. fullSaveTrajectory sends the same kind of body to the
     * fullapi path.
     */
    @PUT("${homeTag}api/v1/trajectory/save")
    suspend fun saveTrajectory(@Body body: RequestBody): BaseBean<String>

    //普通搜索
    @POST("${homeTag}search/v1/statutes/search")
    suspend fun search(@Body body: RequestBody): BaseBean<StatuteBean>

    //AI搜索
    @POST("${homeTag}search/v1/statutes/search")
    suspend fun searchAll(@Body body: RequestBody): BaseBean<StatuteBean>

    /**
     * The raw-body form of the hierarchy search. searchByAllHierarchy below posts to the same path
     * with a typed bean that the converter serializes, and it reads a different result type.
     */
    @POST("${homeTag}search/v1/statutes/search_by_all_hierarchy")
    suspend fun searchBy(@Body body: RequestBody): BaseBean<StatuteGroupBean>

    /**
     * 按全部层级检索
     */
    @POST("${homeTag}search/v1/statutes/search_by_all_hierarchy")
    suspend fun searchByAllHierarchy(@Body body: SearchByAllHierarchyParamBean): BaseBean<SearchByAllHierarchyResultBean>

    /**
     * Takes a caller-built body, like search. The reply converts into CaseBean.
     */
    @POST("${homeTag}search/v1/casus/search")
    suspend fun searchCase(@Body body: RequestBody): BaseBean<CaseBean>

    /**
     * Uses the same endpoint as queryCommonUnitOrganization but adds a required name query. number
     * defaults to 100 in both methods.
     */
    @GET("${homeTag}api/v1/statutes/search_organization")
    suspend fun searchOrganization(
        @Query("name") name: String,
        @Query("number") number: Int = 100
    ): BaseBean<List<Organization>>

    //搜索新闻分类
    @POST("${homeTag}search/v1/statutes/search_all")
    suspend fun search_news_by_types(@Body body: RequestBody): BaseBean<StatuteBean>

    /**
     * The converter serializes the whole list as the request body. The reply is wrapped in
     * Response, so failures come back as a status rather than an exception.
     */
    @POST("${homeTag}api/v1/users/edit_email")
    suspend fun setEditEmail(@Body content: List<EditEmailReqBean>): Response<BaseBean<List<EditEmailRespBean>>>

    //修改用户自定义目录配置信息
    @PUT("${homeTag}api/v1/users/config")
    suspend fun setUserConfig(@Body userConfig: UserConfigReqBean): Response<BaseBean<Any>>

    /**
     * Uses the same PUT path as setUserConfig. The two requests differ only in which bean the
     * converter serializes as the body.
     */
    @PUT("${homeTag}api/v1/users/config")
    suspend fun setUserConfigCatalogueSort(
        @Body configCatalogueSort: ConfigCatalogueSortReqBean
    ): Response<BaseBean<Any>>

    /**
     * 获取分享信息
     */
    @GET("${homeTag}api/v1/products/share/{sourceType}/{sourceId}")
    suspend fun shareInfo(
        @Path("sourceType") sourceType: Int,
        @Path("sourceId") sourceId: String
    ): BaseBean<ShareBean>

    @PUT("${userTag}ucenter_uat/v1/users/online/info_init")
    suspend fun updateUserInfo(@Body userInfo: RequestBody): BaseBean<Boolean>


    /**
     * The path carries a fixed query string, so every call sends changeSourceType=4 and
     * productType=21 along with the UserCardInfo body.
     */
    @PUT("${userTag}ucenter_uat/v1/users/online/info?changeSourceType=4&productType=21")
    suspend fun updateUserInfoUsingPUT(@Body userCardInfo: UserCardInfo): BaseBean<Any>

    @Multipart
    @POST("${userTag}course/online_uat/v1/courses/upload")
    suspend fun uploadImage(@Part part: MultipartBody.Part): BaseBean<String>

    /**
     * Posts the parts in list order to a caller-given URL, which replaces the base host when it is
     * absolute. The raw reply comes back inside Result, which needs the same call adapter as the
     * downloads.
     */
    @Multipart
    @POST
    suspend fun uploadImgOSS(
        @Url url: String,
        @Part parts: List<MultipartBody.Part>
    ): Result<ResponseBody>

    /**
     * A single prebuilt part carries its own field name and content. The reply converts into
     * UserCardInfo inside BaseBean.
     */
    @Multipart
    @POST("${userTag}ucenter_uat/v1/users/online/upload_card")
    suspend fun uploadUserCardUsingPOST(@Part parts: MultipartBody.Part): BaseBean<UserCardInfo>


    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException for a
     * null key or value. Parameters follow the HashMap's iteration order, which is not insertion
     * order.
     */
    @GET("${userTag}ucenter_uat/v1/wechat/oauth2")
    suspend fun wxOauth(@QueryMap params: HashMap<String, String>): BaseBean<String>
}
