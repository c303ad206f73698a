package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import com.yechaoa.yutilskt.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

suspend fun DetailViewModel.uploadImgFileToOss(
    ossCertificateBean: OSSCertificateBean,
    uploadImgFileToOssBean: UploadImgFileToOssBean,
    successPaths: MutableList<String>
): Result<ResponseBody> {
    // The same path is uploaded and reused in the file URL on the upload host, so the two stay in step.
    val result = userRepository.uploadImgOSS(
        ossCertificateBean.host,
        uploadImgFileToOssBean.file,
        ossCertificateBean.accessid,
        ossCertificateBean.policy,
        ossCertificateBean.signature,
        uploadImgFileToOssBean.path,
    )
    // Only successful uploads are appended to the caller's list.
    result.onSuccess {
        successPaths.add("${ossCertificateBean.host}/${uploadImgFileToOssBean.path}")
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            LogUtil.e(e.message ?: "上传图片失败")
        }
    }
    // The Result is returned unchanged, so the caller still sees the failure.
    return result
}
