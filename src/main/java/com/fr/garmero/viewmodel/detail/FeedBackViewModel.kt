/*
 * Backs the feedback screens: it reads the feedback count, gets an upload credential, uploads
 * files, submits feedback, and lists or deletes the user's feedback. Each method passes two blocks
 * to the base class's launch. The first block runs the repository call on Dispatchers.IO and then
 * publishes the result. The second block receives the thrown error. Results go out on SharedFlows
 * with no replay, so a screen must already be collecting when it calls a method, or it misses the
 * value. uploadImgOSS needs the credential that getOSSSignature emits.
 */
package com.fr.garmero.viewmodel.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.FeedBackRespBean
import com.fr.garmero.data.bean.FeedbackBodyBean
import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.repository.UserRepository
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import com.fr.garmero.ui.main.my.MyRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FeedBackViewModel: BaseViewModel() {
    private val repository by lazy { UserRepository() }
    private val myRepository by lazy { MyRepository() }

    /** 获取系统反馈数 */
    fun getFeedBackNum() {
        // The count comes from redPoint.feedbackCount in the VIP response. The second block is
        // empty, so a failure publishes nothing and the LiveData keeps its last value.
        launch({
            val bean = withContext(Dispatchers.IO) {
                val bean = myRepository.getUserVIP()
                bean
            }
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, which is why this switches to
                // Dispatchers.Main.
                _queryFeedBackNumRespLiveData.value = bean.redPoint.feedbackCount
            }
        }, {

        })
    }

    /** 获取OSS上传图片凭证 */
    private val _ossSignatureFlow = MutableSharedFlow<OSSCertificateBean>()
    val ossSignatureFlow = _ossSignatureFlow.asSharedFlow()
    fun getOSSSignature() {
        launch({
            val bean = withContext(Dispatchers.IO) {
                val bean = repository.getOSSSignature()
                bean
            }
            _ossSignatureFlow.emit(bean)
        }, {
            // On failure only a log line is written and nothing is emitted, so a collector waiting
            // for the credential gets no signal.
            LogUtil.i(it.toString())
        })
    }

    /** 上传图片&视频列表返回值 */
    private val _ossFileUploadPathFlow = MutableSharedFlow<List<String>>()
    val ossFileUploadPathFlow = _ossFileUploadPathFlow.asSharedFlow()
    /** 上传图片&视频列表 */
    fun uploadImgOSS(files: MutableList<UploadImgFileToOssBean>, ossCertificateBean: OSSCertificateBean) {
        launch({
            // Holds only the URLs of successful uploads, in input order. Failed files are logged
            // and skipped, so the emitted list can be shorter than files, or empty.
            val fileUrlResult = mutableListOf<String>()
            withContext(Dispatchers.IO) {
                // 逐个上传图片文件
                files.forEach { bean ->
                    withContext(Dispatchers.IO) {
                        val result = repository.uploadImgOSS(
                            ossCertificateBean.host,
                            bean.file,
                            ossCertificateBean.accessid,
                            ossCertificateBean.policy,
                            ossCertificateBean.signature,
                            bean.path
                        )
                        // 处理上传结果
                        if (result.isSuccess) {
                            // The URL is the upload host plus bean.path, the same key passed to the
                            // upload, so it points at the file just stored.
                            val fileUrl = "${ossCertificateBean.host}/${bean.path}" // 构造图片URL
                            fileUrlResult.add(fileUrl) // 将成功上传的图片URL添加到列表中
                        } else {
                            // result is a Result, so a failed upload returns its exception here
                            // instead of throwing. The loop therefore continues past the failure.
                            val exception = result.exceptionOrNull()
                            // 处理上传失败的情况
                            withContext(Dispatchers.Main) {
                                LogUtil.e(exception?.message ?: "上传图片失败")
                            }
                        }
                    }
                }
            }
            // This emits even when the list is empty, for example when files was empty or every
            // upload failed.
            _ossFileUploadPathFlow.emit(fileUrlResult)
        }, {
            LogUtil.i(it.toString())
        })
    }

    /** 提交需求&反馈返回值 */
    private val _submitResultFlow = MutableSharedFlow<Boolean>()
    val submitResultFlow = _submitResultFlow.asSharedFlow()
    /** 提交需求&反馈 */
    fun submitFeedbackPUT(feedbackBody: FeedbackBodyBean) {
        launch({
            withContext(Dispatchers.IO) {
                repository.submitFeedbackPUT(feedbackBody)
            }
            // true means only that the repository call returned without throwing. Its return value
            // is not inspected.
            _submitResultFlow.emit(true)
        }, {
            LogUtil.i(it.toString())
            // Any thrown error becomes false, so a collector always gets exactly one Boolean per
            // call.
            _submitResultFlow.emit(false)
        })
    }

    /** 反馈数返回值 */
    internal val _queryFeedBackNumRespLiveData = MutableLiveData<Int?>().apply {
        // null means the count has not loaded yet, which lets observers tell this apart from a
        // real count of 0.
        value = null
    }
    val queryFeedBackNumRespLiveData: LiveData<Int?> = _queryFeedBackNumRespLiveData

    /** 查询我的反馈-需求-问题返回值 */
    private val _feedBackRespResultFlow = MutableSharedFlow<FeedBackRespBean>()
    val feedBackRespResultFlow = _feedBackRespResultFlow.asSharedFlow()
    /** 查询我的反馈-需求-问题 */
    fun mineFeedbackList(pageIndex: String, pageSize: String, sort: String) {
        launch({
            val bean = withContext(Dispatchers.IO) {
                val bean = repository.mineFeedbackList(pageIndex, pageSize, sort)
                bean
            }
            // A null response emits nothing, so the collector gets neither a result nor an error.
            bean?.let {
                _feedBackRespResultFlow.emit(it)
            }
        }, {
            LogUtil.i(it.toString())
        })
    }

    /**
     * 描述：删除我的反馈
     */
    data class DeleteFeedBackRespBean(val id: String, val state: Boolean)
    private val _deleteFeedBackRespResultFlow = MutableSharedFlow<DeleteFeedBackRespBean>()
    val deleteFeedBackRespResultFlow = _deleteFeedBackRespResultFlow.asSharedFlow()
    /** 删除我的反馈 */
    fun deleteFeedBack(id: String) {
        launch({
            withContext(Dispatchers.IO) {
                // The request body carries one id in a list under the key "ids", for example
                // {"ids": ["42"]}.
                val listId = listOf(id)
                val hashMap = HashMap<String, List<String>>()
                hashMap["ids"] = listId

                repository.feedbackDisable(hashMap.toRequestBody())
            }
            // The id is echoed back so the screen can find which row the outcome applies to.
            _deleteFeedBackRespResultFlow.emit(DeleteFeedBackRespBean(id, true))
        }, {
            // The failure path emits the same id with state false instead of logging. This lets
            // the screen restore that row.
            _deleteFeedBackRespResultFlow.emit(DeleteFeedBackRespBean(id, false))
        })
    }
}
