package com.fr.garmero.ui.main.home.statute

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.KeywordConditionalDomainSearchReq
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.Sub
import com.fr.garmero.data.http.ApiException
import com.fr.garmero.repository.ClassificationHiltRepositoryImpl
import com.fr.garmero.ui.main.home.statute.search.StatuteRepository
import com.fr.garmero.ui.main.home.statute.search.StatuteSource
import com.fr.garmero.ui.main.my.MyRepository
import com.fr.garmero.usecase.GetDomainClassificationListUseCase
import com.fr.garmero.util.Resource
import com.fr.garmero.util.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class StatuteClassificationViewModel @Inject constructor(
    private val repository: ClassificationHiltRepositoryImpl,
    private val getDomainClassificationListUseCase: GetDomainClassificationListUseCase
) : BaseHiltViewModel() {

    private val myRepository by lazy { MyRepository() }
    private val statusRepository by lazy { StatuteRepository() }

    private val _domainClassifications = MutableLiveData<List<DomainClassificationBean>>()
    val domainClassifications: LiveData<List<DomainClassificationBean>> get() = _domainClassifications

    /**
     * Starts as "全部" with an empty value until a catalogue is chosen.
     */
    private val _catalogueName = MutableLiveData<CurSelectedCatalogueDataBean>()
        .apply {
            value = CurSelectedCatalogueDataBean("全部", "")
        }
    val catalogueName: LiveData<CurSelectedCatalogueDataBean> get() = _catalogueName

    private var searchJob: Job? = null // 定义一个Job
    private var searchByJob: Job? = null // 定义一个ConditionJob

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> get() = _errorLiveData

    private val _hasPermissionLiveData = MutableLiveData<Boolean>()
    val hasPermissionLiveData: LiveData<Boolean> get() = _hasPermissionLiveData

    /* 跨境播报可视区域 */
    private val _reportDetails = MutableLiveData<CurCatalogueRespBean>()
    val reportDetails: LiveData<CurCatalogueRespBean> get() = _reportDetails

    private val _courseState =
        MutableStateFlow<PagingData<DomainSearchResultFromClass.Row>>(PagingData.empty())
    val courseState: MutableStateFlow<PagingData<DomainSearchResultFromClass.Row>> get() = _courseState

    private var level: Int = 0 //等级去找目录最多分成几层

    private val _setItemSelectedFinished = MutableLiveData<Boolean>()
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
    var statuteBean = MutableLiveData<StatuteBean>()

    /**
     * Holds -1 or an ApiException code from search.
     */
    var statuteCode = MutableLiveData<Int>()
        .apply {
            value = -1
        }
    val isCompleteReferenceNo = MutableLiveData<Boolean>()
    private val _statuteBeanRow =
        MutableStateFlow<PagingData<StatuteBean.Row>>(PagingData.empty())
    val statuteBeanRow: MutableStateFlow<PagingData<StatuteBean.Row>> get() = _statuteBeanRow

    private val _setExpandedAppBar = MutableLiveData<Boolean>()
        .apply {
            value = false
        }
    val setExpandedAppBar: LiveData<Boolean> get() = _setExpandedAppBar

    private val _organizationStrStateFlow =
        MutableStateFlow("")
    val organizationStrStateFlow: MutableStateFlow<String> get() = _organizationStrStateFlow

    private val _orgUnitResetStateFlow =
        MutableStateFlow(false)
    val orgUnitResetStateFlow: MutableStateFlow<Boolean> get() = _orgUnitResetStateFlow

    /* 获取默认目录 */
    fun getDefaultCatalogue() {
        launch({
            val result = getDomainClassificationListUseCase.invoke()
            if (result is Resource.Success) {
                val response = result.data
                withContext(Dispatchers.Main) {
                    // 在协程中更新目录列表
                    _domainClassifications.value = response
                }
            }
            if (result is Resource.Failure) {
                val fail = result.error
                Log.e("", "")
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
                if (!SpUtil.mBoolean) {
                    // 当用户没有登录时，或不是有权限的用户
                    _domainClassifications.value?.get(0)?.value?.let {
                        _catalogueName.value =
                            CurSelectedCatalogueDataBean("全部", "")
                    }
                } else {
                    if (SpUtil.mData.status == "N") {
                        // 当用户没有登录时，或不是有权限的用户
                        _domainClassifications.value?.get(0)?.value?.let {
                            _catalogueName.value =
                                CurSelectedCatalogueDataBean(
                                    "全部",
                                    ""
                                )
                        }
                    } else {
                        // 当为有权限的用户时,默认选中当前用户的目录
                        _catalogueName.value =
                            CurSelectedCatalogueDataBean(
                                _domainClassifications.value!![1].label,
                                _domainClassifications.value!![1].value
                            )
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

    fun getCurCatalogue(catalogueReq: CurCatalogueReqBean) {
        launch({
            val result = repository.getCurCatalogue(catalogueReq)
            if (result is Resource.Success) {
                val response = result.data
                Log.e("", "")
                response.data<CurCatalogueRespBean>().apply {
                    withContext(Dispatchers.IO) {
                        //重置所有选中状态
                        // 在IO线程执行可能耗时的操作
                        this@apply.reportDetails?.forEach {
                            // 初始化该子项为未选中状态
                            it.selected = false
                            // level is a shared field that nestedLevel only raises, so it must be
                            // reset before each top-level item or one item's depth would carry
                            // into the next.
                            level = 0

                            val list: List<Sub>? = it.name
                            if (list != null) {
                                nestedLevel(list)
                            }
                            // deep is the deepest Sub level found minus one: if the deepest nested
                            // Sub has level 3, deep becomes 2. An item whose name list is null or
                            // empty leaves level at 0, so deep is -1.
                            it.deep = level - 1
                            // Marks the first top-level Sub, and any nested Sub with the same id,
                            // as selected. An empty name list makes name[0] throw, and the failure
                            // lambda reports that as an error.
                            setItemSubSelected(it.name, it.name[0].id.toString())
                            Log.e("", "")
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // 在协程中更新目录列表
                        _reportDetails.value = this@apply
                        // Needs at least one report detail. The catalogue name uses matter as both
                        // its label and its value.
                        this@apply.reportDetails!![0].apply {
                            _catalogueName.value =
                                CurSelectedCatalogueDataBean(this.matter, this.matter)
                        }
                    }
                }
            }
            if (result is Resource.Failure) {
                val fail = result.error
                Log.e("", "")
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
        viewModelScope.launch {
            val domainSearchList = mutableListOf<DomainClassificationBean>()

            // 使用 mutableListOf 的 add 方法向 domainSearchList 添加元素
            domainSearchList.add(
                DomainClassificationBean(
                    children = _domainClassifications.value!!.toList(),
                    icon = null,
                    label = "全部",
                    value = "0"
                )
            )

            val keywordConditionalDomainSearchReq = KeywordConditionalDomainSearchReq(
                _domainClassifications.value!!.toList(),
                content,
                keywordType, 1, 1
            )

            Log.e("", "")
            // Keeps the request in SpUtil as well as passing it to the paging source.
            SpUtil.mConditionDataBean = keywordConditionalDomainSearchReq

            /*经验 PagingData<*>内的类型在填充请求参数时尽量保响全局性,若在特定情况下需要其他类型,则挑出独立出去进行分表处理*/
            Pager(PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = {
                    StatuteSource(statusRepository) {
                        keywordConditionalDomainSearchReq
                    }
                }).flow.cachedIn(viewModelScope).collect {
                _courseState.emit(it)
            }
        }
    }

    fun setItemCatalogueSelected(itemId: String) {
        launch({
            val bean = _reportDetails.value
            if (bean == null) {
                _catalogueName.value = CurSelectedCatalogueDataBean("全部", "")
                _setItemSelectedFinished.value = true
                setExpandedAppBar(false)
                return@launch
            }
            val list = bean.reportDetails
            // A missing or empty catalogue falls back to "全部" and reports completion, so the UI
            // stops waiting.
            if (list.isNullOrEmpty()) {
                _catalogueName.value = CurSelectedCatalogueDataBean("全部", "")
                _setItemSelectedFinished.value = true
                setExpandedAppBar(false)
                return@launch
            }

            withContext(Dispatchers.IO) {
                list.forEach {
                    // Only the top-level item whose id string equals itemId is selected. Nested
                    // Subs are matched by id as well.
                    it.selected = it.id.toString() == itemId
                    setItemSubSelected(it.name, itemId)
                }
            }

            withContext(Dispatchers.Main) {
                // 在协程中更新目录列表
                _reportDetails.value = bean
                bean.reportDetails!!.apply {
                    forEach {
                        // If no item matches, the catalogue name keeps its previous value.
                        if (it.id.toString() == itemId) {
                            _catalogueName.value =
                                CurSelectedCatalogueDataBean(it.matter, it.matter)
                        }
                    }
                    bean.reportDetails = this
                }
            }

            // 设置完成后设置AppBarLayout折叠
            setExpandedAppBar(false)
        }, {
            _setItemSelectedFinished.value = true
        })
    }

    /**
     * Every node gets a fresh selected flag, true only on an id match. Each save is launched in
     * viewModelScope and is not awaited, so the writes may finish after the caller has already
     * published the tree.
     */
    private fun setItemSubSelected(
        subList: List<Sub>?,
        itemId: String
    ) {
        if (!subList.isNullOrEmpty()) {
            subList.forEach { subBean ->
                subBean.selected = subBean.id == itemId

                // 在协程中保存 Sub 对象
                viewModelScope.launch {
                    // 在协程中调用 SpUtil.saveObjectToFile
                    SpUtil.saveObjectToFile(
                        subBean.id.toString(),
                        subBean
                    )
                }

                setItemSubSelected(subBean.subList, itemId)
            }
        }
    }

    fun setItemDomainSearchSelected(selectedId: String) {
        launch({
            val domainClassifications = _domainClassifications.value
            withContext(Dispatchers.IO) {
                // 递归设置子节点的选中状态
                fun setItemDomainSearchSubSelected(
                    domainClassificationBean: DomainClassificationBean,
                    itemId: String
                ) {
                    if (domainClassificationBean.children.isNotEmpty()) {
                        domainClassificationBean.children.forEach { subBean ->
                            // 处理当前 DomainClassificationBean 的子节点
                            subBean.selected = subBean.value == itemId
                            // 递归调用处理子节点
                            setItemDomainSearchSubSelected(
                                subBean, itemId
                            )
                        }
                    }
                }

                // Flags are changed in place on objects the LiveData already holds. The LiveData
                // is not re-posted, so observers only see the flags on their next read.
                domainClassifications!!.toList().forEach {
                    it.selected = it.value == selectedId
                    setItemDomainSearchSubSelected(it, selectedId)
                }
            }
        },
            {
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
        launch({
            val result = repository.setUserConfigCatalogueSort(configCatalogueSort)
            if (result is Resource.Success) {
                val response = result.data
                Log.e("", "")
                // The finished flag is set on success, on failure and on an exception, so the UI
                // is always released. It is never reset to false here.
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
        params: HashMap<String, Any>,
        isConditionOnlyReferenceNo: Boolean = false,
        referenceNo: String = ""
    ) {
        // Cancelling the previous jobs first means only the latest search can write the statute
        // LiveData.
        if (null != searchByJob) {//不为空时取消任务 重新执行
            cancelJob(searchByJob!!)
            searchByJob = null
        }

        if (null != searchJob) {//不为空时取消任务 重新执行
            cancelJob(searchJob!!)
            searchJob = null
        }

        searchJob = launch(
            {
                // The paging rows are cleared before the request, so a failed search leaves an
                // empty list rather than stale rows.
                withContext(Dispatchers.IO) {
// 在IO线程执行可能耗时的操作
                    withContext(Dispatchers.Main) {
                        // 在协程中清空分页数据
                        statuteBeanRow.value = PagingData.empty()
                    }
                }

                repository.search(params).apply {
                    if (null != referenceNo) {
                        //仅按文号检索时更新分组
                        if (isConditionOnlyReferenceNo) {
                            // A search by reference number alone fills the group bean and clears
                            // the single bean. Any other search fills only the single bean.
                            statuteGroupBean.value = this
                            statuteBean.value = null
                        } else {
                            statuteBean.value = this
                        }
                        // -1 means no ApiException code is pending. A success always resets it.
                        statuteCode.value = -1
                        if (isConditionOnlyReferenceNo) {
                            // True only when the returned reference number exactly equals the
                            // query.
                            isCompleteReferenceNo.value = referenceNo == this.referenceNo
                        }
                    }
                }
            },
            {
                // Only -50000 and 5063 are handled. Other ApiException codes change nothing, and
                // non-API errors go to errorLiveData.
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

    fun setExpandedAppBar(expanded: Boolean = true) {
        launch({
            _setExpandedAppBar.value = expanded
        })
    }

    fun setOrganizationStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _organizationStrStateFlow.value = selectedStrTag
            }
        })
    }

    fun setOrgUnitReset(isReset: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _orgUnitResetStateFlow.value = isReset
            }
        })
    }
}
