/*
 * Stateless file helpers: a size as B/KB/MB/GB text, a last-modified time as text, recursive
 * delete, a local path from a file or content URI, and a name suffix; each call stands alone.
 */
package com.fr.garmero.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.text.DecimalFormat

object FileUtil {

    /**
     * 文件大小转成 B / KB / MB / GB 文字，例如 1536 -> "1.50KB"
     */
    fun FormetFileSize(size: Long): String {
        val df = DecimalFormat("0.00")
        return when {
            // Sizes under 1024, negatives included, print whole, e.g. 512 -> "512B"; larger ones
            // get two decimals, e.g. 5000000 -> 5000000/1048576 ≈ 4.768 -> "4.77MB".
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> df.format(size / (1024.0 * 1024)) + "MB"
            else -> df.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    /**
     * 文件最后修改时间 yyyy-MM-dd HH:mm:ss，按文字排序即按时间排序
     */
    fun getFileLastModifiedTime(file: File): String = DateUtils.longToString(file.lastModified())

    /**
     * 删除文件，目录连同其内容一起删除
     */
    fun deleteFile(path: String): Boolean = File(path).deleteRecursively()

    /**
     * content:// 或 file:// 地址对应的本地文件路径，取不到时为 ""
     */
    fun getFilePathFromContentUri(uri: Uri?, contentResolver: ContentResolver): String {
        if (uri == null) return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: ""
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // A null cursor, no first row or no DATA column all fall through to ""; use closes the
        // cursor, also on the early return.
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) return cursor.getString(index) ?: ""
            }
        }
        return ""
    }

    /**
     * 文件后缀（不含点），没有后缀时为 ""
     */
    fun getFileSuffix(file: File): String = file.name.substringAfterLast('.', "")
}
