/*
 * Declares the user-account calls: email, custom config, profile, WeChat pay info and
 * deregistration. Each is a suspend function returning the server's BaseBean wrapped in a
 * Resource. MainViewModel reaches these calls through UserHiltRepositoryImpl.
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
import com.fr.garmero.util.Resource

/**
 * User account calls, each result wrapped in a Resource.
 */
interface UserHiltRepository {
    suspend fun getUserEmail(): Resource<BaseBean<List<UserEmailRespBean>>>
    suspend fun setEditEmail(emailContent: List<EditEmailReqBean>): Resource<BaseBean<List<EditEmailRespBean>>>
    suspend fun getUserConfig(type: String): Resource<BaseBean<UserCustomConfigRootRespBean>>
    /**
     * MainViewModel.setAISearchConfig uses this with config type 7. The value it sends is the JSON
     * string of an AIQuestionAnswerConfigDataBean.
     */
    suspend fun setUserConfig(userConfig: UserConfigReqBean): Resource<BaseBean<Any>>
    suspend fun getUser(): Resource<BaseBean<UserBean>>
    suspend fun getWxPayInfo(orderId: String): Resource<BaseBean<PayInfoBean>>
    suspend fun deregisterAccount(): Resource<BaseBean<Any>>
}
