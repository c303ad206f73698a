/*
 * Wraps one image upload to OSS as a suspend call that delegates to the view model's upload.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Coroutine task wrapper for image upload
 */
class UploadImgOssTask(
    private val viewModel: DetailViewModel,
    private val ossCertificateBean: OSSCertificateBean,
    private val uploadImgFileToOssBean: UploadImgFileToOssBean,
    private val successPaths: MutableList<String>
) {

    suspend fun invoke(): Result<ResponseBody> {
        // Dispatchers.IO keeps the network upload off the caller's thread; the view model's Result
        // is returned as is, and the same successPaths list is passed along.
        return withContext(Dispatchers.IO) {
            viewModel.uploadImgFileToOss(
                ossCertificateBean,
                uploadImgFileToOssBean,
                successPaths
            )
        }
    }
}
