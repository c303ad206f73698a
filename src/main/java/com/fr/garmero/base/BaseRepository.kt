/*
 * Gives repositories one shared API accessor and two suspend calls that forward a request body to
 * save trajectory data, returning the server's wrapped string result.
 */
package com.fr.garmero.base

import com.fr.garmero.data.http.Api
import com.fr.garmero.data.http.RetrofitClient
import okhttp3.RequestBody

/**
 * Repository的基类 简单实例
 * */
open class BaseRepository {

    /**
     * Reads RetrofitClient.apiService on each call instead of holding its own field, so subclasses
     * and both save methods share that one instance.
     */
    protected fun apiService(): Api = RetrofitClient.apiService
    
    /**
     * 保存轨迹数据
     */
    suspend fun saveTrajectory(params: RequestBody): BaseBean<String> =
        apiService().saveTrajectory(params)
    
    /**
     * 全量保存轨迹数据
     */
    suspend fun fullSaveTrajectory(params: RequestBody): BaseBean<String> =
        apiService().fullSaveTrajectory(params)
}
