/*
 * Backs a regulatory point detail screen, where one search request drives two queries: a
 * count-only summary that builds company-type buckets and picks the selected type, and a paged
 * list exposed as PagingData. getRegulatoryPointList is the entry point. It cancels any earlier
 * search, raises loading and starts getOriType for the summary. It then collects a Pager and
 * pushes its pages into regulatoryPointRespBeanState on the main thread. getOriType publishes the
 * summary to regulatoryPointDescRespBeanState and the matching bucket to selectedOrgTypeBeanState.
 */
package com.fr.garmero.ui.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvishew.xlog.XLog
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.Bucket
import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.remote.datasource.RegulatoryPointResultDataSource
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase
import com.fr.garmero.util.Resource
import com.fr.garmero.util.XLogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PointDetailViewModel @Inject constructor(
    private val repository: RegulatoryPointHiltRepositoryImpl,
    private val getPointTabCase: GetRegulatoryPointTabUseCase,
) : BaseHiltViewModel() {
    val loadingFlow = MutableStateFlow(true)

    // 指标体系和项目选择相关的LiveData
    private val _regulatoryPointTabDataLiveData = MutableLiveData<RegulatoryPointTabDataBean>()
    val regulatoryPointTabDataLiveData: LiveData<RegulatoryPointTabDataBean> =
        _regulatoryPointTabDataLiveData

    private val _regulatoryPointProjectsLiveData =
        MutableLiveData<List<RegulatoryPointProjectDataBean>>()
    val regulatoryPointProjectsLiveData: LiveData<List<RegulatoryPointProjectDataBean>> =
        _regulatoryPointProjectsLiveData

    private val _selectedProjectIdLiveData = MutableLiveData<String>()
    val selectedProjectIdLiveData: LiveData<String> = _selectedProjectIdLiveData

    private val _selectedProjectLiveData = MutableLiveData<RegulatoryPointProjectDataBean>()
    val selectedProjectLiveData: LiveData<RegulatoryPointProjectDataBean> =
        _selectedProjectLiveData

    // 设置项目的结果
    private val _setConfigResultLiveData = MutableLiveData<Boolean>()
    val setConfigResultLiveData: LiveData<Boolean> = _setConfigResultLiveData

    val regulatoryPointRespBeanState =
        MutableStateFlow<PagingData<RegulatoryPointRespBean.Row>>(PagingData.empty())

    /**
     * Starts on the 全部 entry with a count of 0 until getOriType finds a matching bucket in the
     * server summary.
     */
    val selectedOrgTypeBeanState =
        MutableStateFlow<Bucket>(Bucket(0, "全部"))

    val regulatoryPointDescRespBeanState: MutableStateFlow<RegulatoryPointRespBean?> =
        MutableStateFlow(null)

    /**
     * Holds the current search so the next call can cancel it; the paging collection keeps running
     * while the pager emits, so without this an older search would keep feeding
     * regulatoryPointRespBeanState.
     */
    private var regulatoryPointListJob: Job? = null

    fun getRegulatoryPointList(
        regulatoryPointRequest: RegulatoryPointRequestBean,
    ) {
        regulatoryPointListJob?.cancel()
        regulatoryPointListJob = viewModelScope.launch {
            loadingFlow.emit(true)
            withContext(Dispatchers.IO) {
                // The summary query drops the company-type filter and asks only for counts, so the
                // buckets cover every type; the first requested type, or 全部 when none is given, is
                // the one to preselect.
                getOriType(
                    regulatoryPointRequest.copy(companyTypeNames = null, justNeedCount = true),
                    regulatoryPointRequest.companyTypeNames?.firstOrNull() ?: "全部"
                )
            }
            // Every data source the factory creates on refresh receives this same map, starting at
            // page 1 with the full request.
            var params = hashMapOf<String, Any>("pageIndex" to 1)
            params["params"] = regulatoryPointRequest

            delay(50)
            // Pages of 20 with an initial load of 20, fetching further when two items remain;
            // cachedIn keeps the loaded pages for new collectors within the ViewModel's scope.
            Pager(
                PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 2,
                    enablePlaceholders = true,
                    initialLoadSize = 20
                ), pagingSourceFactory = {
                    RegulatoryPointResultDataSource(repository, params)
                }).flow.cachedIn(viewModelScope)
                .buffer().collect {
                    // buffer above lets upstream keep producing while this block waits two seconds
                    // before clearing the loading flag; a thrown exception still clears it after
                    // the same wait.
                    withContext(Dispatchers.Main) {
                        try {
                            XLog.e("getRegulatoryPointList$it")
                            regulatoryPointRespBeanState.emit(it)
                            delay(2000)
                            loadingFlow.emit(false)
                        } catch (e: Exception) {
                            delay(2000)
                            loadingFlow.emit(false)
                        }
                    }
                }
        }
    }

    fun onSelectedOrgTypeChanged(bucket: Bucket) {
        selectedOrgTypeBeanState.value = bucket
    }

    fun getOriType(
        regulatoryPointRequest: RegulatoryPointRequestBean,
        selectedOrgType: String = "全部"
    ) {
        launch({
            // Runs the count-only request; the payload is unwrapped from BaseDefaultDataBean and
            // cast to a nullable RegulatoryPointRespBean.
            repository.getRegulatoryPointList(regulatoryPointRequest).let {
                if (it is Resource.Success) {
                    (it.data as BaseDefaultDataBean).data().let {
                        var regulatoryPointRespBean = it as RegulatoryPointRespBean?

                        val buckets =
                            regulatoryPointRespBean?.aggregations?.allPunishCasusCompanyTypes?.buckets?.toMutableList()
                                ?: mutableListOf()
                        // A 全部 entry carrying the overall total goes first, e.g. a total of 120
                        // with buckets A:80 and B:40 gives [全部:120, A:80, B:40].
                        buckets.add(
                            0,
                            Bucket(
                                regulatoryPointRespBean?.total ?: 0,
                                "全部"
                            )
                        )
                        // Only select when exactly one bucket matches the requested type
                        buckets.singleOrNull {
                            // In that example, a selectedOrgType of A has one match and becomes
                            // selected; a request for 全部 matches the inserted entry unless the
                            // server also sent a bucket with that key.
                            it.key == selectedOrgType
                        }?.let {
                            onSelectedOrgTypeChanged(it)
                        }
                        // The list with the 全部 entry is written back into the response only when
                        // its aggregation path is non-null, then the response is published.
                        regulatoryPointRespBean?.aggregations?.allPunishCasusCompanyTypes?.buckets =
                            buckets
                        XLogUtil.e(regulatoryPointRespBean ?: "")
                        regulatoryPointDescRespBeanState.emit(regulatoryPointRespBean)
                    }
                }

                if (it is Resource.Failure) {
                    // A failure is only logged, and neither state flow is updated.
                    XLogUtil.e(it.error as Exception)
                }
            }
        }, {
            // Errors reported through the base launch helper are logged as well.
            XLogUtil.e(it)
        })
    }

}
