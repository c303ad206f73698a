package com.fr.garmero.viewmodel

import androidx.lifecycle.viewModelScope
import com.fr.garmero.App
import com.yechaoa.yutilskt.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadDialogViewModel : BaseViewModel() {

    /**
     * Runs file and network I/O on Dispatchers.IO; every listener call hops back to Main.
     */
    fun saveFile(sourceType: String, fileName: String, type: String, body: ResponseBody) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var inputStream: InputStream? = null
                var fileOutputStream: OutputStream? = null
                try {
                    //保存到项目下的文件夹
                    val files = when (sourceType) {
                        "1" -> {
                            "金融法规"
                        }

                        "2" -> {
                            "监管动态"
                        }

                        "3" -> {
                            "全法规库"
                        }

                        "4", "5" -> {
                            "处罚案例"
                        }

                        "6" -> {
                            "监管要点"
                        }

                        "7" -> {
                            "原创文章"
                        }

                        else -> {
                            ""
                        }
                    }
                    val path =
                        App.instance.applicationContext.getExternalFilesDir(null)?.path + "/download/" + files + "/" + fileName + "." + type
                    LogUtil.i("下载文件path：$path")
                    val file = File(path)
                    // No parent directory, or one that can't be created, ends the save with no
                    // callback.
                    val parentFile = file.parentFile ?: return@withContext
                    if (!parentFile.exists()) {
                        if (!parentFile.mkdirs()) {
                            return@withContext
                        }
                    } else {
                        //文件夹已存在时，标记为在虚拟机退出时删除
                        parentFile.deleteOnExit()
                    }
                    // Only a non-empty file counts as already downloaded; a zero-length leftover
                    // is replaced.
                    if (file.exists() && file.length() > 0) {
                        LogUtil.i("文件本身存在，不需要再下载")
                        //如果文件存在 就不用再进行下载了
                        withContext(Dispatchers.Main) {
                            onFileExists()
                        }
                        return@withContext
                    }
                    // Removes the empty leftover so createNewFile can succeed, since it returns
                    // false for an existing file.
                    file.delete()
                    if (!file.createNewFile()) {
                        return@withContext
                    }
                    //如果文件不存在的话 那么就执行下载
                    try {
                        inputStream = body.byteStream()
                        fileOutputStream = FileOutputStream(file)
                        // Returns -1 when the length is unknown. The percentage is then negative
                        // and never passes process, so no progress is posted.
                        val total: Long = body.contentLength()
                        val byteArray = ByteArray(1024)
                        var len = inputStream.read(byteArray)
                        var process = 0
                        var currentSize: Long = 0

                        // 计算的时候，和progress做对比，所以需要转化成int，使用toInt()
                        while (len != -1) {
                            fileOutputStream.write(byteArray, 0, len)
                            // 当前写入大小
                            currentSize += len.toLong()

                            // Posts only when the whole percentage rises, so there are at most 100
                            // main-thread hops. For example, total 2048 and 1024 bytes written
                            // gives 50.
                            if ((currentSize * 100 / total).toInt() > process) {
                                process = (currentSize * 100 / total).toInt()
                                withContext(Dispatchers.Main) {
                                    onProgress(currentSize, total)
                                }
                            }
                            len = inputStream.read(byteArray)
                        }
                        withContext(Dispatchers.Main) {
                            onDownloadFinished()
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            onDownloadError()
                        }
                        e.printStackTrace()
                    } finally {
                        // Closes the streams and the body whether the copy succeeded or failed.
                        inputStream?.close()
                        fileOutputStream?.close()
                        body.close()
                    }
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        downloadStatus.value = "3"
                    }
                    LogUtil.e("create file error：$e")
                }
            }
        }
    }
}
