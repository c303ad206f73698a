/*
 * Repository methods that each forward one call to the injected DataSource with arguments passed
 * through unchanged, and return what handleAPICall produces as a Resource over the server's
 * BaseBean envelope. No state is kept between calls apart from the data source, so the methods can
 * run in any order. Each is a suspend function and must run inside a coroutine.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.EditEmailRespBean
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.data.remote.datasource.DataSource
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall

import javax.inject.Inject

class UserHiltRepositoryImpl @Inject constructor(private val remoteDataSource: DataSource) :
    UserHiltRepository {

    override suspend fun getUserEmail(): Resource<BaseBean<List<UserEmailRespBean>>> {
        return handleAPICall {
            remoteDataSource.getUserEmail()
        }
    }

    override suspend fun setEditEmail(emailContent: List<EditEmailReqBean>): Resource<BaseBean<List<EditEmailRespBean>>> {
        return handleAPICall {
            remoteDataSource.setEditEmail(emailContent)
        }
    }

    override suspend fun getUserConfig(type: String): Resource<BaseBean<UserCustomConfigRootRespBean>> {
        return handleAPICall {
            remoteDataSource.getUserConfig(type)
        }
    }

    override suspend fun setUserConfig(userConfig: UserConfigReqBean): Resource<BaseBean<Any>> {
        return handleAPICall {
            remoteDataSource.setUserConfig(userConfig)
        }
    }

    override suspend fun getUser(): Resource<BaseBean<UserBean>> {
        return handleAPICall {
            remoteDataSource.getUser()
        }
    }

    override suspend fun getWxPayInfo(orderId: String): Resource<BaseBean<PayInfoBean>> {
        return handleAPICall {
            remoteDataSource.getWxPayInfo(orderId)
        }
    }

    /**
     * Like setUserConfig, the payload is typed Any, so callers get the envelope with no typed
     * data.
     */
    override suspend fun deregisterAccount(): Resource<BaseBean<Any>> {
        return handleAPICall {
            remoteDataSource.deregisterAccount()
        }
    }

}
