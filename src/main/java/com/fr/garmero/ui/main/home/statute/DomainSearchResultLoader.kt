/*
 * Runs a paged keyword search through the view model's repository and copies each emitted paging
 * snapshot into the view model's course state on the main thread. One query map is built and
 * shared by every paging source the pager creates.
 */
package com.fr.garmero.ui.main.home.statute

import android.util.Log

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.fr.garmero.data.remote.datasource.DomainSearchResultDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 加载域内检索数据Loader
 */

class DomainSearchResultLoader(
    private val content: String,
    private val keywordType: Int,
    private val viewModel: StatuteClassificationViewModel
) {

    suspend fun run() {
        val map = HashMap<String, Any>()
        map["keyword"] = content
        map["pageIndex"] = 0
        map["pageSize"] = 10
        // Shifts the zero-based type by one, so 0 is sent as 1.
        map["keywordType"] = keywordType + 1
        delay(50)
        // A new data source is built from the same map each time the pager needs one, and the
        // cached flow is shared within the view model scope.
        Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = true,
                initialLoadSize = 10//初始化加载数量
            ), pagingSourceFactory = { DomainSearchResultDataSource(viewModel.repository, map) }
        ).flow.cachedIn(viewModel.viewModelScope)
            .collect {
                withContext(Dispatchers.Main) {
                    try {
                        Log.e("zh", it.toString())
                        viewModel._courseState.value = it
                    } catch (e: Exception) {
                        Log.e("zh", it.toString())
                    }
                }
            }
    }
}
