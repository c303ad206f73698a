/*
 * Uploads the file to OSS each time a new signature arrives, and stores the object path in the
 * shared reference so the caller can read it.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

internal suspend fun NewContentActivity.screenshotOnDataChange(file: File, path: Ref.ObjectRef<String>) {
    mViewModel.ossSignatureFlow.flowWithLifecycle(lifecycle).collect {
        // A missing file or a directory is skipped, so no upload starts and the path stays
        // unchanged.
        if (file.exists() && file.isFile) {
            // For dir "a" and file "x.png" the path is "a/<random UUID>/x.png", so each upload
            // gets a different key.
            path.element = it.dir + "/" + UUID.randomUUID() + "/" + file.name
            mViewModel.uploadImgOSS(UploadImgFileToOssBean(file, path.element), it)
        }
    }
}
