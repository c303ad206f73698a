package com.fr.garmero.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fr.garmero.data.http.ApiException
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * ViewModel的基类
 * */
open class BaseViewModel : ViewModel() {

    /**
     * Set to true when the server answers "need login"; BaseVmActivity/BaseVmFragment then open
     * LoginActivity.
     */
    val needLogin = MutableLiveData<Boolean>()

    /**
     * The loading dialog: its text and whether it shows. BaseVmActivity/BaseVmFragment show or
     * hide it.
     */
    val loadingDialog = MutableLiveData<Pair<String, Boolean>>()

    private val baseRepository by lazy { BaseRepository() }

    /**
     * Runs block on viewModelScope. A need-login failure (HTTP 401, or ApiException 401 in the
     * envelope) sets needLogin; any other exception goes to error. complete runs last either way.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend (Exception) -> Unit = {},
        complete: suspend () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = viewModelScope.launch {
        try {
            if (isShowDialog) showOrHideDialog("加载中...", true)
            block()
        } catch (e: Exception) {
            // A cancelled job is not a failure.
            if (e is CancellationException) throw e
            if ((e is HttpException && e.code() == NEED_LOGIN) || (e is ApiException && e.code == NEED_LOGIN)) {
                needLogin.value = true
            } else {
                LogUtil.e("launch: $e")
                error(e)
            }
        } finally {
            if (isShowDialog) showOrHideDialog("", false)
            complete()
        }
    }

    fun showOrHideDialog(msg: String, isShow: Boolean) {
        loadingDialog.value = msg to isShow
    }

    fun Job.cancelJob() {
        if (isActive) cancel()
    }

    /**
     * Any map, list or bean as a JSON body.
     */
    fun Any.toRequestBody(): RequestBody =
        Gson().toJson(this).toRequestBody("application/json".toMediaType())

    /**
     * 保存轨迹数据. Sent as {code, sourceType: 2, detail, extendedDetail} (plus sourceId and remark
     * when given); isFull sends it through fullapi.
     */
    fun saveTrajectory(
        code: Int,
        sourceId: String? = null,
        detail: String? = null,
        remark: String? = null,
        extendedDetail: String? = null,
        isFull: Boolean = false
    ) {
        val params = HashMap<String, Any?>().apply {
            this["code"] = code
            this["sourceType"] = 2
            this["sourceId"] = sourceId
            this["detail"] = detail
            this["remark"] = remark
            this["extendedDetail"] = extendedDetail
        }
        launch({
            if (isFull) {
                baseRepository.fullSaveTrajectory(params.toRequestBody())
            } else {
                baseRepository.saveTrajectory(params.toRequestBody())
            }
        }, isShowDialog = false)
    }

    companion object {
        /** HTTP status and envelope code of the server's "need login" answer. */
        const val NEED_LOGIN = 401
    }
}
