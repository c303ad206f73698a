/*
 * Implements the detail repository by forwarding each request to the injected DataSource. The six
 * detail fetches pass infoId and fromFocus through unchanged and run the remote call inside
 * handleAPICall, returning whatever Resource it builds from that call. queryConfig and getUserInfo
 * call the data source directly and hand its result back as is. The class keeps no state beyond
 * the data source, so its methods can be called in any order.
 */
package com.fr.garmero.repository.detail

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.remote.datasource.DataSource
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall

import javax.inject.Inject

class DetailInfoHiltHiltRepositoryImpl @Inject constructor(
        private val remoteDataSource: DataSource
) : DetailInfoHiltRepository {

    override suspend fun getBasicInfo(infoId: String, fromFocus: Boolean): Resource<BaseBean<BasicInfoBean>> {
        // The remote call is a lambda handed to handleAPICall instead of being made directly, so
        // the request runs inside it.
        return handleAPICall {
            remoteDataSource.getBasicInfo(
                infoId,
                fromFocus
            )
        }
    }

    override suspend fun getDynamicBasicInfo(
        infoId: String,
        fromFocus: Boolean
    ): Resource<BaseBean<DynamicBasicInfoBean>> {
        return handleAPICall {
            remoteDataSource.getDynamicBasicInfo(
                infoId,
                fromFocus
            )
        }
    }

    override suspend fun getFullBasicInfo(infoId: String, fromFocus: Boolean): Resource<BaseBean<BasicInfoBean>> {
        return handleAPICall {
            remoteDataSource.getFullBasicInfo(
                infoId,
                fromFocus
            )
        }
    }

    override suspend fun getArticleDetail(
            infoId: String, fromFocus: Boolean
    ): Resource<BaseBean<ArticleBean.PageResult.Row>> {
        return handleAPICall {
            remoteDataSource.getArticleDetail(
                infoId, fromFocus
            )
        }
    }

    override suspend fun getCaseInfo(infoId: String, fromFocus: Boolean): Resource<BaseBean<CaseInfoBean>> {
        return handleAPICall {
            remoteDataSource.getCaseInfo(infoId, fromFocus)
        }
    }

    override suspend fun getFullCaseInfo(infoId: String, fromFocus: Boolean): Resource<BaseBean<CaseInfoBean>> {
        return handleAPICall {
            remoteDataSource.getFullCaseInfo(infoId, fromFocus)
        }
    }

    /**
     * This call skips handleAPICall, so the caller receives the BaseBean itself and any exception
     * the data source throws reaches the caller.
     */
    override suspend fun queryConfig(): BaseBean<List<ConfigBean>> {
        return remoteDataSource.queryConfig()
    }

    /**
     * Returned unwrapped in the same way as queryConfig, so callers must handle failures
     * themselves.
     */
    override suspend fun getUserInfo(): UserVIP {
        return remoteDataSource.getUserInfo()
    }
}
