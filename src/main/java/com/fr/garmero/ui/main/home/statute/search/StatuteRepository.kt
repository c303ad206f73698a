/*
 * Wraps each remote call for statute search, organizations, search history, recommendations,
 * configuration and user data in a suspend function on the service returned by the inherited
 * apiService(). Arguments, whether an OkHttp RequestBody, an id or paging numbers, are forwarded
 * unchanged, and most results are unwrapped with data() into the declared bean type. The
 * repository holds no state, so calls need no set order, but being suspend they must run inside a
 * coroutine.
 */
package com.fr.garmero.ui.main.home.statute.search

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.DynamicClassifyBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RecommendBean
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.data.bean.TypeMereRespBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.VersionBean
import okhttp3.RequestBody

/**
 * apiService() comes from BaseRepository and is called afresh in every method rather than kept in
 * a field here.
 */
class StatuteRepository : BaseRepository() {

    suspend fun getVersion(type: Int): VersionBean =
        apiService().getVersion(type).data()

    suspend fun getUser(): UserBean =
        apiService().getUser().data()

    /**
     * Unlike most neighbours, this returns the service result as is, with no data() call;
     * addSearchRecord and deleteSearchRecord likewise return the whole BaseBean<String>.
     */
    suspend fun getUserVIP(): UserVIP =
        apiService().getUserVIP()

    /**
     * This returns StatuteGroupBean, while search, searchAll, search_news_by_types, fullSearchBy
     * and fullSearch all return StatuteBean.
     */
    suspend fun searchBy(params: RequestBody): StatuteGroupBean =
        apiService().searchBy(params).data()


    /**
     * 综合查询分词接口,返回值是一个数组.
     * */
    suspend fun contentParticipleTypeMerge(params: RequestBody): List<TypeMereRespBean> =
        apiService().contentParticipleTypeMerge(params).data()

    /**
     * 全部法规接口
     */
    suspend fun search(params: RequestBody): StatuteBean =
        apiService().search(params).data()

    /**
     * Takes the same body type and returns the same StatuteBean as search, so callers can switch
     * between the two without changing how results are read.
     */
    suspend fun searchAll(params: RequestBody): StatuteBean =
        apiService().searchAll(params).data()

    /**
     * 模糊查询制定单位
     */
    suspend fun searchOrganization(name: String): List<Organization> =
        apiService().searchOrganization(name).data()

    /**
     * 模糊查询制定单位
     */
    suspend fun queryOrganizations(body: RequestBody): List<String> =
        apiService().queryOrganizations(body).data()

    /**
     * 查询常用制定单位
     */
    suspend fun queryCommonUnitOrganization(): List<Organization> =
        apiService().queryCommonUnitOrganization().data()

    /**
     * 分页查询搜索记录
     */
    suspend fun querySearchRecord(
        pageIndex: Int, pageSize: Int,
    ): SearchRecordBean = apiService().querySearchRecord(pageIndex, pageSize).data()

    /**
     * 添加一个搜索记录
     */
    suspend fun addSearchRecord(
        body: RequestBody
    ): BaseBean<String> = apiService().addSearchRecord(body)

    /**
     * 删除搜索记录
     */
    suspend fun deleteSearchRecord(
        id: String
    ): BaseBean<String> = apiService().deleteSearchRecord(id)

    /**
     * 通过recommendType类型来查询推荐内容
     */
    suspend fun queryRecommend(recommendType: Int): List<RecommendBean> =
        apiService().queryRecommend(recommendType).data()

    /**
     * Calls the service method of the same snake_case name and adds nothing to params.
     */
    suspend fun search_news_by_types(params: RequestBody): StatuteBean =
        apiService().search_news_by_types(params).data()

    /**
     * These wrappers add no parameters, so any filter or paging a full search needs must already
     * be encoded in params.
     */
    suspend fun fullSearchBy(params: RequestBody): StatuteBean =
        apiService().fullSearchBy(params).data()

    suspend fun fullSearch(params: RequestBody): StatuteBean =
        apiService().fullSearch(params).data()

    /**
     * 查询配置
     */
    suspend fun queryConfig(): List<ConfigBean> =
        apiService().queryConfig().data()

    /**
     * 动态分类标签
     */
    suspend fun dynamicClassifyTag(): List<DynamicClassifyBean> =
        apiService().dynamicClassifyTag().data()

    /**
     * 是否是完整的文号
     */
    suspend fun isCompleteReferenceNo(referenceNo: String): Boolean =
        apiService().isCompleteReferenceNo(referenceNo).data()

}
