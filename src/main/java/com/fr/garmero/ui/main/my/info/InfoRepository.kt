/*
 * Thin suspend wrappers over apiService() calls for the user's profile data. Three of them unwrap
 * the response with data(), while updateUserInfo returns the whole BaseBean<Boolean> so its caller
 * can read the response code.
 */
package com.fr.garmero.ui.main.my.info

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.AuditStatusData
import com.fr.garmero.data.bean.UserBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

class InfoRepository : BaseRepository() {

    suspend fun getUser(): UserBean? = apiService().getUser().data()

    suspend fun uploadImage(part: MultipartBody.Part): String? = apiService().uploadImage(part).data()

    suspend fun updateUserInfo(userInfo: RequestBody): BaseBean<Boolean> = apiService().updateUserInfo(userInfo)

    suspend fun getAuditStatus(): AuditStatusData? = apiService().getAuditStatus().data()

}
