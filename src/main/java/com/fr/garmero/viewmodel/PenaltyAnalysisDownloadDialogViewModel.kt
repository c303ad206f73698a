/*
 * Asks the repository to generate a report from text and publishes the result or the exception
 * through LiveData, switching to the main thread for each update. It also checks a downloaded
 * ResponseBody. If the body parses as a JSON error with a non-empty message, the failure is shown.
 * If the body is not JSON, it is written to the app's external files under
 * download/<category>/<name>.<ext>. Progress and outcome go to downloadStatus as "1", "2" or "3",
 * and the saved body is also exposed through downloadFiles before it is inspected.
 */
package com.fr.garmero.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fr.garmero.App
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.ContentResQuestBean
import com.fr.garmero.repository.DetailRepository
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import okio.Buffer

class PenaltyAnalysisDownloadDialogViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never requests anything builds no repository.
     */
    private val repository: DetailRepository by lazy { DetailRepository() }

    /**
     * 配置列表
     */
    val configList = MutableStateFlow<List<ConfigBean>>(mutableListOf())

    /**
     * Set on the main thread to the raw body before its content is checked, so observers see every
     * body, including error bodies.
     */
    val downloadFiles = MutableLiveData<ResponseBody>()

    /**
     * 下载状态livedata
     * 1 下载中 2 下载完成 3 下载失败
     */
    val downloadStatus = MutableLiveData<String>()

    /**
     * 下载文件 response livedata
     */
    private val _filePathRespLiveData = MutableLiveData<String>()
    val filePathRespLiveData: LiveData<String> = _filePathRespLiveData

    /**
     * 下载文件错误信息 livedata
     */
    val filePathRespErrorLiveData = MutableLiveData<Exception>()

    /**
     * 请求下载文件
     */
    fun generateReport(content: String) {
        // The first lambda does the work and the second receives the failure as an Exception,
        // which goes to filePathRespErrorLiveData unchanged.
        launch(
            {
                // The repository call runs on the IO dispatcher, and only its result comes back to
                // this coroutine.
                val responseBody = withContext(Dispatchers.IO) {
                    repository.generateReport(ContentResQuestBean(content))
                }
                LogUtil.e(responseBody.toString())
                withContext(Dispatchers.Main) {
                    _filePathRespLiveData.value = responseBody
                }
            },
            {
                filePathRespErrorLiveData.value = it
            }
        )

    }


    private suspend fun dealwithFileResponse(
        resultBaseBean: Result<ResponseBody>,
        type: String,
        fileName: String,
        sourceType: String
    ) {
        // A failed Result skips this block and is handled by the exceptionOrNull branch below.
        if (resultBaseBean.isSuccess) {
            resultBaseBean.getOrThrow().apply {
                withContext(Dispatchers.Main) {
                    downloadFiles.value = this@apply
                }
                try {
                    //先判断是否是正确的返回
                    this.source().request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer: Buffer = this.source().buffer
                    val charset: Charset = Charset.forName("UTF-8")
                    // Reading a clone leaves the original buffer untouched, so the file bytes are
                    // still there for byteStream().
                    var responseStr: String = buffer.clone().readString(charset)
                    LogUtil.i("DownloadDialogViewModel：${responseStr}")
                    val fileErrorData: FileErrorData? =
                        Gson().fromJson(responseStr, FileErrorData::class.java)
                    LogUtil.i(fileErrorData.toString())
                    // If parsing gives null or an empty message, nothing is set here and the body
                    // is not saved.
                    if (null != fileErrorData && fileErrorData.message.isNotEmpty()
                    ) {
                        withContext(Dispatchers.Main) {
                            downloadStatus.value = "3"
                            ToastUtil.show(fileErrorData.message)
                        }
                    }
                } catch (e: Exception) {
                    // Only a JSON parse failure means the body is file content; any other
                    // exception is shown as a toast and nothing is saved.
                    if (e is JsonParseException) {
                        // The type "word" is saved with the extension doc; any other type is used
                        // as the extension as it is, for example "pdf" gives name.pdf.
                        if (type == "word") {
                            saveFile(this, fileName, "doc", sourceType)
                        } else {
                            saveFile(this, fileName, type, sourceType)
                        }
                    } else {
                        LogUtil.i(e.toString())
                        ToastUtil.show(e.message ?: "文件下载失败")
                    }

                }
            }
        }

        // Failure reaches observers only as status "3"; the message goes to the log and is not
        // shown as a toast.
        resultBaseBean.exceptionOrNull()?.let {
            withContext(Dispatchers.Main) {
                downloadStatus.value = "3"
                LogUtil.e(it.message ?: "文件下载失败")
            }
        }
    }

    /**
     * Expected shape of a JSON error body; a body that is not JSON makes Gson throw and is treated
     * as a file.
     */
    data class FileErrorData(val code: Int, val message: String)


    /**
     * 保存文件
     */
    private fun saveFile(body: ResponseBody, fileName: String, type: String, sourceType: String) {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    var dir = ""
                    // Codes 4 and 5 share one folder, and any other code leaves dir empty. For
                    // example, sourceType "4", fileName "a" and type "doc" give
                    // .../download/处罚案例/a.doc.
                    when (sourceType) {
                        "1" -> dir = "金融法规"
                        "2" -> dir = "监管动态"
                        "3" -> dir = "全法规库"
                        "4", "5" -> dir = "处罚案例"
                    }
                    val path =
                        App.instance.applicationContext.getExternalFilesDir(null)?.path + "/download/" + dir + "/" + fileName + '.' + type
                    LogUtil.i("下载文件path：$path")
                    val file = File(path)

                    // When there is no parent, or mkdirs fails below, the coroutine ends without
                    // setting any status.
                    val dirs = file.parentFile ?: return@withContext
                    if (!dirs.exists()) {
                        if (!dirs.mkdirs()) return@withContext
                    } else {
                        //目录已存在，标记为退出时删除
                        dirs.deleteOnExit()
                    }
                    // An existing non-empty file whose size matches the body counts as already
                    // downloaded, so the status becomes "2" and the body is not read. Any other
                    // leftover file is recreated instead.
                    if (file.exists()) {
                        if (file.length() > 0 && file.length() == body.contentLength()) {
                            //文件已存在且非空，无需再下载
                            LogUtil.i("文件本身存在，不需要再下载")
                            withContext(Dispatchers.Main) {
                                downloadStatus.value = "2"
                            }
                            return@withContext
                        }
                        //首先删除已经存在的文件
                        file.delete()
                        if (!file.createNewFile()) return@withContext

                    } else {
                        //创建文件
                        if (!file.createNewFile()) return@withContext
                    }


                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null

                    try {
                        // The body is copied in chunks of at most 1024 bytes.
                        val fileReader = ByteArray(1024)
                        //已写入的大小
                        var currentFileSize = 0L
                        //文件总大小
                        val fileSize = body.contentLength()
                        var fileLatestSize = 0
                        inputStream = body.byteStream()
                        outputStream = FileOutputStream(file)

                        var read: Int
                        while (inputStream.read(fileReader).also { read = it } != -1) {
                            outputStream.write(fileReader, 0, read)
                            currentFileSize += read.toLong()
                            // Status "1" is posted only when the whole percentage rises. For
                            // example, with fileSize 2048 and two full reads, 1024 bytes gives 50
                            // > 0 and posts, then 2048 gives 100 > 50 and posts again.
                            if ((currentFileSize * 100 / fileSize).toInt() > fileLatestSize) {
                                fileLatestSize = (currentFileSize * 100 / fileSize).toInt()
                                withContext(Dispatchers.Main) {
                                    LogUtil.i("正在下载:$currentFileSize / $fileSize")
                                    downloadStatus.value = "1"
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            LogUtil.i("下载完成")
                            downloadStatus.value = "2"
                        }
                    } catch (e: Exception) {
                        // Any error while copying marks the download failed and deletes the partly
                        // written file, so the size check above does not accept it later.
                        withContext(Dispatchers.Main) {
                            downloadStatus.value = "3"
                        }
                        file.delete()
                        e.printStackTrace()
                    } finally {
                        // Both streams and the body are closed whether the copy finished or
                        // failed.
                        inputStream?.close()
                        outputStream?.close()
                        body.close()
                    }

                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        downloadStatus.value = "3"
                    }
                    LogUtil.e("create file error：$e")
                } finally {
                    // The body is closed here again, so it is also released on the early returns
                    // above.
                    body.close()
                }
            }
        }

    }

}
