/*
 * Declares the data contract for detail pages: lookups keyed by an info id and a fromFocus flag,
 * plus configuration and user lookups. Id-based methods return Resource-wrapped responses, while
 * queryConfig and getUserInfo return raw values. Callers therefore handle these two kinds of
 * result differently.
 */
package com.fr.garmero.repository.detail

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.util.Resource

interface DetailInfoHiltRepository {
    /**
     * fromFocus defaults to false here, and overriding implementations inherit this default, so
     * callers may leave it out.
     */
    suspend fun getBasicInfo(infoId: String, fromFocus: Boolean = false): Resource<BaseBean<BasicInfoBean>>

    /**
     * 获取动态的基本信息
     */
    suspend fun getDynamicBasicInfo(infoId: String, fromFocus: Boolean = false): Resource<BaseBean<DynamicBasicInfoBean>>

    suspend fun getFullBasicInfo(infoId: String, fromFocus: Boolean = false): Resource<BaseBean<BasicInfoBean>>

    suspend fun getArticleDetail(
        infoId: String, fromFocus: Boolean = false
    ): Resource<BaseBean<ArticleBean.PageResult.Row>>

    suspend fun getCaseInfo(infoId: String, fromFocus: Boolean = false): Resource<BaseBean<CaseInfoBean>>

    /**
     * 获取案例的详细信息
     */
    suspend fun getFullCaseInfo(infoId: String, fromFocus: Boolean = false): Resource<BaseBean<CaseInfoBean>>

    //查询配置
    suspend fun queryConfig(): BaseBean<List<ConfigBean>>

    //获取用户信息
    suspend fun getUserInfo(): UserVIP
}
