/*
 * Loads the config list through the repository into a StateFlow that the screen observes; the list
 * starts empty and stays as it was when the call fails, which is only logged, with isShowDialog
 * off.
 */
package com.fr.garmero.viewmodel

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.repository.ContactServiceRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 联系客服: the app config list, whose type "2" entry holds the service numbers.
 */
class ContactServiceModelView : BaseViewModel() {
    private val repository by lazy { ContactServiceRepository() }

    val configList = MutableStateFlow<List<ConfigBean>>(mutableListOf())

    fun queryConfig() {
        launch({
            configList.value = repository.queryConfig()
        }, {
            LogUtil.e(it.message ?: "")
        }, isShowDialog = false)
    }
}
