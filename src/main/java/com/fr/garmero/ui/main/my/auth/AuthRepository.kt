/*
 * Wraps two card API calls as suspend functions, each returning what data() yields from the
 * response: one uploads an image file as a multipart part, the other sends card info back.
 */
package com.fr.garmero.ui.main.my.auth

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.UserCardInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object AuthRepository : BaseRepository() {

    suspend fun uploadUserCard(file: File): UserCardInfo {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file travels under the form field name cardFile, with the file's own name as its
        // filename.
        val filePart = MultipartBody.Part.createFormData("cardFile", file.name, requestBody)
        return apiService().uploadUserCardUsingPOST(filePart).data()
    }

    suspend fun updateUserInfo(userCardInfo: UserCardInfo): Any? {
        return apiService().updateUserInfoUsingPUT(userCardInfo).data()
    }

}
