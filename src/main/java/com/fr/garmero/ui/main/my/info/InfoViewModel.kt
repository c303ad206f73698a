/*
 * Holds the profile screen's state as LiveData and fills it through InfoRepository, with each
 * public method running its request inside the base class's launch. getAuditStatus makes two
 * requests, for the user and for the latest audit. It combines the user's certification state with
 * the audit state into one display string.
 */
package com.fr.garmero.ui.main.my.info

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class InfoViewModel : BaseViewModel() {

    private val repository by lazy { InfoRepository() }
    var user = MutableLiveData<UserBean?>()
    var nick = MutableLiveData<String?>()
    var headUrl = MutableLiveData<String?>()
    var updateState = MutableLiveData<Int>()
    val getAuditStatus = MutableLiveData<String>()

    /**
     * Sets these three fields to null explicitly, while updateState and getAuditStatus start with
     * no value.
     */
    init {
        user.value = null
        nick.value = null
        headUrl.value = null
    }

    fun getUser() {
        launch({
            user.value = repository.getUser()
        })
    }

    fun uploadImage(part: MultipartBody.Part) {
        launch({
            headUrl.value = repository.uploadImage(part)
        })
    }

    fun updateUserInfo(params: HashMap<String, Any>) {
        launch({
            // updateState receives the response code() rather than the Boolean payload.
            updateState.value = repository.updateUserInfo(params.toRequestBody()).code()
        })
    }

    fun getAuditStatus() {
        launch({
            withContext(Dispatchers.IO) {
                // The two requests run one after the other on the IO dispatcher, and a null result
                // from either returns early, leaving getAuditStatus unchanged.
                val userBean = repository.getUser() ?: return@withContext

                val auditData = repository.getAuditStatus() ?: return@withContext

                // State of the latest submitted audit, shown in brackets after the user's certification state
                val auditStatusLog = when (auditData.status) {
                    1 -> {
                        "审核中..."
                    }
                    -1 -> {
                        "认证未通过，请重新认证"
                    }
                    else -> {
                        ""
                    }
                }

                // For example, user state 0 with audit status 1 yields 未认证(审核中...), while audit
                // status 0 gives an empty log and plain 未认证.
                val auditStatus = when (userBean.auditStatus) {
                    0 -> {
                        "未认证" + "${if (auditStatusLog.isNotEmpty()) "(${auditStatusLog})" else ""}"
                    }
                    1 -> {
                        "已认证" + "${if (auditStatusLog.isNotEmpty()) "(${auditStatusLog})" else ""}"
                    }
                    // For state 2 the bracket is added only while a new audit is pending, so a -1
                    // audit does not repeat the failure text; unknown user states give an empty
                    // string.
                    2 -> {
                        "认证未通过" + "${if (auditData.status == 1) "(${auditStatusLog})" else ""}"
                    }
                    else -> {
                        ""
                    }
                }

                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {
                    getAuditStatus.value = auditStatus
                }
            }
        })
    }


}
