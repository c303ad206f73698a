/*
 * Holds the phone-verification state in three LiveData fields and fills them from CodeRepository
 * calls run through launch. getCode(mobile) requests a code and publishes the response's numeric
 * code. checkCode(mobile, code) sends the number and the entered code in one request, then turns
 * the outcome into updates to addMobile and checkCode.
 */
package com.fr.garmero.ui.login.verify.code

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseViewModel

class CodeViewModel : BaseViewModel() {

    /**
     * Created on first use, so each view model gets one repository.
     */
    private val repository: CodeRepository by lazy {
        CodeRepository()
    }

    /**
     * -1 is both the starting value and the value set by the second launch lambda in getCode, so
     * an observer cannot tell "no request yet" from that path.
     */
    val getCode = MutableLiveData<Int>().apply { value = -1 }//获取验证码
    /**
     * Starts true, and the code here only ever sets it to false, so a failure stays visible until
     * something else resets it.
     */
    val checkCode = MutableLiveData<Boolean>().apply { value = true }//验证验证码
    val addMobile = MutableLiveData<Int>().apply { value = 0 }//添加手机


    fun getCode(mobile: String) {
        launch({
            val requestBody = mobile.toRequestBody()
            val getCode: BaseBean<Boolean> = repository.getCode(requestBody)
            getCode.apply {
                this@CodeViewModel.getCode.value = this.code()
            }
        }, {
            getCode.value = -1
        })
    }


    fun checkCode(mobile: String, code: String) {

        // The two keys, "mobile" and "validateCode", make up the body that checkCode sends to
        // repository.addMobile.
        val map = HashMap<String, Any>()
        map["mobile"] = mobile
        map["validateCode"] = code

        launch({
            val addMobile1 = repository.addMobile(map.toRequestBody())
            Log.e("addMobile1", addMobile1.toString())

            // Only code 0 counts as bound (1); any other code marks the check failed and resets to
            // 0. A failed result is logged and marks the check failed.
            addMobile1.onSuccess {
                if (it.code() == 0) {
                    addMobile.value = 1
                } else {
                    checkCode.value = false
                    addMobile.value = 0
                }
            }.onFailure {
                Log.e("addMobile1", "onFailure:${it.message}")
                checkCode.value = false
            }

        }, {
            checkCode.value = false
        })


    }


    private fun addMobile(mobile: String) {

        launch({
            // Publishes the repository's value as is; the second lambda falls back to 0, the same
            // "not bound" value checkCode uses.
            addMobile.value = repository.addMobile(mobile)
        }, {
            addMobile.value = 0
        })
    }


}
