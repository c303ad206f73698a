/*
 * Holds the state of a statute catalogue screen. It loads the domain classifications and the
 * user's own catalogue, tracks which catalogue node is selected, runs statute searches and exposes
 * the results as LiveData and StateFlows. The public methods launch coroutines through the base
 * class's launch helper, whose second lambda handles errors, usually by writing to errorLiveData.
 * Selection depends on call order: getUserVIP sets the permission flag and getCurCatalogue fills
 * reportDetails, and both should finish before setDefaultCatalogue or setItemCatalogueSelected can
 * choose anything but the "全部" default. Several steps are delegated to task and action classes
 * that receive this view model and write back into its internal fields.
 */
package com.fr.garmero.ui.main.home.statute

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.Sub
import com.fr.garmero.data.http.ApiException
import com.fr.garmero.repository.ClassificationHiltRepositoryImpl
import com.fr.garmero.ui.main.home.statute.search.StatuteRepository
import com.fr.garmero.ui.main.my.MyRepository
import com.fr.garmero.usecase.GetDomainClassificationListUseCase
import com.fr.garmero.util.Resource
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class StatuteClassificationViewModel @Inject constructor(
    internal val repository: ClassificationHiltRepositoryImpl,
    private val getDomainClassificationListUseCase: GetDomainClassificationListUseCase
) : BaseHiltViewModel() {

    /**
     * Both repositories are created on first use rather than injected, so the first call that
     * needs one pays for building it.
     */
    internal val myRepository by lazy { MyRepository() }
    internal val statusRepository by lazy { StatuteRepository() }

    internal val _domainClassifications = MutableLiveData<List<DomainClassificationBean>>()
    val domainClassifications: LiveData<List<DomainClassificationBean>> get() = _domainClassifications

    /**
     * Starts at the "全部" entry with an empty id, and every reset path in this class writes back
     * that same pair.
     */
    internal val _catalogueName = MutableLiveData<CurSelectedCatalogueDataBean>()
        .apply {
            value = CurSelectedCatalogueDataBean("全部", "")
        }
    val catalogueName: LiveData<CurSelectedCatalogueDataBean> get() = _catalogueName

    private var searchJob: Job? = null // 定义一个Job
    private var searchByJob: Job? = null // 定义一个ConditionJob

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> get() = _errorLiveData

    internal val _hasPermissionLiveData = MutableLiveData<Boolean>()
    val hasPermissionLiveData: LiveData<Boolean> get() = _hasPermissionLiveData

    /* 跨境播报可视区域 */
    internal val _reportDetails = MutableLiveData<CurCatalogueRespBean>()
    val reportDetails: LiveData<CurCatalogueRespBean> get() = _reportDetails

    /**
     * Starts as empty paging data, and collectors see that until a domain search pushes real
     * pages.
     */
    internal val _courseState =
        MutableStateFlow<PagingData<DomainSearchResultFromClass.Row>>(PagingData.empty())
    val courseState: MutableStateFlow<PagingData<DomainSearchResultFromClass.Row>> get() = _courseState

    /**
     * Holds the deepest Sub level seen so far. nestedLevel only raises it, so it holds the maximum
     * over every tree walked since it was last set.
     */
    internal var level: Int = 0 //等级去找目录最多分成几层

    /**
     * Starts false. It is set to true on every exit of setItemCatalogueSelected, including its
     * error handler, and is never reset to false here.
     */
    internal val _setItemSelectedFinished = MutableLiveData<Boolean>()
        .apply {
            value = false
        }
    val setItemSelectedFinished: LiveData<Boolean> get() = _setItemSelectedFinished

    private val _itemDomainSearchSelectedId = MutableLiveData<String>()
        .apply {
            value = ""
        }
    val itemDomainSearchSelectedId: LiveData<String> get() = _itemDomainSearchSelectedId

    private val _setUserConfigCatalogueSortFinished = MutableLiveData<Boolean>()
        .apply {
            value = false
        }
    val setUserConfigCatalogueSortFinished: LiveData<Boolean> get() = _setUserConfigCatalogueSortFinished

    var statuteGroupBean = MutableLiveData<StatuteBean>()
    /**
     * Nullable because a search that fails with code -50000 clears it to null.
     */
    var statuteBean = MutableLiveData<StatuteBean?>()

    /**
     * Stays -1 until a search fails with code 5063, which stores that code here.
     */
    var statuteCode = MutableLiveData<Int>()
        .apply {
            value = -1
        }
    val isCompleteReferenceNo = MutableLiveData<Boolean>()
    /**
     * Cleared to empty paging data at the start of every search, before the new results arrive.
     */
    private val _statuteBeanRow =
        MutableStateFlow<PagingData<StatuteBean.Row>>(PagingData.empty())
    val statuteBeanRow: MutableStateFlow<PagingData<StatuteBean.Row>> get() = _statuteBeanRow

    private val _setExpandedAppBar = MutableLiveData<Boolean>()
        .apply {
            value = false
        }
    val setExpandedAppBar: LiveData<Boolean> get() = _setExpandedAppBar

    internal val _organizationStrStateFlow =
        MutableStateFlow("")
    val organizationStrStateFlow: MutableStateFlow<String> get() = _organizationStrStateFlow

    internal val _orgUnitResetStateFlow =
        MutableStateFlow(false)
    val orgUnitResetStateFlow: MutableStateFlow<Boolean> get() = _orgUnitResetStateFlow

    /* 获取默认目录 */
    fun getDefaultCatalogue() {
        // On success the list is set on the main thread. On failure it is posted with postValue,
        // which is allowed from any dispatcher. Exceptions go to the error handler.
        launch({
            val result = getDomainClassificationListUseCase.invoke()
            if (result is Resource.Success) {
                val response = result.data
                withContext(Dispatchers.Main) {
                    // 在协程中更新目录列表
                    _domainClassifications.value = response
                }
            }
            // Success and Failure are checked separately, so a Resource of any other kind changes
            // nothing.
            if (result is Resource.Failure) {
                val fail = result.error
                Log.e("", "")
                _errorLiveData.postValue(fail.toString())
            }
        },
            {
                _errorLiveData.value = it.message ?: ""
            })
    }

    /**
     * 设置默认选中的目录
     */
    fun setDefaultCatalogue() {
        launch({
            withContext(Dispatchers.Main) {
                // Anything other than an explicit true, including a permission flag still null
                // because getUserVIP has not finished, counts as no permission.
                if (_hasPermissionLiveData.value != true) {
                    // 当用户没有登录时，或不是有权限的用户
                    _domainClassifications.value?.get(0)?.let {
                        _catalogueName.value =
                            CurSelectedCatalogueDataBean("全部", "")
                    }
                } else {
                    // The !! below cannot fail, because this branch is only reached when
                    // reportDetails is neither null nor empty.
                    if (_reportDetails.value?.reportDetails.isNullOrEmpty()) {
                        // 当用户没有登录时，或不是有权限的用户
                        _domainClassifications.value?.get(0)?.let {
                            _catalogueName.value =
                                CurSelectedCatalogueDataBean(
                                    "全部",
                                    ""
                                )
                        }
                    } else {
                        // 当为有权限的用户时,默认选中当前用户的目录
                        SelectedCatalogueItemTask(this@StatuteClassificationViewModel, _reportDetails.value!!.reportDetails[0]).run()
                    }
                }
            }
        },
            {
                _errorLiveData.value = it.message ?: ""
            })
    }

    /*  获取VIP类型 */
    fun getUserVIP() {
        launch({
            // The VIP lookup runs on the IO dispatcher, and the flag is then written on the main
            // thread because LiveData.value must be set there.
            val mUserVIPBean = withContext(Dispatchers.IO) {
                myRepository.getUserVIP()
            }
            // 如果 "2" 在 applicableModules 中，并且 type 为 "senior" 或 "employees"，则 isVipStatuteSearch 为 true
            val isVipStatuteSearch =
                mUserVIPBean.applicableModules.contains("2") &&
                        (mUserVIPBean.type == "senior" || mUserVIPBean.type == "employees")
            withContext(Dispatchers.Main) {
                _hasPermissionLiveData.value = isVipStatuteSearch
                Log.e("", "")
            }
        })
    }

    /**
     * Fetches the user's catalogue, clears every top-level selection flag and computes level off
     * the main thread. It then publishes on the main thread and selects either the first report
     * detail or the "全部" default.
     */
    fun getCurCatalogue(catalogueReq: CurCatalogueReqBean) {
        launch({
            val result = repository.getCurCatalogue(catalogueReq)
            if (result is Resource.Success) {
                val response = result.data
                Log.e("", "")
                response.data().apply {
                    // The flag reset runs before the nesting walk and before anything is
                    // published, so observers never see stale selections.
                    withContext(Dispatchers.IO) {
                        //重置所有选中状态
                        // 在IO线程执行可能耗时的操作
                        this@apply.reportDetails.forEach {
                            // 初始化该子项为未选中状态
                            it.isSelected = false
                        }
                        // level becomes the deepest Sub level of the whole catalogue.
                        CurCatalogueNestedLevelAction(this@apply, this@StatuteClassificationViewModel).run()
                    }
                    withContext(Dispatchers.Main) {
                        // 在协程中更新目录列表, with maxLevelCanExpand = level
                        CurCatalogueReportDetailsAction(this@StatuteClassificationViewModel, this@apply).run()
                        // The first report detail's content and id become the catalogue name;
                        // with none, it falls back to "全部".
                        if (this@apply.reportDetails.isNullOrEmpty()) {
                            _catalogueName.value = CurSelectedCatalogueDataBean("全部", "")
                        } else {
                            SelectedCatalogueItemTask(this@StatuteClassificationViewModel, this@apply.reportDetails[0]).run()
                        }
                    }
                }
            }
            if (result is Resource.Failure) {
                val fail = result.error
                Log.e("", "")
                _errorLiveData.postValue(fail.toString())
            }
        },
            {
                _errorLiveData.value = it.message ?: ""
            })
    }

    /**
     * 递归统计嵌套等级
     */
    fun nestedLevel(list: List<Sub>) {
        // Walks the tree depth first. For example, with level 0 and subs at levels 1 (holding a
        // level-3 child) and 2, level becomes 1, then 3, and the 2 is not larger, so it ends at 3.
        if (list.isNotEmpty()) {
            list.forEach {
                if (level < it.level) {
                    level = it.level
                }
                nestedLevel(it.subList)
            }
        }
    }

    /* 获取领域检索结果 */
    fun getDomainSearchResult(content: String, keywordType: Int) {
        // Runs directly in viewModelScope rather than the base launch helper, so no error handler
        // from this class is attached.
        viewModelScope.launch {
            DomainSearchResultLoader(content, keywordType, this@StatuteClassificationViewModel).run()
        }
    }

    /**
     * Marks the catalogue node whose id matches itemId as selected and updates the catalogue name.
     * With no catalogue loaded, it falls back to the "全部" default instead.
     */
    fun setItemCatalogueSelected(itemId: String) {
        launch({
            val bean = _reportDetails.value
            // With no catalogue fetched yet, it resets to the default, reports completion and
            // collapses the app bar, so callers waiting on setItemSelectedFinished are released.
            if (bean == null) {
                _catalogueName.value = CurSelectedCatalogueDataBean("全部", "")
                _setItemSelectedFinished.value = true
                setExpandedAppBar(false)
                return@launch
            }
            val list = bean.reportDetails
            if (list.isNullOrEmpty()) {
                _catalogueName.value = CurSelectedCatalogueDataBean("全部", "")
                _setItemSelectedFinished.value = true
                setExpandedAppBar(false)
                return@launch
            }

            // The tree walk runs on IO, and the finishing step waits for it because withContext
            // suspends until it returns.
            withContext(Dispatchers.IO) {
                // Only the item or nested Sub whose id equals itemId is selected, and becomes the
                // catalogue name.
                ItemCatalogueSelectionTask(list, itemId, this@StatuteClassificationViewModel).run()
            }

            withContext(Dispatchers.Main) {
                // 在协程中更新目录列表; an empty itemId (reset) selects "全部".
                ItemCatalogueSelectionFinishTask(bean, itemId, this@StatuteClassificationViewModel).run()
            }

            // 设置完成后设置AppBarLayout折叠
            setExpandedAppBar(false)
        }, {
            // On error only the completion flag is set. The app bar is not collapsed and the
            // catalogue name is left unchanged.
            _setItemSelectedFinished.value = true
        })
    }

    /**
     * Every node gets a fresh selected flag, true only on an id match. A selected node becomes the
     * catalogue name in a launch on the main thread that is not awaited.
     */
    internal fun setItemSubSelected(
        subList: List<Sub>?,
        itemId: String
    ) {
        // A null or empty list ends the recursion, so leaf nodes need no separate check.
        if (!subList.isNullOrEmpty()) {
            subList.forEach { subBean ->
                subBean.isSelected = subBean.id == itemId

                // A coroutine is started for every node, selected or not, and each one runs
                // independently of the recursive walk that continues below.
                viewModelScope.launch {
                    setItemSubSelectedBlock(subBean, this@StatuteClassificationViewModel)
                }

                setItemSubSelected(subBean.subList, itemId)
            }
        }
    }

    /**
     * The lookup runs against the currently loaded classifications, which may be null if
     * getDefaultCatalogue has not completed.
     */
    fun setItemDomainSearchSelected(selectedId: String) {
        launch({
            // The domain holding the chosen report is stored as the selection, and the catalogue
            // is fetched again.
            DomainSearchSelectionTask(_domainClassifications.value, selectedId, this@StatuteClassificationViewModel).run()
        },
            {
                // Errors here are shown as a toast on the main thread instead of going through
                // errorLiveData.
                withContext(Dispatchers.Main) {
                    Log.e("", "")
                    ToastUtil.show(it.message.toString())
                }
            })
    }

    // 调整目录排序
    fun setUserConfigCatalogueSort(
        configCatalogueSort: ConfigCatalogueSortReqBean
    ) {
        // Success, failure and thrown errors all set the finished flag to true, so a waiting
        // screen is always released. Failures also show a toast.
        launch({
            val result = repository.setUserConfigCatalogueSort(configCatalogueSort)
            if (result is Resource.Success) {
                val response = result.data
                Log.e("", "")
                _setUserConfigCatalogueSortFinished.value = true
            }
            if (result is Resource.Failure) {
                val fail = result.error
                Log.e("", "")
                ToastUtil.show("调整排序失败")
                _setUserConfigCatalogueSortFinished.value = true
            }
        },
            {
                Log.e("", "")
                ToastUtil.show("调整排序失败")
                _setUserConfigCatalogueSortFinished.value = true
            })
    }

    //查找法规
    fun search(
        params: HashMap<String, Any?>,
        isConditionOnlyReferenceNo: Boolean = false,
        referenceNo: String = ""
    ) {
        // Any previous search jobs are cancelled and cleared first, so only the newest request can
        // write results.
        if (null != searchByJob) {//不为空时取消任务 重新执行
            searchByJob!!.cancelJob()
            searchByJob = null
        }

        if (null != searchJob) {//不为空时取消任务 重新执行
            searchJob!!.cancelJob()
            searchJob = null
        }

        searchJob = launch(
            {
                // Clearing the paging data switches from IO back to Main, and the whole block
                // completes before the search task starts, so the old results are gone before new
                // pages arrive.
                withContext(Dispatchers.IO) {
// 在IO线程执行可能耗时的操作
                    withContext(Dispatchers.Main) {
                        // 在协程中清空分页数据
                        statuteBeanRow.value = PagingData.empty()
                    }
                }

                // A reference number given alone is checked first (Api.isCompleteReferenceNo).
                StatuteSearchTask(isConditionOnlyReferenceNo, referenceNo, this@StatuteClassificationViewModel, params).run()
            },
            {
                // Only two API codes are handled. Any other ApiException code is dropped without a
                // message, and errors of other types put their message on errorLiveData.
                if (it is ApiException) {
                    when (it.code) {
                        -50000 -> {//没有chapterNo
                            statuteBean.value = null
                        }
                        5063 -> {//没有会员
                            statuteCode.value = it.code
                        }
                    }
                } else {
                    _errorLiveData.value = it.message
                }
            })
    }

    /**
     * Defaults to expanded. The selection paths in this class pass false to collapse the bar.
     */
    fun setExpandedAppBar(expanded: Boolean = true) {
        launch({
            _setExpandedAppBar.value = expanded
        })
    }

    /**
     * Written on the main thread inside a coroutine, so collectors see the new tag after the
     * launch is dispatched, not immediately on return.
     */
    fun setOrganizationStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _organizationStrStateFlow.value = selectedStrTag
            }
        })
    }

    /**
     * Follows the same main-thread, launch-then-set pattern as setOrganizationStr, and any
     * collector of orgUnitResetStateFlow receives the flag.
     */
    fun setOrgUnitReset(isReset: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _orgUnitResetStateFlow.value = isReset
            }
        })
    }
}
