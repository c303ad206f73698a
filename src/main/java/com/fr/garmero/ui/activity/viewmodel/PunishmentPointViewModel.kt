package com.fr.garmero.ui.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.Bucket
import com.fr.garmero.data.bean.RegulatoryPointConfigDataBean
import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.remote.datasource.RegulatoryPointResultDataSource
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase
import com.fr.garmero.util.Resource
import com.fr.garmero.util.XLogUtil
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

// vm层, 在这层做数据中转的业务
@HiltViewModel
class PunishmentPointViewModel @Inject constructor(
    private val repository: RegulatoryPointHiltRepositoryImpl,
    internal val getPointTabCase: GetRegulatoryPointTabUseCase
) : BaseHiltViewModel() {

    /**
     * It starts true, so the loader is shown before the first request finishes.
     */
    internal val _loadingFlow = MutableStateFlow(true) // 初始加载为 true
    /**
     * This returns the mutable flow itself, so callers can also emit into it.
     */
    val loadingFlow: MutableStateFlow<Boolean> get() = _loadingFlow
    internal val _regulatoryPointTabDataLiveData =
        MutableLiveData<RegulatoryPointTabDataBean>()
    val regulatoryPointTabDataLiveData: LiveData<RegulatoryPointTabDataBean> = _regulatoryPointTabDataLiveData
    private val _regulatoryPointProjectsLiveData =
        MutableLiveData<List<RegulatoryPointProjectDataBean>>()
    val regulatoryPointProjectsLiveData: LiveData<List<RegulatoryPointProjectDataBean>> =
        _regulatoryPointProjectsLiveData

    internal val _selectedProjectIdLiveData = MutableLiveData<String>()
    val selectedProjectIdLiveData: LiveData<String> = _selectedProjectIdLiveData

    private val _selectedProjectLiveData = MutableLiveData<RegulatoryPointProjectDataBean>()
    val selectedProjectLiveData: LiveData<RegulatoryPointProjectDataBean> = _selectedProjectLiveData

    private val _setConfigResultLiveData = MutableLiveData<Boolean>()
    val setConfigResultLiveData: LiveData<Boolean> = _setConfigResultLiveData

    // RegulatoryPointRespBean.Row 类型的分页数据流，用于管理监管点数据
    internal val _regulatoryPointRespBeanState =
        MutableStateFlow<PagingData<RegulatoryPointRespBean.Row>>(PagingData.empty())

    // 当前监管点列表的收集任务
    private var regulatoryPointListJob: Job? = null

    // Bucket 类型的状态流，用于管理当前选中的组织类型
    private val _selectedOrgTypeBeanState = MutableStateFlow(
        Bucket(0, "全部")
    )

    // RegulatoryPointRespBean 或 null 类型的状态流，用于管理监管点描述信息
    private val _regulatoryPointDescRespBeanState =
        MutableStateFlow<RegulatoryPointRespBean?>(null)

    // 公势要点标签的状态流，用于筛选和管理公势要点的标签
    internal val _selectedTagFlow = MutableStateFlow("全部要点")

    // 关键词字符串的状态流，用于管理用户搜索关键词
    internal val _keyWordStrStateFlow = MutableStateFlow("")

    // 标题字符串的状态流，用于管理标题筛选输入
    internal val _titleStrStateFlow = MutableStateFlow("")

    // 公势要点标签字符串的状态流，用于管理要点标签的筛选输入
    internal val _pointTagStrStateFlow = MutableStateFlow("")

    // 公势要点标签是否重置（全部要点 的状态流
    internal val _isResetPointTagFlow = MutableStateFlow(false)

    // 组织筛选字符串的状态流，用于管理组织筛选的输入
    internal val _organizationStrStateFlow = MutableStateFlow("")

    // 选中要点浮窗按钮是否展示
    internal val _selectedFloatButtonShowStateFlow = MutableStateFlow(1)

    // 设置选中的根节点标签
    internal val _selectedRootTagStateFlow = MutableStateFlow(0)

    // 记录子组id
    internal val _selectedTagGroupIdTagStateFlow = MutableStateFlow(-1)

    // 是否首次违规且频次为高
    internal val _isFirstPunishAndHighFrequencyStateFlow = MutableStateFlow(false)

    //  是否有效
    internal val _isEffectiveStateFlow = MutableStateFlow(true)
    /**
     * 设置选定的项目ID，并更新相关数据。
     *
     * @param projectId 选定的项目ID。
     */
    fun setSelectedProjectId(projectId: String) {
        // 使用协程在Main线程执行项目设定操作
        launch({
            // 切换到Main线程
            withContext(Dispatchers.Main) {
                // This is written on the main thread because setValue is used.
                _selectedProjectIdLiveData.value = projectId
            }
        }, {
            // 处理错误情况
            XLogUtil.e(it)
        })
    }

    /**
     * 获取公势要点的初始数据
     *
     * @param projectId 可选的项目ID，用于获取特定项目的要点数据
     */
    fun getInitData(projectId: Int? = null) {
        // 启动一个新的协程以执行初始化数据的获取
        launch({
            // 获取初始化的公势要点数据: tabs, then the list, then the org-type buckets
            loadPunishmentData(projectId)
        }, {
            // 处理错误情况
            XLogUtil.e(it)
        })
    }

    /**
     * 获取公势要点标签数据。
     *
     * @param projectId 可选的项目ID，用于获取特定项目的标签数据。
     * @param companyType 可选的公司类型，用于按公司类型筛选标签。
     * @param selectedRootIndex 可选的根节点选择索引。
     */
    fun getPointTab(
        projectId: Int? = null,
        companyType: String? = null,
        selectedRootIndex: Int? = null
    ) {
        // 启动一个协程以进行网络请求
        launch({
            // The loader is switched on before the request. It is switched off after the result is
            // handled, whether the load succeeded, failed or returned anything else.
            _loadingFlow.emit(true)
            // PointTabLoader builds the request map, picks the project's tab bean and clears the
            // loader.
            PointTabLoader(projectId, selectedRootIndex, this@PunishmentPointViewModel, companyType).run()
            // A null index keeps the current root selection.
            selectedRootIndex?.let { _selectedRootTagStateFlow.emit(it) }
        }, {
            // When the request throws, the loader stays visible for 2000 ms before it is cleared.
            // This is the same pause that setOrderConfig uses.
            delay(2000)
            // 取消 loading
            _loadingFlow.emit(false)
        })

    }

    /**
     * 设置排序配置并更新 UI。
     *
     * @param groups 简版的监管点标签列表。
     * @param projectId 公势要点的项目 ID。
     */
    fun setOrderConfig(
        groups: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>,
        projectId: String
    ) {
        // Checked groups give the selected ids, and every group except id -1 gives the order, kept
        // in list order. Example: groups 3 (checked), -1, 5 give selected [3] and sequence [3, 5].
        launch({
            // 显示加载状态
            _loadingFlow.emit(true)
            // 过滤出被选中的组，并提取它们的 groupId
            val selectedGroupIdList = groups.filter { it.isChecked }.map { it.groupId }
            // 过滤出不等于 -1 的组 ID
            val sequenceGroupIdList = groups.filter { it.groupId != -1 }.map { it.groupId }
            // 创建公势要点配置数据
            val regulatoryPointConfigDatas =
                listOf(
                    RegulatoryPointConfigDataBean(
                        projectId,
                        selectedGroupIdList,
                        sequenceGroupIdList
                    )
                )
            // 将数据转为 JSON 字符串
            val cfgJsonValue = Gson().toJson(regulatoryPointConfigDatas)
            // 创建用户请求配置对象
            val userConfigReqBean = UserConfigReqBean(
                6,
                cfgJsonValue
            )

            // 调用存储库发送请求
            val result = repository.setUserConfig(userConfigReqBean)
            // 处理返回的结果
            when (result) {
                is Resource.Success -> {
                    result.data // 获取成功时的数据
                    // setValue requires the main thread, unlike the postValue in getPointTab, so
                    // this line must not move into an IO context.
                    _setConfigResultLiveData.value = true
                    // Both result branches report the outcome and keep the loader for 2000 ms
                    // before clearing it.
                    delay(2000)
                    // 取消 loading
                    _loadingFlow.emit(false)
                }

                is Resource.Failure -> {
                    result.error // 获取失败时的错误
                    _setConfigResultLiveData.value = false
                    delay(2000)
                    // 取消 loading
                    _loadingFlow.emit(false)
                }

                else -> {}
            }

        }, {
            delay(2000)
            // 取消 loading
            _loadingFlow.emit(false)
        })


    }

    /**
     * 获取监管点的 StateFlow，返回分页数据。
     *
     * @return 一个 MutableStateFlow，其中包含分页数据，类型为 RegulatoryPointRespBean.Row。
     */
    val regulatoryPointRespBeanState: MutableStateFlow<PagingData<RegulatoryPointRespBean.Row>> get() {
        // 返回监管点响应状态流
        return _regulatoryPointRespBeanState
    }

    /**
     * 获取监管点列表数据的函数。
     *
     * @param regulatoryPointRequest 监管点请求对象，包含请求所需的参数。
     */
    fun getRegulatoryPointList(
        regulatoryPointRequest: RegulatoryPointRequestBean
    ) {
        // 启动一个协程来执行异步操作
        regulatoryPointListJob?.cancel()
        regulatoryPointListJob = viewModelScope.launch {
            // 显示加载状态
            _loadingFlow.emit(true)
            // 切换到 IO 线程清空旧的分页数据
            withContext(Dispatchers.IO) {
                // Old pages are cleared first, so collectors drop stale rows before the new Pager
                // emits. Every call starts a fresh Pager from pageIndex 1, with 20 items per page
                // and a prefetch distance of 2, all writing into this same state.
                _regulatoryPointRespBeanState.emit(PagingData.empty())
            }
            // 准备包含页码和参数的请求映射
            val body = hashMapOf(
                "pageIndex" to 1, // 默认第一页
                "params" to regulatoryPointRequest // 请求参数
            )
            // 短暂延迟
            delay(50)
            // 创建PagingConfig对象
            val config = PagingConfig(
                pageSize = 20, // 每页显示的最大数量
                prefetchDistance = 2, // 提前加载的距离
                enablePlaceholders = true, // 允许占位符
                initialLoadSize = 20, // 初始加载的数量
            )
            // 创建Pager对象，配置数据源
            val paging = Pager(
                config = config,
                pagingSourceFactory = { RegulatoryPointResultDataSource(repository, body) },
            )
            // 获取 Flow 对象并将其转换为缓存 Flow
            val resultFlow =
                paging.flow.cachedIn(this).buffer()

            // 收集 Flow 的结果
            // The collector also clears the loader once a page set arrives.
            resultFlow.collect(RegulatoryPointFlowCollector(this@PunishmentPointViewModel))
        }
    }

    /**
     * 返回当前选择的 Bucket 状态流
     * @return Bucket 状态流
     */
    val selectedOrgTypeBeanState: MutableStateFlow<Bucket> get() {
        // It starts as Bucket(0, "全部") until getOriType or a caller picks another type.
        return _selectedOrgTypeBeanState
    }

    /**
     * 选择的组织类型变化事件
     * @param bucket 新选择的 Bucket 类型
     */
    fun onSelectedOrgTypeChanged(bucket: Bucket) {
        // getOriType calls this only when exactly one bucket key equals the requested type. With
        // no match or with duplicate keys, singleOrNull returns null and the previous selection
        // stays.
        _selectedOrgTypeBeanState.value = bucket // 更新当前选定的 BucketType
    }

    /**
     * 获取监管点描述数据，并更新组织类型列表和选中的组织类型。
     *
     * @param regulatoryPointRequest 监管点请求对象，包含请求所需的参数。
     * @param selectedOrgType 选定的组织类型，默认为 "全部"。
     */
    fun getOriType(
        regulatoryPointRequest: RegulatoryPointRequestBean,
        selectedOrgType: String = "全部"
    ) {
        // 启动一个 coroutine 协程
        launch({
            // 使用仓库层的 getRegulatoryPointList 方法获取监管点列表
            val result = repository.getRegulatoryPointList(regulatoryPointRequest)

            // 处理结果
            when (result) {
                is Resource.Success -> {
                    // 将数据转换为 RegulatoryPointRespBean 对象
                    val regulatoryPointRespBean =
                        result.data?.data() as RegulatoryPointRespBean? // 明确类型转换

                    // 获取返回的 Bucket 列表
                    // 确保 buckets 不为 null
                    val buckets: MutableList<Bucket> =
                        regulatoryPointRespBean?.aggregations?.allPunishCasusCompanyTypes?.buckets?.toMutableList()
                            ?: mutableListOf()

                    // 添加新的 Bucket 到最开头
                    buckets.add(0, Bucket(regulatoryPointRespBean?.total ?: 0, "全部"))

                    // 根据 selectedOrgType 查找对应的 Bucket
                    val selectedBucket = buckets.singleOrNull { it.key == selectedOrgType }

                    // 如果找到了对应的 Bucket，则调用 onSelectedOrgTypeChanged
                    selectedBucket?.let { bucket ->
                        onSelectedOrgTypeChanged(bucket) // 改变选中的 Bucket
                    }

                    // 将新的 Bucket 列表设置到 RegulatoryPointRespBean 中
                    regulatoryPointRespBean?.aggregations?.allPunishCasusCompanyTypes?.buckets =
                        buckets

                    // 输出规则点响应数据
                    XLogUtil.e(regulatoryPointRespBean ?: "")
                    // 更新监管点描述
                    _regulatoryPointDescRespBeanState.emit(regulatoryPointRespBean)
                }
                is Resource.Failure -> {
                    // 输出错误信息
                    XLogUtil.e(result.error)
                }
                else -> {

                }
            }
        }, {
            // 处理错误情况
            XLogUtil.e(it)
        })
    }

    /**
     * 获取监管点描述的 StateFlow。
     * @return 包含监管点响应数据的 MutableStateFlow，类型为 RegulatoryPointRespBean?。
     */
    val regulatoryPointDescRespBeanState: MutableStateFlow<RegulatoryPointRespBean?> get() {
        // getOriType emits the response with a "全部" bucket holding the total inserted at index 0.
        // Example: total 37 with buckets A:20 and B:17 becomes 全部:37, A:20, B:17. When the
        // aggregations are null, the list is not written back, and a null response is emitted as
        // null.
        return _regulatoryPointDescRespBeanState
    }


    /**
     * 返回选中的 Tag 状态流，允许观察者接收选中的 Tag 更新。
     *
     * @return 当前选中的 Tag 的状态流
     */
    val selectedTagFlow: MutableStateFlow<String> get() {
        return _selectedTagFlow
    }

    /**
     * 设置选中的 Tag。
     *
     * @param selectedStrTag 要设置的选中 Tag。
     */
    fun setSelectedTag(selectedStrTag: String) {
        // 在主线程中执行 Tag 设置
        launch({
            withContext(Dispatchers.Main) {
                // StateFlow skips a value equal to the current one, so setting the same tag again
                // does not notify collectors.
                _selectedTagFlow.emit(selectedStrTag)
            }
        })
    }

    val keyWordStrStateFlow: MutableStateFlow<String> get() {
        return _keyWordStrStateFlow
    }

    fun setKeyWordStr(keyWordStr: String) {
        launch({
            withContext(Dispatchers.Main) {
                _keyWordStrStateFlow.emit(keyWordStr)
            }
        })
    }

    /**
     * 获取当前标题字符串的状态流。
     * 返回可观察的 MutableStateFlow，客户端可通过此流监听标题的变化。
     */
    val titleStrStateFlow: MutableStateFlow<String> get() {
        return _titleStrStateFlow
    }

    /**
     * 设置新的标题字符串。
     * @param selectedStrTag 要设置为标题的字符串。
     * 在主线程上执行标题设置操作。
     */
    fun setTitleStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _titleStrStateFlow.emit(selectedStrTag)
            }
        })
    }

    /**
     * 获取当前的要点标签字符串状态流。
     * @return 返回 MutableStateFlow，包含当前要点标签字符串的状态。
     */
    val pointTagStrStateFlow: MutableStateFlow<String> get() {
        return _pointTagStrStateFlow
    }

    /**
     * 设置新的要点标签字符串。
     * @param selectedStrTag 要设置的要点标签字符串。
     */
    fun setPointTagStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _pointTagStrStateFlow.emit(selectedStrTag)
            }
        })
    }

    /**
     *  公势要点标签是否为重置（全部要点
     */
    val isResetPointTagFlow: MutableStateFlow<Boolean> get() {
        // It starts false, so the point tag is not treated as reset until it is set.
        return _isResetPointTagFlow
    }

    /**
     *设置新的要点标签是否为重置（全部要点
     * @param isResetPointTag 是否设置为重置（全部要点 标签字符串。
     */
    fun setResetPointTag(isResetPointTag: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _isResetPointTagFlow.emit(isResetPointTag)
            }
        })
    }

    /**
     * 获取组织的 StateFlow，返回组织的字符串表示。
     *
     * @return 返回一个 MutableStateFlow，包含当前组织的字符串。
     */
    val organizationStrStateFlow: MutableStateFlow<String> get() {
        return _organizationStrStateFlow
    }

    /**
     * 设置新的组织字符串，并在主线程中执行更新操作。
     *
     * @param selectedStrTag 要设置的新的组织字符串。
     */
    fun setOrganizationStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _organizationStrStateFlow.emit(selectedStrTag)
            }
        })
    }

    /**
     * 获取选中要点悬浮按钮是否展示。
     *
     * @return 返回一个 MutableStateFlow，包含当前选中要悬浮点按钮是否展示。
     */
    val selectedFloatButtonShowStateFlow: MutableStateFlow<Int> get() {
        // A value of 1 shows the floating button and 0 hides it. It starts shown.
        return _selectedFloatButtonShowStateFlow
    }

    /**
     * 设置选中要点悬浮按钮是否展示。
     *
     * @param index 需进行展示状态 0: 不展示， 1：展示。
     */
    fun setSelectedFloatButtonShow(index: Int) {
        launch({
            withContext(Dispatchers.Main) {
                _selectedFloatButtonShowStateFlow.emit(index)
            }
        })
    }

    /**
     * 获取选中项目要根节点展示的索引
     *
     * @return 返回一个 MutableStateFlow，包含当前选中项目要根节点展示的索引。
     */
    val selectedRootTagStateFlow: MutableStateFlow<Int> get() {
        // It starts at 0, and getPointTab also writes here after a successful load when it is
        // given a root index.
        return _selectedRootTagStateFlow
    }

    /**
     * 设置选中项目要根节点展示的索引。
     *
     * @param index 需进行根节点展示的索引
     */
    fun setSelectedRootTagState(index: Int) {
        launch({
            withContext(Dispatchers.Main) {
                _selectedRootTagStateFlow.emit(index)
            }
        })
    }

    /**
     * 获取当前选中的子组 ID 标签状态流。
     * @return 一个 MutableStateFlow，其中包含当前选中的子组 ID 标签。
     */
    val selectedTagGroupIdTagStateFlow: MutableStateFlow<Int> get() {
        // It starts at -1 before any sub group id is recorded.
        return _selectedTagGroupIdTagStateFlow
    }

    /**
     * 设置选中的子组 ID 标签状态。
     * @param index 要设置的子组 ID 标签的索引。
     */
    fun setSelectedTagGroupIdTagState(index: Int) {
        launch({
            withContext(Dispatchers.Main) {
                _selectedTagGroupIdTagStateFlow.emit(index)
            }
        })
    }

    /**
     * 获取当前是否为首次违规且状态为高的状态流。
     * @return 一个 MutableStateFlow，其中包含是否为首次违规且状态为高的布尔值。
     */
    val isFirstPunishAndHighFrequencyStateFlow: MutableStateFlow<Boolean> get() {
        // It starts false until setFirstPunishAndHighFrequencyState changes it.
        return _isFirstPunishAndHighFrequencyStateFlow
    }

    /**
     * 设置是否为首次违规且状态为高的状态。
     * @param isFirstPunishAndHighFrequencyState 布尔值，指示是否为首次违规且状态为高。
     */
    fun setFirstPunishAndHighFrequencyState(isFirstPunishAndHighFrequencyState: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _isFirstPunishAndHighFrequencyStateFlow.emit(isFirstPunishAndHighFrequencyState)
            }
        })
    }

    /**
     * 获取是否有效的状态流。
     *
     * @return 一个包含当前有效状态的MutableStateFlow。
     */
    val isEffectiveStateFlow: MutableStateFlow<Boolean> get() {
        // It starts true until setEffectiveState changes it.
        return _isEffectiveStateFlow
    }

    /**
     * 设置有效状态，并在主线程中执行相关操作。
     *
     * @param isEffective 是否有效的布尔值。
     */
    fun setEffectiveState(isEffective: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _isEffectiveStateFlow.emit(isEffective)
            }
        })
    }
}
