/*
 * Holds LiveData for the app version, the user's VIP status and the user. Each field is filled by
 * one method that passes a block to the base class's launch, and that block stores the repository
 * result in the field. Observers see new data only after the matching method is called.
 */
package com.fr.garmero.ui.main.home

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.ui.main.my.MyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(private val mUserRepository: UserHiltRepositoryImpl) :
    BaseHiltViewModel() {
    private val repository by lazy { MyRepository() }
    var versionBean: MutableLiveData<VersionBean> = MutableLiveData()

fun getVersion(type: Int) {
    launch({
        versionBean.value = repository.getVersion(type)
    })
}

    var userVIP: MutableLiveData<UserVIP> = MutableLiveData()

    fun getUserVIP_2() {
        launch({
            userVIP.value = repository.getUserVIP()
        })
    }

    var user: MutableLiveData<UserBean?> = MutableLiveData()
    /**
     * Setting null here makes observers receive an initial null before any load.
     */
    init {
        user.value = null
    }

    fun getUser_2() {
        launch({ user.value = repository.getUser() })
    }
}
