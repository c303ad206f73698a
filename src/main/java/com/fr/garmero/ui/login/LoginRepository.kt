/*
 * Wraps four login API calls as suspend functions. Each one takes the service from the inherited
 * apiService(), awaits its response and returns whatever data() yields, so callers must run them
 * from a coroutine.
 */
package com.fr.garmero.ui.login

import com.fr.garmero.base.BaseRepository

/**
 * Holds no state of its own, so every method makes a fresh request through the inherited
 * apiService().
 */
class LoginRepository : BaseRepository() {

    /**
     * 1.微信授权登录
     *
     * 返回的是 token
     */
    suspend fun wxOauth(params: HashMap<String, String>) =
        apiService().wxOauth(params).data()

    /**
     * 2.刷新认证
     *
     * 返回的是 token
     */
    suspend fun getToken(refreshToken: String) =
        apiService().getToken(refreshToken).data()

    /**
     * 3.登录用户是否存在手机号验证
     *
     * 返回的是 有无手机号验证
     */
    suspend fun existMobile() =
        apiService().existMobile().data()

    /**
     * 4.登录用户信息
     *
     * 返回的是 用户信息
     */
    suspend fun getUser() =
        apiService().getUser().data()

}
