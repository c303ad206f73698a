/*
 * Loads a configuration string through the repository inside the base class's launch block and
 * exposes it to observers as read-only LiveData backed by a private mutable field.
 */
package com.fr.garmero.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.repository.HiltRepository
import com.fr.garmero.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VoiceToTextViewModel @Inject constructor(private val repository: HiltRepository) :
    BaseHiltViewModel() {

    private val _xunFeiConfigLiveData: MutableLiveData<String> = MutableLiveData()

    val xunFeiConfigLiveData: LiveData<String> = _xunFeiConfigLiveData

    fun getXunFeiConfig(){
        launch(block = {
            when(val result = repository.getXunFeiConfig()){
                is Resource.Success -> {
                    // On success the payload is cast to BaseBean<String> and its data() becomes
                    // the value; the failure branch leaves the LiveData unchanged.
                    _xunFeiConfigLiveData.value =
                        (result.data as BaseBean<String>).data()
                }
                is Resource.Failure -> {
                    result.error
                }
            }
        }, error = {//异常时
        })
    }
}
