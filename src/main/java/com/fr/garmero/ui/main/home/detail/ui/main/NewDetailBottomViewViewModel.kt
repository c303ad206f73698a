/*
 * Holds the selection flags of a case menu and loads a list of user email records. getUserEmail
 * asks the injected repository for the records and publishes them only on a successful result,
 * through read-only LiveData that the UI observes.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class NewDetailBottomViewViewModel @Inject constructor(
    private val repository: UserHiltRepositoryImpl,
) : BaseHiltViewModel() {

    // Selected state of the four case-menu entries.
    val isCaseClassSelectedState = MutableStateFlow(false)
    val isCaseReviewSelectedState = MutableStateFlow(false)
    val isCaseBasisSelectedState = MutableStateFlow(false)
    val isCaseRelatedCasesSelectedState = MutableStateFlow(false)

    /**
     * Only this class writes the list, and it holds no value until the first successful load.
     */
    private val _userEmailListState: MutableLiveData<List<UserEmailRespBean>> =
        MutableLiveData()

    val userEmailListState: LiveData<List<UserEmailRespBean>> =
        _userEmailListState


    /**
     * Each call starts a new request and replaces the whole list on success, while Failure or any
     * other result leaves the last published list unchanged.
     */
    fun getUserEmail() {
        launch({
            when (val result = repository.getUserEmail()) {
                is Resource.Success -> {
                    val data = result.data
                    Log.e("", "")
                    // LiveData must be set on the main thread
                    withContext(Dispatchers.Main) {
                        _userEmailListState.value = data.data()
                    }
                }
                is Resource.Failure -> {
                    result.error
                    Log.e("", "")
                }
                else -> {}
            }

        }, {
            Log.e("", "")
        })
    }

}
