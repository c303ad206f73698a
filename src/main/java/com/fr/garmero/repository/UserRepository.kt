/*
 * Repository calls for feedback and image upload, each made through apiService() from
 * BaseRepository; all but the upload unwrap the response with data(). An upload depends on
 * getOSSSignature first, because its accessid, policy and signature are passed into uploadImgOSS
 * along with a bucket URL and storage path.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.FeedBackRespBean
import com.fr.garmero.data.bean.FeedbackBodyBean
import com.fr.garmero.data.bean.OSSCertificateBean
import com.yechaoa.yutilskt.LogUtil

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class UserRepository : BaseRepository() {

    /**
     * 意见与建议
     */
    suspend fun mineFeedbackList(pageIndex: String, pageSize: String, sort: String): FeedBackRespBean =
        apiService().mineFeedbackList(pageIndex, pageSize, sort).data()


    /**
     * 提交意见和建议
     */
    suspend fun submitFeedbackPUT(feedbackBody: FeedbackBodyBean) =
        apiService().feedbackPUT(feedbackBody).data()

    /**
     * 取消意见和建议
     */
    suspend fun feedbackDisable(params: RequestBody) = apiService().feedbackDisable(params).data()


    /**
     * 获取OSS签名
     */
    suspend fun getOSSSignature(): OSSCertificateBean {

        // The argument is the fixed literal "0", so callers cannot choose it.
        return apiService().getOSSSignature("0").data()

    }

    /**
     * 上传图片
     * @param url : OSS BUCKET
     * @param file : 上传文件
     * @param accessid : getOSSSignature 中的 accessid
     * @param policy : getOSSSignature 中的 policy
     * @param signature : getOSSSignature 中的 signature
     * @param path : OSS 存储路径
     */
    suspend fun uploadImgOSS(
        url: String,
        file: File,
        accessid: String,
        policy: String,
        signature: String,
        path: String
    ): Result<ResponseBody> {

        val multiPartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The file is streamed as a body typed multipart/form-data; toMediaTypeOrNull gives null
        // only for a malformed type string.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        multiPartBuilder.addFormDataPart("key", path)
        multiPartBuilder.addFormDataPart("policy", policy)
        multiPartBuilder.addFormDataPart("OSSAccessKeyId", accessid)
        multiPartBuilder.addFormDataPart("success_action_status", "200")
        multiPartBuilder.addFormDataPart("signature", signature)

        // The file part is added after every text field, and the builder keeps parts in the order
        // added.
        multiPartBuilder.addFormDataPart("file", file.name, requestFile)
        val parts = multiPartBuilder.build().parts

        // Only the built parts are passed on, so apiService assembles the final request; the
        // Result is returned as is, not unwrapped with data().
        val uploadStatus = apiService().uploadImgOSS(url, parts)

        LogUtil.i("$uploadStatus")
        return uploadStatus

    }

}
