/*
 * Both methods collect a repository flow of network results for a statute id and push every
 * emission into one shared LiveData, exposed read-only as mAssociationsDatas.
 */
package com.fr.garmero.viewmodel.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.repository.HiltRepository
import com.fr.garmero.util.NetWorkResult

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DetailInfoHiltViewModel @Inject constructor(private val repository: HiltRepository) :
    BaseHiltViewModel() {

    /**
     * Shared by getStatuteInfo and getFullStatuteInfo, so an emission from either replaces the
     * previous value.
     */
    private val _responseposts = MutableLiveData<NetWorkResult<List<AssociationsData>>>()

    val mAssociationsDatas: LiveData<NetWorkResult<List<AssociationsData>>> = _responseposts

    fun getStatuteInfo(statuteId: String) {
        launch(block = {
            repository.getStatuteInfo(statuteId).collect {
                _responseposts.value = it
            }
        }, error = {//异常时
        })
    }


    /**
     * Same flow handling as getStatuteInfo, differing only in the repository call used.
     */
    fun getFullStatuteInfo(statuteId: String) {
        launch(block = {
            repository.getFullStatuteInfo(statuteId).collect {
                _responseposts.value = it
            }
        }, error = {//异常时

        })
    }
}
