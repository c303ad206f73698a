/*
 * Runs a login flow: wxOauth sends the given params to the repository, and the string it returns
 * is passed to getToken. getToken stores a token, then sets loginSuccess and starts getUser and
 * existMobile. Results reach the view only through the LiveData fields, so observers see each step
 * after it finishes.
 */
package com.fr.garmero.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.http.ApiException
import com.fr.garmero.util.CommonUtil
import com.yechaoa.yutilskt.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {
    private val loginRepository by lazy {
        LoginRepository()
    }

    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean> = _loginSuccess

    //切换登录方式
    private val _isVerifyPhoneNumber = MutableLiveData<Boolean>()
    val isVerifyPhoneNumber: LiveData<Boolean> = _isVerifyPhoneNumber

    var loginError = MutableLiveData<String>()

    var accountError = MutableLiveData<Boolean>()

    /**
     * Starting with null lets observers tell "not checked yet" apart from a false result;
     * accountError starts false.
     */
    init {
        _isVerifyPhoneNumber.value = null
        loginError.value = null
        accountError.value = false
    }

    fun wxOauth(params: HashMap<String, String>) {
        launch({
            val wxOauth = loginRepository.wxOauth(params)
            getToken(wxOauth)
        }, { e ->
            if (e is ApiException) {
                // Only these two codes are mapped to LiveData, and any other failure leaves both
                // values unchanged.
                if (-1796 == e.code) {
                    loginError.value = e.message
                }
                if (10001 == e.code) {
                    accountError.value = true
                }
            }
        }, {}, false)
    }

    /**
     * CommonUtil.isGoOnline gets two lambdas, and both follow the same order: store the token,
     * then flag success, then fetch the user and the phone state.
     */
    private fun getToken(uuid: String) {
        launch({
            CommonUtil.isGoOnline({
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The online account's token is a setting given to the app, not a value
                        // built into it.
                        SpUtil.setString("token", System.getProperty("garmero.onlineToken").orEmpty())
                    }
                    delay(50)
                    _loginSuccess.value = true
                    getUser()
                    existMobile()
                }
            }, {
                viewModelScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            val token = loginRepository.getToken(uuid)
                            SpUtil.setString("token", token)
                        }
                    } catch (e: Exception) {
                        _loginSuccess.value = false
                        return@launch
                    }
                    delay(50)
                    _loginSuccess.value = true
                    getUser()
                    existMobile()
                }
            })
        }, {
            _loginSuccess.value = false
        })
    }

    private fun existMobile() {
        // If the check fails, isVerifyPhoneNumber becomes false rather than staying null, so
        // observers still get an answer.
        launch({
            val existMobile = loginRepository.existMobile()
            _isVerifyPhoneNumber.value = existMobile
        }, {
            _isVerifyPhoneNumber.value = false
        })
    }

    var user = MutableLiveData<UserBean>().apply { value = null }

    fun getUser() {
        launch({
            val user = withContext(Dispatchers.IO) {
                loginRepository.getUser()
            }
            // The id is saved before user is posted, so an observer of user can already read
            // USER_ID.
            SpUtil.setInt("USER_ID", user.userId)
            this@LoginViewModel.user.value = user
        })
    }
}
