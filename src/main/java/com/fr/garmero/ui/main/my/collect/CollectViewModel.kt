/*
 * Connects CollectActivity to CollectRepository. Each request runs inside launch and writes its
 * result to a LiveData that the activity observes.
 */
package com.fr.garmero.ui.main.my.collect

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.CollectBean
import com.fr.garmero.data.bean.PageBean

class CollectViewModel : BaseViewModel() {

    private val repository: CollectRepository by lazy { CollectRepository() }

    val collectBean = MutableLiveData<PageBean<CollectBean>>()
    val deleteState = MutableLiveData<Int>()

    fun getFavorites(resourceType: Int) {
        launch({
            collectBean.value = repository.getFavorites(resourceType)
        })
    }

    fun deleteFavorites(id: Int){
        launch({
            // Only the response code is published; the activity treats 0 as a successful removal.
            deleteState.value = repository.deleteFavorites(id).code()
        })
    }
}
