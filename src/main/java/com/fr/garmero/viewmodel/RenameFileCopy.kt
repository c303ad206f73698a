/*
 * Copies a file to a new path in 1 KB chunks and reports progress through
 * DownloadDialogViewModel's downloadStatus, switching to the main dispatcher for each status
 * helper. A non-empty existing target skips the copy and reports it as finished. Each
 * whole-percent rise calls saveFileStep2, a completed copy calls saveFileStep3, and an exception
 * calls renameFileStep4. The old file is deleted only after a complete copy.
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/*
将旧文件复制到新路径，复制过程中在主线程更新下载状态，结束后删除旧文件。
 */
suspend fun DownloadDialogViewModel.renameFileCopy(newFilePath: String, oldFile: File) {
    LogUtil.i("下载文件path：" + newFilePath)
    val oldPath = oldFile
    val newFile = File(newFilePath)
    val parent: File? = newFile.parentFile
    if (null != parent)
    {
        if (!parent.exists())
        {
            if (!parent.mkdirs())
            {   // 建立失败
                return
            }
        }else {
            //已存在的文件夹在退出时删除
            parent.deleteOnExit()
        }

        // A non-empty target counts as already downloaded, so status goes straight to "2" and the
        // old file is kept.
        if (newFile.exists() && newFile.length() > 0)
        {
            //文件本身存在时，无需再下载
            LogUtil.i("文件本身存在，不需要再下载")
            withContext(Dispatchers.Main) { saveFileStep1() }
            return
        }

        //删除重建
        newFile.delete()
        // When createNewFile returns false, nothing is copied and no status is set.
        if (newFile.createNewFile())
        {
            var fileInputStream: InputStream? = null
            var fileOutputStream: OutputStream? = null
            var copied = false
            try
            {
                //为了跟进下载进度，读写中间合并到缓存里取用
                fileInputStream = FileInputStream(oldPath)
                fileOutputStream = FileOutputStream(newFile)
                val oldLength = oldPath.length()
                val newLength = oldLength
                var sumLength = 0L
                var progressTemp = 0
                val bytes = ByteArray(1024)
                var length: Int = fileInputStream.read(bytes)
                while (length != -1)
                {
                    fileOutputStream.write(bytes, 0, length)

                    sumLength += length
                    // Progress is reported only when the whole percentage rises, so there are at
                    // most about 100 switches to the main thread. For example, a 2500-byte file
                    // reports 40, then 81, then 100. An empty source never enters the loop, so
                    // this division by its zero length never runs.
                    if ((sumLength * 100 / newLength).toInt() > progressTemp)
                    {
                        progressTemp = (sumLength * 100 / newLength).toInt()
                        withContext(Dispatchers.Main) { saveFileStep2(sumLength, newLength) }
                    }

                    length = fileInputStream.read(bytes)
                }
                // This is set only once the loop reaches end of stream, and the finally block
                // relies on it.
                copied = true
                withContext(Dispatchers.Main) { saveFileStep3() }
            } catch (e: Exception) {
                // Any I/O error sets status "3", and the finally block removes the partial target.
                withContext(Dispatchers.Main) { renameFileStep4() }

                e.printStackTrace()
            } finally {
                fileInputStream?.close()
                fileOutputStream?.close()
                if (!copied) newFile.delete()
                //稍后删除旧文件
                delay(500)
                // The finally block runs after success and failure alike, but the old file is
                // removed only after a complete copy.
                if (copied) oldPath.delete()
            }

        }

        return
    }
}
