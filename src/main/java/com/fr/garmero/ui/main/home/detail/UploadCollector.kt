/*
 * For each OSS signature emitted, uploads the file under a fresh object key and stores that key in
 * the shared path reference.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import com.yechaoa.yutilskt.LogUtil
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class UploadCollector(private val file: File, private val path: Ref.ObjectRef<String>, private val activity: NewDetailActivity): FlowCollector<OSSCertificateBean> {
    override suspend fun emit(value: OSSCertificateBean) {
        if (file.exists() && file.isFile) {
            LogUtil.i("isFile")
            // The key is dir/random-UUID/filename, so uploads with the same file name get distinct
            // keys, and writing path.element shares the key with whoever holds the reference.
            path.element = value.dir + "/" + UUID.randomUUID().toString() + "/" + file.name
            activity.mViewModel.uploadImgOSS(UploadImgFileToOssBean(file, path.element), value)
        }
    }
}
