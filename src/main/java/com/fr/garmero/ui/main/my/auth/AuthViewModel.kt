/*
 * Runs both card calls through withContext(Dispatchers.IO) and posts their outcomes to LiveData:
 * the card info or an error message for uploads, true or false for updates.
 */
package com.fr.garmero.ui.main.my.auth

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.UserCardInfo
import com.fr.garmero.data.http.ApiException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthViewModel : BaseViewModel() {

    var uploadSuccess = MutableLiveData<UserCardInfo>()
    var uploadError = MutableLiveData<String?>()
    var updateUserInfo = MutableLiveData<Boolean>()

    fun uploadUserCard(file: File) {
        launch({
            uploadSuccess.value = withContext(Dispatchers.IO) { AuthRepository.uploadUserCard(file) }
        }, { e ->
            var errorMsg: String? = null
            // Only ApiException code -2321 gets text (the server's message, else a fallback), and
            // any other failure posts null.
            if (e is ApiException) {
                // -2321: the card upload limit has been reached
                if (e.code == -2321) errorMsg = if (e.message.isEmpty()) "上传名片次数超出限制" else e.message
            }
            uploadError.value = errorMsg
        })
    }

    fun updateUserInfo(userCardInfo: UserCardInfo) {
        launch({
            updateUserInfo.value = withContext(Dispatchers.IO){
                AuthRepository.updateUserInfo(userCardInfo)
                // The update's result is discarded, so true means only that the call did not
                // throw.
                true
            }
        }, {
            updateUserInfo.value = false
        })
    }
}
