/*
 * Loads pages of footprints and deletes selected ones through FootprintRepository inside
 * coroutines from launch, and publishes each result as LiveData for the screen to observe.
 */
package com.fr.garmero.ui.main.my.footprint

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.FootprintBean

class FootprintViewModel : BaseViewModel() {

    private val repository by lazy { FootprintRepository() }

    var footprintBean = MutableLiveData<FootprintBean>()

    /**
     * Holds -1 until the first delete completes, then holds that response's code().
     */
    var deleteState = MutableLiveData(-1)

    fun getFootprint(pageIndex: Int, pageSize: Int, resourceType: Int) {
        launch({
            footprintBean.value = repository.getFootprint(pageIndex, pageSize, resourceType)
        })
    }

    fun deleteFootprints(mutableList: MutableList<FootprintActivity.Footprint>){
        launch({
            deleteState.value = repository.deleteFootprints(mutableList.toRequestBody()).code()
        })
    }

}
