/*
 * Forwards each verification request to apiService(). getCode and the RequestBody addMobile return
 * the wrapped result as is, while checkCode and the String addMobile unwrap it with data().
 */
package com.fr.garmero.ui.login.verify.code

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository

import okhttp3.RequestBody

/**
 * @description 仓库层：用于提供数据，如：加载网络数据，并将加载到结果返回给viewModel使用
 */
class CodeRepository : BaseRepository() {

    suspend fun getCode(params: RequestBody) = apiService().getCode(params)

    suspend fun checkCode(params: RequestBody) = apiService().checkCode(params).data()

    suspend fun addMobile(mobile: String) = apiService().addMobile(mobile).data()

    suspend fun addMobile(params: RequestBody): Result<BaseBean<Int>> =
        apiService().addMobile(body = params)
}
