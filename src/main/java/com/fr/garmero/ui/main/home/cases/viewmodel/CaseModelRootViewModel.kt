/*
 * Fetches the user's VIP record through a lazily created MyRepository when getUserVIP is called,
 * and publishes it as LiveData.
 */
package com.fr.garmero.ui.main.home.cases.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.ui.main.my.MyRepository

class CaseModelRootViewModel : BaseViewModel() {
    private val repository: MyRepository by lazy {
        MyRepository()
    }
    /**
     * Starts as null, so it holds no VIP record until the first getUserVIP call completes.
     */
    var userVIP = MutableLiveData<UserVIP>().apply { value = null }

    fun getUserVIP() = launch({
        userVIP.value = repository.getUserVIP()
    })
}
