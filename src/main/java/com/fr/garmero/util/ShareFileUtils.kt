/*
 * Shares a local file through the system chooser: a FileProvider URI is built for it, its MIME
 * type is looked up by suffix, and the receiving app is granted read access.
 */
package com.fr.garmero.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareFileUtils {

    /**
     * Must match the authority of the FileProvider declared in the manifest.
     */
    private const val AUTHORITY = "com.fr.garmero.fileProvider"

    /**
     * 通过系统分享面板分享本地文件，MIME 类型按后缀从 [CommonUtil.MIME_MapTable] 查，查不到时用通配类型
     */
    fun shareFile(context: Context, path: String) {
        val file = File(path)
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        // Lower-cased with a leading dot, e.g. "Report.PDF" -> ".pdf"; a name without a dot gives
        // ".".
        val suffix = "." + file.name.substringAfterLast('.', "").lowercase()
        val type = CommonUtil.MIME_MapTable.firstOrNull { it[0] == suffix }?.get(1) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND).apply {
            setType(type)
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "分享文件"))
    }
}
