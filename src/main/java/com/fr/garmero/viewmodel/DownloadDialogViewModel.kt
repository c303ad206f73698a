/*
 * Downloads documents for a dialog. Each public download method sets downloadStatus to "1", runs a
 * repository request on the IO dispatcher and passes the resulting Result<ResponseBody> to
 * dealwithFileResponse. That method buffers the body and tries to parse it as a JSON error. A
 * parse failure means the body is a real file, so it goes to saveFile, which writes it under the
 * app's external files directory and reports progress through the saveFileStep calls. Observers
 * watch downloadStatus: "1" while working, "3" on any failure and "2" after renameFile succeeds.
 */
package com.fr.garmero.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fr.garmero.App
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.detail.QueryDownloadKeyReqBean
import com.fr.garmero.repository.DetailRepository
import com.fr.garmero.util.Resource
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

class DownloadDialogViewModel : BaseViewModel() {
    internal val repository by lazy { DetailRepository() }
    val configList = MutableStateFlow<List<ConfigBean>>(mutableListOf())

    /**
     * Set on the main thread as soon as a download succeeds, before it is known whether the body
     * is a file or a JSON error.
     */
    val downloadFiles = MutableLiveData<ResponseBody>()
    val downloadStatus = MutableLiveData<String>()


    //下载键
    private val _downLoadKey = MutableLiveData<String>()
    /**
     * Read-only view of _downLoadKey, which changes only when queryDownLoadKey gets a response
     * with code 0.
     */
    val downLoadKey: LiveData<String> get() = _downLoadKey

    /**
     * Success needs both a Resource.Success and a code of 0; otherwise downloadStatus becomes "3"
     * and downLoadKey keeps its previous value.
     */
    fun queryDownLoadKey(queryDownloadKeyReqBean: QueryDownloadKeyReqBean) {
        launch({
            when (val result = repository.queryDownLoadKey(queryDownloadKeyReqBean)) {
                is Resource.Success -> {
                    // The cast assumes this call's data is a BaseDefaultDataBean; any other type
                    // throws ClassCastException inside the launch block.
                    val data = (result.data as BaseDefaultDataBean)
                    if (data.code() == 0) {
                        _downLoadKey.value = data.data()
                    } else {
                        downloadStatus.value = "3"
                    }

                }
                is Resource.Failure -> {
                    result.error
                    downloadStatus.value = "3"
                }
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })

    }

    /**
     * The body is fully buffered and read as UTF-8 text from a clone. If Gson parses it and the
     * message is non-empty, the server error is toasted. Gson throws JsonParseException (its
     * syntax errors are a subclass) for non-JSON content such as a PDF, and only that case saves
     * the file. The method switches to Main itself for LiveData writes.
     */
    internal suspend fun dealwithFileResponse(resultBaseBean: Result<ResponseBody>, type: String?, fileName: String?, sourceType: String?) {
        resultBaseBean.onSuccess {
            withContext(Dispatchers.Main) { downloadFiles.value = it }
            try {
                // Loading the whole body into the buffer lets the clone below be read as text
                // while the original bytes stay unread, so byteStream() in saveFile still sees the
                // complete file.
                it.source().request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = it.source().buffer
                val charset = Charset.forName("UTF-8")
                // Only the copy is consumed. Reading the buffer itself would drain it, and
                // saveFile would then write an empty file.
                val result = buffer.clone().readString(charset)
                LogUtil.i("DownloadDialogViewModel：$result")
                val data = Gson().fromJson(result, FileErrorData::class.java)
                LogUtil.i(data.toString())
                // If the body parses as JSON but its message is empty, neither this branch nor
                // saveFile runs.
                if (data != null && data.message.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        downloadStatus.value = "3"
                        ToastUtil.show(data.message)
                    }
                }

            } catch (e: Exception) {
                if (e is JsonParseException) {
                    // The "word" type is saved with a ".doc" extension; any other type is used as
                    // the extension unchanged, so "pdf" gives name.pdf.
                    if (type == "word") {
                        saveFile(it, fileName, "doc", sourceType)
                    } else {
                        saveFile(it, fileName, type, sourceType)
                    }
                } else {
                    // Any exception other than a parse failure, such as an IO error while
                    // buffering, is treated as a failed download.
                    LogUtil.i(e.toString())
                    withContext(Dispatchers.Main) {
                        downloadStatus.value = "3"
                    }
                    ToastUtil.show(e.message ?: "文件下载失败")
                }
            }
        }
        // A failed Result only sets status "3" and logs; no toast is shown.
        resultBaseBean.onFailure {
            withContext(Dispatchers.Main) {
                downloadStatus.value = "3"
                LogUtil.e(it.message ?: "")
            }
        }
    }

    /**
     * The download methods below share one shape and differ only in the repository call;
     * sourceType is used only later, to choose the save folder.
     */
    suspend fun downloadLawFiles(userId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadFiles(userId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })
    }

    suspend fun downloadDynamicFiles(userId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadDynamicFiles(userId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })

    }

    suspend fun downloadFullLawFiles(userId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadFullLawFiles(userId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })


    }

    /**
     * 裁判文书、文号文件
     */
    suspend fun downloadCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadCaseFiles(caseId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })

    }


    /**
     * 裁判文书、文号全文
     */
    suspend fun downloadFullCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadFullCaseFiles(caseId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })
    }

    /**
     * The limit check's return value is discarded. Only an exception thrown by it stops the
     * download, because the second withContext is then never reached.
     */
    suspend fun downloadXlsxdCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO) {
                // The batch download limit check finishes before the download request is made.
                repository.checkBatchDownloadLimit(caseId)
            }
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadXlsxdCaseFiles(caseId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })
    }

    suspend fun downloadXlsxdFullCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {

        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                // This is the full-text form of the limit check in downloadXlsxdCaseFiles; again,
                // only a thrown exception blocks the request below.
                repository.fullCheckBatchDownloadLimit(caseId)
            }
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadXlsxdFullCaseFiles(caseId, type, userEmailIds), type, fileName, sourceType)
            }
        }, { e ->
            downloadStatus.value = "3"
            LogUtil.e(e.message ?: "")
        })
    }


    /**
     * Launches its own coroutine in viewModelScope, so dealwithFileResponse does not wait for the
     * write to finish.
     */
    private fun saveFile(body: ResponseBody, fileName: String?, type: String?, sourceType: String?) {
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
                    // The folder comes from sourceType. For example, sourceType "4" or "5",
                    // fileName "a" and type "pdf" give <external files dir>/download/处罚案例/a.pdf.
                    // An unmatched sourceType leaves the folder name empty.
                    val path =
                        App.instance.applicationContext.getExternalFilesDir(null)?.path + "/download/" + files + "/" + fileName + "." + type
                    LogUtil.i("下载文件path：$path")
                    val file = File(path)
                    // A missing parent or a failed mkdirs ends the save with no status change and
                    // no callback.
                    val parentFile = file.parentFile ?: return@withContext
                    if (!parentFile.exists()) {
                        if (!parentFile.mkdirs()) {
                            return@withContext
                        }
                    } else {
                        //文件夹已存在时，标记为在虚拟机退出时删除
                        parentFile.deleteOnExit()
                    }
                    // A non-empty file at this path is reused and saveFileStep1 is called instead
                    // of writing. An empty file is deleted and written again below.
                    if (file.exists() && file.length() > 0) {
                        LogUtil.i("文件本身存在，不需要再下载")
                        //如果文件存在 就不用再进行下载了
                        withContext(Dispatchers.Main) {
                            saveFileStep1()
                        }
                        return@withContext
                    }
                    file.delete()
                    // createNewFile returning false also ends the save without a status update.
                    if (!file.createNewFile()) {
                        return@withContext
                    }
                    //如果文件不存在的话 那么就执行下载
                    try {
                        inputStream = body.byteStream()
                        fileOutputStream = FileOutputStream(file)
                        val total: Long = body.contentLength()
                        // The body is copied in 1 KB chunks until read returns -1.
                        val byteArray = ByteArray(1024)
                        var len = inputStream.read(byteArray)
                        var process = 0
                        var currentSize: Long = 0

                        // 计算的时候，和progress做对比，所以需要转化成int，使用toInt()
                        while (len != -1) {
                            fileOutputStream.write(byteArray, 0, len)
                            // 当前写入大小
                            currentSize += len.toLong()

                            // Progress is reported only when the whole percentage rises. With
                            // total 2048, the first 1024 bytes give 1024*100/2048 = 50 > 0, so
                            // process becomes 50 and saveFileStep2 runs; the second chunk reaches
                            // 100. Multiplying before dividing keeps the Long arithmetic from
                            // truncating to 0.
                            if ((currentSize * 100 / total).toInt() > process) {
                                process = (currentSize * 100 / total).toInt()
                                withContext(Dispatchers.Main) {
                                    saveFileStep2(currentSize, total)
                                }
                            }
                            len = inputStream.read(byteArray)
                        }
                        // Reached only when the loop hits end of stream without an exception.
                        withContext(Dispatchers.Main) {
                            saveFileStep3()
                        }
                    } catch (e: Exception) {
                        // A partly written file is removed; otherwise the non-empty check above
                        // would reuse it as complete on the next attempt.
                        file.delete()
                        withContext(Dispatchers.Main) {
                            saveFileStep4()
                        }
                        e.printStackTrace()
                    } finally {
                        // These closes run whether or not the copy succeeded, and the outer
                        // finally closes the body again on every path, including the early
                        // returns.
                        inputStream?.close()
                        fileOutputStream?.close()
                        body.close()
                    }
                } catch (e: IOException) {
                    // Only IOExceptions thrown outside the inner try, for example by
                    // createNewFile, reach this handler and set status "3".
                    withContext(Dispatchers.Main) {
                        downloadStatus.value = "3"
                    }
                    LogUtil.e("create file error：$e")
                } finally {
                    body.close()
                }
            }
        }
    }

    /**
     * Gson fills this from a JSON error body; dealwithFileResponse reads only message.
     */
    data class FileErrorData(val code: Int, val message: String)

    /**
     *医学法律法规
     */
    fun downloadArticleFiles(userId: String, type: String, fileName: String, sourceType: String) {
        /**
         * Follows the same flow without userEmailIds. Unlike the methods above, it is not a
         * suspend function, so it can be called outside a coroutine.
         */
        launch({
            downloadStatus.value = "1"
            withContext(Dispatchers.IO){
                dealwithFileResponse(repository.downloadOriginalArticleFiles(userId, type), type, fileName, sourceType)
            }
        }, {
            // A failure is logged and downloadStatus is set to "3".
            downloadStatus.value = "3"
            LogUtil.i("mainlaw")
        })
    }

    /**
     * 重命名文件
     */
    fun renameFile(oldFile: File, newFilePath: String) {
        // The rename runs on IO, and the status is written after it, back on viewModelScope's main
        // dispatcher.
        viewModelScope.launch {
            val renamed = withContext(Dispatchers.IO) {
                oldFile.renameTo(File(newFilePath))
            }
            // Status "2" is set once the rename has succeeded, "3" if it failed.
            downloadStatus.value = if (renamed) "2" else "3"
        }
    }


}
