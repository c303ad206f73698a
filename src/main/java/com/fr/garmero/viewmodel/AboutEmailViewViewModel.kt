/*
 * Holds the email-settings screen's state as LiveData pairs: a private mutable one written here
 * and a read-only view for observers. Each network method runs its repository call inside the base
 * class's launch, with a second block that routes thrown exceptions into errorLivaData, where
 * Resource.Failure results also go. A successful load publishes the list and picks a selected
 * entry. Saving through setEditEmail reloads the list, whereas addEmailAndSend publishes only the
 * new id.
 */
package com.fr.garmero.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 我的邮箱
 * */
@HiltViewModel
class AboutEmailViewViewModel @Inject constructor(
    private val repository: UserHiltRepositoryImpl,
) : BaseHiltViewModel() {


    /* 获取用户邮箱列表 */
    private val _userEmailListState = MutableLiveData<List<UserEmailRespBean>>()
    val userEmailListState: LiveData<List<UserEmailRespBean>> = _userEmailListState

    /* 当前选择要配置提交邮箱 */
    private val _curSelectedEmailLivaData = MutableLiveData<UserEmailRespBean>()
    /**
     * Set only when getUserEmail finds a matching entry, so observers keep the previous selection
     * when nothing matches.
     */
    val curSelectedEmailLivaData: LiveData<UserEmailRespBean> = _curSelectedEmailLivaData

    /* 接口异常情况 */
    private val _errorLivaData = MutableLiveData<Exception>()
    val errorLivaData: LiveData<Exception> = _errorLivaData

    /* 添加后发送的邮箱 id */
    private val _sendEmailIdLiveData = MutableLiveData<Int>()
    val sendEmailIdLiveData: LiveData<Int> = _sendEmailIdLiveData

    /* 添加邮箱 */
    private val _addEmailActionState = MutableLiveData(false)
    val addEmailActionState: LiveData<Boolean> = _addEmailActionState

    /* 编辑邮箱 */
    private val _editEmailActionState = MutableLiveData<EditEmailData>()
    val editEmailActionState: LiveData<EditEmailData> = _editEmailActionState

    // 编辑输入内容
    private val _editInputEditEmailLiveData = MutableLiveData<String>()
    val editInputEditEmailLiveData: LiveData<String> = _editInputEditEmailLiveData

    // 用户配置 5 中保存的弹窗显示次数
    private val _dialogShowNumberLiveData = MutableLiveData<Int>()
    val dialogShowNumberLiveData: LiveData<Int> = _dialogShowNumberLiveData

    fun getUserEmail() {
        launch({
            val result = repository.getUserEmail()
            if (result is Resource.Success) {
                result.data.let {
                    val data: List<UserEmailRespBean> = it.data()
                    Log.e("", "")
                    // singleOrNull yields null when no entry or more than one entry matches, so a
                    // duplicate match leaves this unset instead of picking one.
                    var curSelectedEmail = data.singleOrNull { item -> item.id == -1 }
                    val editEmail = data.singleOrNull { item -> item.status == 2 }
                    // An entry with status 2 takes precedence over the id -1 match; with neither,
                    // curSelectedEmail stays null and the selected LiveData is not touched.
                    if (editEmail != null) { curSelectedEmail = editEmail }

                    withContext(Dispatchers.Main) {

                        _userEmailListState.value = data
                        curSelectedEmail?.let { _curSelectedEmailLivaData.value = it }

                    }
                }
            }

            if (result is Resource.Failure){
                _errorLivaData.value = result.error
            }
        }, {
            _errorLivaData.value = it
        })
    }

    /* 设置邮箱 */
    fun setEditEmail(emailContent: List<EditEmailReqBean>) {
        launch({
            val result = repository.setEditEmail(emailContent)

            if (result is Resource.Success) {
                result.data.let {
                    Log.e("", "")

                    // Reloading after the save refreshes both the list and the selection from the
                    // server instead of from the submitted input.
                    getUserEmail()
                }
            }

            if (result is Resource.Failure){
                _errorLivaData.value = result.error
            }
        }, {
            _errorLivaData.value = it
        })
    }


    /* 添加邮箱 */
    fun addEmailAndSend(emailContent: List<EditEmailReqBean>) {
        launch({
            // Same repository call as setEditEmail, but instead of reloading the list it publishes
            // the id of the first entry in the response.
            val result = repository.setEditEmail(emailContent)

            if (result is Resource.Success) {
                result.data.let {
                    Log.e("", "")

                    withContext(Dispatchers.Main) {

                        _sendEmailIdLiveData.value = it.data()[0].id

                    }
                }
            }

            if (result is Resource.Failure){
                _errorLivaData.value = result.error
            }
        }, {
            _errorLivaData.value = it
        })
    }


    fun setClickAddEmailAction(isShow: Boolean = true) {
        launch({
            _addEmailActionState.value = isShow
        })
    }

    /**
     * isShow has a default but comes before a required parameter, so callers can omit it only by
     * passing userEmailRespBean as a named argument.
     */
    fun setClickEditEmailAction(isShow: Boolean = true,userEmailRespBean: UserEmailRespBean) {
        launch({
            _editEmailActionState.value = EditEmailData(isShow,userEmailRespBean)
        })
    }

    fun setInputEditEmail(email: String) {
        launch({
            _editInputEditEmailLiveData.value = email
        })
    }



    fun getUserConfig() {
        launch({
            // Reads the same config key 5 that setUserConfig writes, passed here as a string.
            val result = repository.getUserConfig("5")
            if (result is Resource.Success) {
                result.data.let {
                    withContext(Dispatchers.Main) {

                        // Missing data, missing content or non-numeric text all become 0; for
                        // example, content "3" gives 3 and "abc" gives 0.
                        val number = it.data()?.content?.toIntOrNull() ?: 0
                        _dialogShowNumberLiveData.value = number

                    }
                }
            }

            if (result is Resource.Failure) {
                _errorLivaData.value = result.error
            }
        }, {
            _errorLivaData.value = it
        })
    }

    /* 设置用户配置 */
    fun setUserConfig(content:String) {
        launch({
            // The call's return value is not read, so only an exception thrown by the call reaches
            // errorLivaData.
            repository.setUserConfig(
                UserConfigReqBean(
                    5,
                    content
                )
            )

        }, {
            _errorLivaData.value = it
        })
    }
}
