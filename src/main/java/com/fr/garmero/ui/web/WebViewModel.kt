/*
 * Backs a web screen: it fetches payment info for an order through a use case and publishes it on
 * a LiveData, and asks the repository to deregister the account, reporting the outcome through
 * needLogin. Both operations go through the base class's launch with a work block and an error
 * block, and a failed payment fetch is only logged.
 */
package com.fr.garmero.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.usecase.GetWxPayInfoUseCase
import com.fr.garmero.util.Resource
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class WebViewModel @Inject constructor(
    private val repository: UserHiltRepositoryImpl,
    private val getWxPayInfoUseCase: GetWxPayInfoUseCase
) : BaseViewModel() {

    /**
     * Starts explicitly at null, so an observer attached before any fetch receives null first.
     */
    private val _payInfoLiveData = MutableLiveData<PayInfoBean>().apply {
        value = null
    }

    val payInfoLiveData: LiveData<PayInfoBean> = _payInfoLiveData


    fun getWxPayInfo(orderId:String) {
        launch(
            block = {
                when (val result = getWxPayInfoUseCase.invoke(orderId)) {
                    is Resource.Success -> {
                        // Only a Success replaces the value; a Failure leaves earlier payment info
                        // in place.
                        result.data.let { _payInfoLiveData.value = it }
                    }
                    is Resource.Failure ->{
                        Logger.e(result.error.toString())
                    }
                }
            },
            error = {
                Logger.e(it.toString())
            }
        )
    }

    fun deregisterAccount() {
        launch({
            // The repository call runs on the IO dispatcher, and the result is handled back in
            // launch's own context.
            val result = withContext(Dispatchers.IO) {
                repository.deregisterAccount()
            }
            // Set to true only when the server accepted it (code 0); a failed request or another
            // code throws here and reaches the second block, which sets it to false.
            when (result) {
                is Resource.Success -> if (result.data.code() != 0) {
                    throw IllegalStateException("deregister code ${result.data.code()}")
                }
                is Resource.Failure -> throw result.error
            }
            needLogin.value = true
        }, {
            needLogin.value = false
        })
    }
}
