/*
 * Holds the state of a regulatory-point screen (project list, selected project, tab data, a paged
 * point list, filter strings and a loading flag) and exposes it as LiveData and StateFlow.
 * Construction first fetches the user's VIP data to set applicableModules, then loads the projects
 * and tabs through getPointTab. getPointTab, setOrderConfig and getRegulatoryPointList set
 * loadingFlow to true when they start. The remaining setters each write one value on the main
 * dispatcher for the screen to observe.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.RegulatoryPointConfigDataBean
import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.remote.datasource.RegulatoryPointResultDataSource
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl
import com.fr.garmero.ui.main.my.MyRepository
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase
import com.fr.garmero.util.Resource
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

@HiltViewModel
class RegulatoryPointViewModel @Inject constructor(
    internal val repository: RegulatoryPointHiltRepositoryImpl,
    internal val getPointTabCase: GetRegulatoryPointTabUseCase
) :
    BaseHiltViewModel() {

    /**
     * Created lazily, so the repository is only built when init's coroutine first asks for the VIP
     * data.
     */
    internal val myRepository by lazy { MyRepository() }

    /**
     * Starts as true, so the screen shows loading before init's work has run. Both of init's
     * blocks set it back to false.
     */
    internal val _loadingFlow = MutableStateFlow(true)
    val loadingFlow: MutableStateFlow<Boolean>
        get() = _loadingFlow
    init {
        // Runs in order: the VIP result sets the module flag before the tabs are requested. Both
        // network-facing steps are moved to the IO dispatcher.
        launch({
            val mVersionBean = withContext(Dispatchers.IO) {
                myRepository.getUserVIP()
            }
            setApplicableModules(mVersionBean.applicableModules)
            withContext(Dispatchers.IO) {
                getPointTab()
            }
            withContext(Dispatchers.IO) {
                _loadingFlow.emit(false)
            }
        }, {
            _loadingFlow.emit(false)
        })
    }
    /**
     * Starts as true and stays true unless the VIP data carries a null or empty applicableModules.
     * For example, "" gives false and "a" gives true.
     */
    internal val _applicableModules = MutableStateFlow(true)
    val applicableModules: MutableStateFlow<Boolean>
        get() = _applicableModules

    private fun setApplicableModules(hasModules: String?) {
        viewModelScope.launch {
            _applicableModules.value = !hasModules.isNullOrEmpty()
        }
    }

    internal val _regulatoryPointTabDataLiveData: MutableLiveData<RegulatoryPointTabDataBean> =
        MutableLiveData()
    val regulatoryPointTabDataLiveData: LiveData<RegulatoryPointTabDataBean>
        get() = _regulatoryPointTabDataLiveData

    internal val _regulatoryPointProjectsLiveData: MutableLiveData<List<RegulatoryPointProjectDataBean>> =
        MutableLiveData()
    val regulatoryPointProjectsLiveData: LiveData<List<RegulatoryPointProjectDataBean>>
        get() = _regulatoryPointProjectsLiveData
    /**
     * getPointTab reads the current value of this when it reloads the projects, and passes that
     * value on to setSelectedProjectIdAction.
     */
    internal val _selectedProjectIdLiveData: MutableLiveData<String> = MutableLiveData()
    val selectedProjectIdLiveData: LiveData<String>
        get() = _selectedProjectIdLiveData
    internal val _selectedProjectLiveData: MutableLiveData<RegulatoryPointProjectDataBean> =
        MutableLiveData()
    val selectedProjectLiveData: LiveData<RegulatoryPointProjectDataBean>
        get() = _selectedProjectLiveData
    internal val _setConfigResultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val setConfigResultLiveData: LiveData<Boolean>
        get() = _setConfigResultLiveData

    fun setSelectedProjectId(projectId: String) {
        // Hands the id to the same setSelectedProjectIdAction that getPointTab uses after
        // reloading, always on the main dispatcher. The second block is empty.
        launch({
            withContext(Dispatchers.Main) {
                setSelectedProjectIdAction(projectId)
            }
        }, {
        })
    }

    /**
     * A null projectId (the default, and the one init uses) reloads the projects before the tab. A
     * given id skips straight to loading the tab. Each call passes a fresh, empty Ref.ObjectRef
     * holder.
     */
    fun getPointTab(projectId: Int? = null) {
        launch({
            _loadingFlow.emit(true)
            // Without a project id the project list is (re)loaded and its first project selected.
            if (projectId == null) {
                loadProjects()
                withContext(Dispatchers.Main) {
                    _selectedProjectIdLiveData.value?.let { setSelectedProjectIdAction(it) }
                }
            }
            loadPointTab(projectId, Ref.ObjectRef())
        }, {
            // Only this second block clears the loading flag for this method, and it waits 200 ms
            // before doing so.
            delay(200)
            _loadingFlow.emit(false)
        })
    }


    fun setOrderConfig(
        groups: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>,
        projectId: String
    ) {
        launch({
            _loadingFlow.emit(true)
            // The selected list keeps every checked group, including one with id -1. The full list
            // drops id -1. For example, groups 1 (checked), 2 and -1 (checked) give selected [1,
            // -1] and all [1, 2].
            val configSelectIdS = groups.filter { it.isChecked }
                .map { it.groupId }
            val configIds = groups.filter { it.groupId != -1 }
                .map { it.groupId }
            val regulatoryConfigDataBean: RegulatoryPointConfigDataBean =
                RegulatoryPointConfigDataBean(projectId, configSelectIdS, configIds)
            val configList = listOf(regulatoryConfigDataBean)
            // The single config is serialised as a one-element JSON array and sent with config
            // type 6.
            val configJson = Gson().toJson(configList)
            val finalConfig = UserConfigReqBean(6, configJson)
            val result = repository.setUserConfig(finalConfig)
            // A result that is neither Success nor Failure leaves both the result LiveData and
            // loadingFlow unchanged in this block.
            if (result is Resource.Success) {
                _setConfigResultLiveData.value = true
                delay(200)
                _loadingFlow.emit(false)
            } else if (result is Resource.Failure) {
                _setConfigResultLiveData.value = false
                delay(200)
                _loadingFlow.emit(false)
            }
        }, {
            // This second block waits 2000 ms, longer than the 200 ms used after a normal result,
            // before clearing loading.
            delay(2000)
            _loadingFlow.emit(false)
        })
    }

    /**
     * Starts as empty PagingData, so collectors have a value before the first query runs.
     */
    internal val _regulatoryPointRespBeanState: MutableStateFlow<PagingData<RegulatoryPointRespBean.Row>> =
        MutableStateFlow(PagingData.empty())
    val regulatoryPointRespBeanState: MutableStateFlow<PagingData<RegulatoryPointRespBean.Row>>
        get() = _regulatoryPointRespBeanState


    /**
     * Kept so that each new query cancels the previous collection. Only the latest request then
     * feeds the list.
     */
    private var regulatoryPointListJob: Job? = null

    fun getRegulatoryPointList(regulatoryPointRequest: RegulatoryPointRequestBean) {
        regulatoryPointListJob?.cancel()
        regulatoryPointListJob = viewModelScope.launch {
            _loadingFlow.emit(true)
            // The same map, with pageIndex 1 and the request as params, is given to every paging
            // source the factory builds. This includes sources rebuilt after invalidation.
            val queryMap = HashMap<String, Any>()
            queryMap["pageIndex"] = 1
            queryMap["params"] = regulatoryPointRequest
            delay(50L)
            // Pages hold 20 items, the first load is also 20 items, and prefetching starts 2 items
            // from the end. cachedIn(this) ties the cache to this job, so the cancel above also
            // drops the old cache.
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 2,
                    enablePlaceholders = true,
                    initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    RegulatoryPointResultDataSource(
                        repository,
                        queryMap
                    )
                }

            ).flow.cachedIn(this).buffer().collect(RegulatoryPointListCollector(this@RegulatoryPointViewModel))
        }
    }

    /**
     * Starts on the default tag label shown here.
     */
    internal val _selectedTagFlow: MutableStateFlow<String> =
        MutableStateFlow("全部要点")
    val selectedTagFlow: MutableStateFlow<String>
        get() = _selectedTagFlow

    /**
     * Like the setters below, this writes a StateFlow, so setting the value it already holds emits
     * nothing new to collectors.
     */
    fun setSelectedTag(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _selectedTagFlow.value = selectedStrTag
            }
        })
    }

    internal val _keyWordStrStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")
    val keyWordStrStateFlow: MutableStateFlow<String>
        get() = _keyWordStrStateFlow

    fun setKeyWordStr(keyWordStr: String) {
        launch({
            withContext(Dispatchers.Main) {
                _keyWordStrStateFlow.value = keyWordStr
            }
        })
    }

    internal val _titleStrStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")
    val titleStrStateFlow: MutableStateFlow<String>
        get() = _titleStrStateFlow

    fun setTitleStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _titleStrStateFlow.value = selectedStrTag
            }
        })
    }

    internal val _pointTagStrStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")
    val pointTagStrStateFlow: MutableStateFlow<String>
        get() = _pointTagStrStateFlow

    fun setPointTagStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _pointTagStrStateFlow.value = selectedStrTag
            }
        })
    }

    /**
     * Holds a boolean the screen sets and reads to mark a point-tag reset. It starts false.
     */
    internal val _isResetPointTagFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isResetPointTagFlow: MutableStateFlow<Boolean>
        get() = _isResetPointTagFlow

    fun setResetPointTag(isResetPointTag: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _isResetPointTagFlow.value = isResetPointTag
            }
        })
    }

    internal val _organizationStrStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")
    val organizationStrStateFlow: MutableStateFlow<String>
        get() = _organizationStrStateFlow

    fun setOrganizationStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _organizationStrStateFlow.value = selectedStrTag
            }
        })
    }

    /**
     * Holds an index for the floating-button display. It starts at 0 until
     * setSelectedFloatButtonShow changes it.
     */
    internal val _selectedFloatButtonShowStateFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)
    val selectedFloatButtonShowStateFlow: MutableStateFlow<Int>
        get() = _selectedFloatButtonShowStateFlow

    fun setSelectedFloatButtonShow(index: Int) {
        launch({
            withContext(Dispatchers.Main) {
                _selectedFloatButtonShowStateFlow.value = index
            }
        })
    }

}
