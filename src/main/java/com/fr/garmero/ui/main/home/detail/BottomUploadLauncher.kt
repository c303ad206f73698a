/*
 * Starts two concurrent coroutines in the caller's scope: one uploads the file once an OSS
 * signature arrives, and the other records the resulting upload path.
 */
package com.fr.garmero.ui.main.home.detail

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomUploadLauncher(
    private val activity: NewDetailActivity,
    private val file: File,
    private val path: Ref.ObjectRef<String>,
) {
    fun CoroutineScope.launchUploads() {
        launch { OssSignatureObserver(activity, file, path).observe() }
        launch { UploadPathObserver(activity).observe() }
    }
}
