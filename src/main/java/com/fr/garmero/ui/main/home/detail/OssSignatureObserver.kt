/*
 * Collects the view model's OSS signature flow only while the activity lifecycle allows, and
 * passes each signature to UploadCollector to upload the file.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import java.io.File
import kotlin.jvm.internal.Ref

class OssSignatureObserver(private val activity: NewDetailActivity, private val file: File, private val path: Ref.ObjectRef<String>) {

    suspend fun observe() {
        activity.mViewModel.ossSignatureFlow
            .flowWithLifecycle(activity.lifecycle)
            .collect(UploadCollector(file, path, activity))
    }
}
