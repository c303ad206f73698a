/*
 * Holds the state behind the case search screen and its filter panels. It loads data through a
 * lazily built CaseRepository, and it loads the result list itself through the injected
 * GetPunishmentListUseCase. Each public loader starts a coroutine with launch and writes its
 * result into a LiveData or flow field that the views observe, so callers trigger work and then
 * read results from those fields. The selected punishment subjects live in two places that must
 * agree: selectedCompanyTypeNameList holds the chosen names with their type, and the isChecked and
 * isShowImg flags sit on the entries of punishCompanyTypes. The agency config that queryConfig
 * parses fills casePunishmentAgencyList, and the category, sub-category and hide-condition lookups
 * search it, so they find nothing until queryConfig has succeeded.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import com.fr.garmero.data.bean.CaseTagBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.PunishCompanyTypeBean
import com.fr.garmero.data.bean.PunishmentListRequestBean
import com.fr.garmero.data.bean.QueryOrganizationRootBean
import com.fr.garmero.data.bean.QueryStatuteRootBean
import com.fr.garmero.data.bean.RecommendBean
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.data.bean.StatuteInfoBean
import com.fr.garmero.data.bean.StatuteParagraphRootBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.http.ApiException
import com.fr.garmero.usecase.GetPunishmentListUseCase
import com.fr.garmero.util.NetWorkResult
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

/**
 * Hilt builds this view model and supplies the punishment-list use case, while the repository is
 * created inside the class.
 */
@HiltViewModel
class CaseViewModel @Inject constructor(
    private val getPunishmentListUseCase: GetPunishmentListUseCase,
) : BaseViewModel() {

    /**
     * Built on first access rather than at construction, so no repository exists until some loader
     * or query runs.
     */
    private val caseRepository: CaseRepository by lazy {
        CaseRepository()
    }

    //会员信息
    var userVIP = MutableLiveData<UserVIP>(null)

    /**
     * Backing field for caseOrganizationText; only setOrganizationText writes it, so views can
     * observe but never change it.
     */
    private val _caseOrganizationText = MutableLiveData("")
    val caseOrganizationText: LiveData<String> = _caseOrganizationText

    private val _basisText = MutableLiveData("")
    val basisText: LiveData<String> = _basisText

    //选中条款id
    val statuteId = MutableLiveData<String>()

    private val _basisSubText = MutableLiveData("")
    val basisSubText: LiveData<String> = _basisSubText

    //选中的款、项、目、项目
    val paragraphId = MutableLiveData<Int?>(null)
    val paragraphContent = MutableLiveData<String?>(null)

    //当前搜索顶部选中的tab
    val tabPosition = MutableLiveData<Int>()

    val caseTagBean = MutableLiveData<CaseTagBean>()

    /**
     * Internal, so code in the same module can emit into it, while the UI collects the read-only
     * caseClassGroupFlow.
     */
    internal val _caseClassGroupFlow =
        MutableSharedFlow<NetWorkResult<List<CaseExhibitionGroupTagBean>>>()
    val caseClassGroupFlow = _caseClassGroupFlow.asSharedFlow()

    // 选择的处罚主体和单位类型
    val selectedCompanyTypeNameList = MutableLiveData<MutableList<RelevantTypeBean>>()

    //标签配置
    val configList = MutableLiveData<List<ConfigBean>>()

    //全部类型
    val casePunishmentAgencyList =
        MutableLiveData<ArrayList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem>>()

    //处罚方式
    val punishMethods = MutableLiveData<List<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>>()

    //获取标签配置失败
    val casePunishmentAgencyError = MutableLiveData<Boolean>()

    //当前顶部搜索框哪个类型显示
    var caseTopSearchViewType = MutableLiveData(1)

    //是否需要显示分类
    val caseShowCategory = MutableLiveData(false)

    /**
     * These three flags control whether the title, unit and money condition views are shown; the
     * hide-condition lookups set them from codes 1, 2 and 3 respectively.
     */
    val isContainTitleConditionView = MutableLiveData(false)
    val isContainUnit = MutableLiveData(false)
    val isContainMoneyConditionView = MutableLiveData(false)

    //  从组织机构选择跳过来的查询组织机构
    val queryUnitList = MutableLiveData<QueryOrganizationRootBean>()

    //从法规选择跳过来的查询法规列表
    val queryStatuteList = MutableLiveData<QueryStatuteRootBean>()

    //查询法规下是否具有款项目数据
    val paragraphList = MutableLiveData<StatuteParagraphRootBean>()

    // 所有处罚主体和单位类型
    val punishCompanyTypes = MutableLiveData<List<PunishCompanyTypeBean>>()

    /**
     * Replaced by each searchCase result before that result's aggregations are examined.
     */
    val caseBean = MutableLiveData<CaseBean>()

    //案件错误码。
    var caseCode = MutableLiveData(-1)

    var caseTagExhibitionGroup = MutableLiveData<CaseBean.Aggregations.TagExhibitionGroup>()

    var caseTagGroup = MutableLiveData<NetWorkResult<List<CaseExhibitionGroupTagDetail>>>()

    //案件搜索分类指到单个处罚方式
    var searchPunishMethodGroup =
        MutableLiveData<List<CaseBean.Aggregations.PunishMethodGroup.Bucket>>()

    /**
     * Starts true; searchCase emits whether the grouping view should show, and setHideGroupView
     * emits false.
     */
    private val _caseGroupStateFlow = MutableStateFlow(true)
    val caseGroupStateFlow: MutableStateFlow<Boolean> = _caseGroupStateFlow

    //案件搜索分类类型：1 标签分类，2 处罚事由分类
    var caseGroupState = MutableLiveData<String>("1")

    //法规具体条款detail
    val statuteInfo = MutableLiveData<StatuteInfoBean>()

    //查询搜索建议
    var recommendList = MutableLiveData<List<RecommendBean>>()

    /**
     * Stores the repository's membership info into userVIP, which stays null until this completes.
     */
    fun getUserVIP_2() {
        launch(
            {
                userVIP.value = caseRepository.getUserVIP()
            },
        )
    }

    fun setOrganizationText(text: String) {
        _caseOrganizationText.value = text
    }

    fun setBasisText(text: String) {
        _basisText.value = text
    }

    fun setBasisSubText(text: String) {
        _basisSubText.value = text
    }

    fun setTabPosition(position: Int) {
        tabPosition.value = position
    }

    fun getCaseTag() {
        launch(
            {
                caseTagBean.value = caseRepository.getCaseTag()
            },
        )
    }

    /**
     * Passes this view model to loadCaseExhibitionGroupTag so that helper can write its results
     * back into this instance; searchCase calls this when the tag grouping has buckets.
     */
    fun getCaseExhibitionGroupTag(category: CaseBean.Aggregations.TagExhibitionGroup) {
        launch({ loadCaseExhibitionGroupTag(this@CaseViewModel, category) })
    }

    //设置单个处罚主体或者处罚单位筛选的内容
    fun addCompanyTypeName(
        name: String,
        addType: Int,
    ) {
        // A selection that was never set is treated as an empty list.
        val list = selectedCompanyTypeNameList.value ?: mutableListOf()
        if (list.isEmpty()) {
            val selectList =
                mutableListOf(
                    RelevantTypeBean(
                        type = addType,
                        name = name,
                    ),
                )
            selectedCompanyTypeNameList.value = selectList
        } else {
            // A pair already present with the same name and type is not added again: adding "A"
            // with type 1 twice leaves one entry, while "A" with type 2 becomes a separate entry.
            if (!list.any { it.name == name && it.type == addType }) {
                list.add(
                    RelevantTypeBean(
                        type = addType,
                        name = name,
                    ),
                )
            }

            // The same mutable list is reassigned so that observers are notified of the in-place
            // change.
            selectedCompanyTypeNameList.value = list
        }
        // Mirrors the new selection into the checked flags on punishCompanyTypes.
        setSelectedPunishCompanyType(name, addType)
    }

    /**
     * 设置选中的处罚主体或者处罚单位
     * */
    private fun setSelectedPunishCompanyType(
        name: String,
        addType: Int,
    ) {
        // Nothing is marked unless the selection is non-empty, which addCompanyTypeName ensures
        // before calling.
        val list = selectedCompanyTypeNameList.value
        val punishCompanyList = punishCompanyTypes.value
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // Type 1 means a top-level entry matched by name; any other type searches the
                // children of entries that have children.
                if (addType == 1) {
                    if (!punishCompanyList.isNullOrEmpty()) {
                        // singleOrNull marks nothing when no entry has this name, and also when
                        // more than one entry has it.
                        punishCompanyList?.singleOrNull {
                            it.name == name
                        }
                            ?.apply {
                                isChecked = true
                            }
                    }
                } else {
                    if (!punishCompanyList.isNullOrEmpty()) {
                        punishCompanyList.forEach { punishCompanyTypeBean ->
                            if (punishCompanyTypeBean.hasChildren) {
                                val childList =
                                    punishCompanyTypeBean.children
                                childList.forEach {
                                    if (it.name == name) {
                                        it.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The same list is re-posted so observers redraw the flags changed in place.
            punishCompanyTypes.value = punishCompanyList
        }
    }

    //移除单个处罚主体或者处罚单位
    fun removeCompanyTypeName(
        name: String,
        addType: Int,
    ) {
        // The list is edited in place, so the unselect step below already sees the removal.
        val list = selectedCompanyTypeNameList.value
        list?.removeAll { it.name == name && it.type == addType }
        // That step acts only while some selection remains, so when the removed entry was the last
        // one its flag in punishCompanyTypes is left as it was;
        // removeCompanyTypeNameInSearchCondition handles that case by clearing all flags.
        setUnSelectedPunishCompanyType(name, addType)
        selectedCompanyTypeNameList.value = list
    }

    /**
     * 在条件筛选中移除单个处罚主体或者处罚单位,由于单个处罚主体可能既有一级又有二级所以再在移除的代码里追加移除全部方法
     * */
    fun removeCompanyTypeNameInSearchCondition(
        name: String,
        addType: Int,
    ) {
        val list = selectedCompanyTypeNameList.value
        list?.removeAll { it.name == name && it.type == addType }
        // Once nothing is selected, every entry and child flag is reset, not only the flag of the
        // removed name.
        if (list.isNullOrEmpty()) {
            clearSelectedPunishCompanyType()
        } else {
            setUnSelectedPunishCompanyType(name, addType)
        }
        selectedCompanyTypeNameList.value = list
    }

    //设置取消选中的处罚主体或者处罚单位
    private fun setUnSelectedPunishCompanyType(
        name: String,
        addType: Int,
    ) {
        val list = selectedCompanyTypeNameList.value
        val punishCompanyList = punishCompanyTypes.value

        if (!list.isNullOrEmpty()) {
            list.forEach {
                // For a top-level entry, both the check and its indicator image are cleared.
                if (addType == 1) {
                    if (!punishCompanyList.isNullOrEmpty()) {
                        punishCompanyList.singleOrNull {
                            it.name == name
                        }?.apply {
                            isChecked = false
                            isShowImg = false
                        }
                    }
                } else {
                    if (!punishCompanyList.isNullOrEmpty()) {
                        punishCompanyList.forEach {
                            if (it.hasChildren) {
                                val childList =
                                    it.children
                                childList.forEach {
                                    if (it.name == name) {
                                        it.isChecked = false
                                    }
                                }
                                // A parent stays checked and keeps its indicator while at least
                                // one child is still checked. For example, with children B and C
                                // checked, unchecking B leaves the parent checked, and unchecking
                                // C as well clears it.
                                if (childList.any { it.isChecked }) {
                                    it.isChecked = true
                                    it.isShowImg = true
                                } else {
                                    it.isChecked = false
                                    it.isShowImg = false
                                }
                            }
                        }
                    }
                }
            }
            punishCompanyTypes.value = punishCompanyList
        }
    }

    fun clearCompanyTypeName() {
        // The first step runs on the IO dispatcher, and its returned list is handed to the second
        // step on the main thread, where LiveData values can be set directly.
        launch({
            val companyNameList =
                withContext(Dispatchers.IO) { clearCompanyTypeNameList(this@CaseViewModel) }
            withContext(Dispatchers.Main) { clearCompanyTypeNameUpdate(this@CaseViewModel, companyNameList) }
        })
    }

    //清除所有选中的处罚主体或者处罚单位
    internal fun clearSelectedPunishCompanyType() {
        // Resets both flags on every top-level entry and isChecked on every child, then re-posts
        // the list even when it is null or empty.
        val list = punishCompanyTypes.value
        if (!list.isNullOrEmpty()) {
            list.forEach {
                it.isChecked = false
                it.isShowImg = false
                if (it.hasChildren) {
                    val childList =
                        it.children
                    childList.forEach { item -> item.isChecked = false }
                }
            }
        }
        punishCompanyTypes.value = list
    }

    //查询标签配置
    fun queryConfig() {
        launch(
            {
                // The full config list is published first; only entries whose type is "8" are then
                // parsed further.
                val queryConfigList = caseRepository.queryConfig()
                configList.value = queryConfigList
                queryConfigList.forEach {
                    if (it.type == "8") {
                        // The entry's value is a JSON string that Gson turns into a
                        // CasePunishmentAgencyBean, which is then iterated as a list of agency
                        // items.
                        val punishmentBean =
                            Gson().fromJson(it.value, CasePunishmentAgencyBean::class.java)
                        LogUtil.e(punishmentBean.toString())
                        punishmentBean?.let {
                            for (parentItem in it) {
                                val punishMethodList =
                                    ArrayList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>()
                                parentItem.punishMethods?.let { list ->
                                    if (list.isNotEmpty()) {
                                        // Each non-empty method list is run through
                                        // QueryConfigPunishMethodMapFlow and gathered by
                                        // QueryConfigPunishMethodCollector into a fresh list,
                                        // which then replaces the item's methods; null or empty
                                        // method lists are left unchanged.
                                        val task = list.asFlow()
                                        QueryConfigPunishMethodMapFlow(task)
                                            .collect(QueryConfigPunishMethodCollector(punishMethodList))
                                        parentItem.punishMethods = punishMethodList
                                    }
                                }
                            }
                        }
                        // If several entries have type "8", the one parsed last is the value that
                        // remains.
                        casePunishmentAgencyList.value = punishmentBean
                    }
                }
            },
            {
                LogUtil.e(it.toString())
                it.printStackTrace()
                // The error path only logs the failure and raises this flag, so observers of the
                // flag are the only ones who learn that loading or parsing failed.
                casePunishmentAgencyError.value = true
            },
        )
    }

    //判断案件顶部搜索框显示哪个类型
    fun setCaseTopSearchViewType(showType: Int) {
        // Maps the requested type onto two search box layouts: 3 gives 2, while 1, 2 and any other
        // value give 1.
        caseTopSearchViewType.value =
            when (showType) {
                1 -> {
                    1
                }

                2 -> {
                    1
                }

                3 -> {
                    2
                }

                else -> {
                    1
                }
            }
    }

    //根据处罚主体查询处罚方式
    fun getPunishMethods(category: String?) {
        // Filtering runs on IO in punishMethodRemoveNoData, and punishMethodsUpdate publishes the
        // result on the main thread.
        launch({
            val list =
                withContext(Dispatchers.IO) { punishMethodRemoveNoData(category) }
            withContext(Dispatchers.Main) { punishMethodsUpdate(list, this@CaseViewModel) }
        })
    }

    //是否需要显示分类
    fun isShowCategory(category: String?) {
        // The agency item for the category is looked up on IO, and the decision is applied on the
        // main thread by applyShowCategory.
        launch({
            val list =
                withContext(Dispatchers.IO) { findAgencyBeanItemForCategory(category) }
            withContext(Dispatchers.Main) { applyShowCategory(list) }
        })
    }

    //是否隐藏条件view
    fun isNeedHideConditionView(category: String?) {
        // Same two-step pattern: the item is found on IO, and the three condition-view flags are
        // applied on the main thread.
        launch({
            val itemData =
                withContext(Dispatchers.IO) { findAgencyBeanItemForHide(category) }
            withContext(Dispatchers.Main) { applyNeedHideConditionViews(itemData) }
        })
    }

    //判断子分类是否需要选中的子项是否需要隐藏条件布局
    fun isChildNeedHideConditionView(
        category: String?,
        name: String,
    ) {
        // Looks up the parent by category; if there is no unique match, none of the three flags
        // change.
        val parentItem =
            casePunishmentAgencyList.value?.singleOrNull {
                it.category == category
            }
        parentItem?.let { bigCategory ->
            val childItem =
                bigCategory.subCategory.singleOrNull {
                    it.name == name
                }
            // A child's own hide list takes precedence, and the parent's list is used when the
            // child is not uniquely found or has no list. For example, a list of [1, 3] hides the
            // title and money views but shows the unit view.
            childItem?.needHideCondition?.let {
                isContainTitleConditionView.value = !(it.contains(1))
                isContainUnit.value = !(it.contains(2))
                isContainMoneyConditionView.value = !(it.contains(3))
            } ?: run {
                bigCategory.needHideCondition.let {
                    isContainTitleConditionView.value = !(it.contains(1))
                    isContainUnit.value = !(it.contains(2))
                    isContainMoneyConditionView.value = !(it.contains(3))
                }
            }
        }
    }

    //获取某个处罚主体的二级类型
    fun getPunishmentSubCategory(name: String): List<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.SubCategory> {
        // Returns an empty list when the config is not loaded or when no single item has this
        // name.
        val parentItem =
            casePunishmentAgencyList.value?.singleOrNull {
                it.name == name
            }
        parentItem?.let {
            return it.subCategory
        }
        return emptyList()
    }

    //获取某个处罚主体的二级类型的datatype
    fun getPunishmentSubCategoryDataType(name: String): Int? {
        val parentItem =
            casePunishmentAgencyList.value?.singleOrNull {
                it.name == name
            }
        // Returns null under the same conditions: config not loaded, or no uniquely named item.
        parentItem?.let {
            return it.dataType
        }
        return null
    }

    fun queryUnitList(
        name: String = "",
        category: String?,
    ) {
        launch({
            val list = caseRepository.queryOrganization(name, category)
            // The query text travels with the result in searchContent.
            queryUnitList.value =
                QueryOrganizationRootBean(
                    searchContent = name,
                    result = list,
                )
        })
    }

    fun queryStatute(
        name: String,
        category: String?,
    ) {
        launch({
            // The repository's result is copied into a mutable list and wrapped together with the
            // query text.
            val list = caseRepository.queryStatute(name, category)
            queryStatuteList.value =
                QueryStatuteRootBean(
                    searchContent = name,
                    result = list.toMutableList(),
                )
        })
    }

    fun queryStatuteParagraph(
        statuteId: String,
        statuteName: String,
    ) {
        launch({
            // The paragraphs are wrapped with the statute name as searchContent, not the id.
            val list = caseRepository.queryStatuteParagraph(statuteId, statuteName)
            paragraphList.value =
                StatuteParagraphRootBean(
                    searchContent = statuteName,
                    result = list,
                )
        })
    }

    //请求全部处罚主体
    fun queryPunishAllCompany() {
        launch({
            // Only the first returned element's types are used, and each plain type name becomes a
            // childless, unchecked entry.
            val allList = ArrayList<PunishCompanyTypeBean>()
            val queryPunishCompanyList = caseRepository.queryPunishAllCompany()
            if (queryPunishCompanyList[0].types.isNotEmpty()) {
                queryPunishCompanyList[0].types.forEach {
                    // Entries from this path have no children and id -1.
                    allList.add(PunishCompanyTypeBean(children = listOf(), isChecked = false, id = -1, name = it, hasChildren = false))
                }
            }
            punishCompanyTypes.value = allList
        })
    }

    //点击条件筛选时获取处罚主体！！
    fun punishCompanyTypes(category: Int) {
        launch(
            {
                val companyType = caseRepository.punishCompanyTypes(category)
                val flowData = companyType.asFlow()
                // The mapped list replaces punishCompanyTypes only when it is non-empty; otherwise
                // the whole-company list is requested instead, which starts its own coroutine.
                val list = PunishCompanyTypesMapFlow(flowData).toList()
                if (list.isNotEmpty()) {
                    punishCompanyTypes.value = list.toMutableList()
                    LogUtil.e(companyType.toString())
                } else {
                    queryPunishAllCompany()
                }
            },
        )
    }

    /**
     * Emitting happens inside a coroutine because emit on a shared or state flow is a suspending
     * call.
     */
    fun setHideGroupView() {
        launch({
            _caseGroupStateFlow.emit(false)
        })
    }

    fun searchCase(
        params: java.util.HashMap<String, Any?>,
        dataType: Int = 1 //默认常规数据
    ) {
        launch(
            {
                // The use case sends any dataType other than 1 to the full-data search. If it
                // throws, the error block below handles it.
                caseBean.value = getPunishmentListUseCase.invoke(PunishmentListRequestBean(params, dataType)).caseBean

                // A result without aggregations leaves the grouping state as it was.
                caseBean.value?.aggregations?.let {
                    when {
                        // Tag grouping wins when both groupings have buckets. It always shows the
                        // group view, marks state "1" and then loads the tag details through
                        // getCaseExhibitionGroupTag.
                        it.tagExhibitionGroup != null && !it.tagExhibitionGroup!!.buckets.isNullOrEmpty() -> { // 标签分类
                            _caseGroupStateFlow.emit(true)
                            caseGroupState.value = "1"
                            caseTagExhibitionGroup.value = it.tagExhibitionGroup!!
                            getCaseExhibitionGroupTag(it.tagExhibitionGroup!!)
                        }

                        it.tagGroup != null && !it.tagGroup!!.buckets.isNullOrEmpty() -> { // 处罚事由分类
                            // The reason grouping is shown only when the request params hold a
                            // non-null value under the "category" key.
                            _caseGroupStateFlow.emit(params["category"] != null)
                            caseGroupState.value = "2"
                            // Buckets are processed in searchCaseTagGroupFlow on IO and collected
                            // by SearchCaseTagGroupCollector, which receives this view model to
                            // write into.
                            searchCaseTagGroupFlow(it)
                                .flowOn(Dispatchers.IO)
                                .collect(SearchCaseTagGroupCollector(this@CaseViewModel))
                        }

                        else -> { // 没有分类，只有搜索结果
                            _caseGroupStateFlow.emit(false)
                        }
                    }
                }
            },
            {
                if (it is ApiException) { //自定义异常
                    // Only these two codes are stored in caseCode, but every error, of any type,
                    // still shows its message as a toast.
                    if (5063 == it.code || -50000 == it.code) {
                        caseCode.value = it.code
                    }
                }
                ToastUtil.show(it.message ?: "")
            },
            isShowDialog = false,
        )
    }

    //为处罚事由分组添加“全部”选项
    private fun addAllData(tagGroup: CaseBean.Aggregations.TagGroup) {
        tagGroup.buckets?.let { bucketsList ->

            val bucketsTagKeyList = ArrayList<CaseBean.Aggregations.TagGroup.Bucket>()
            bucketsList.forEachIndexed { index, bucket ->
                if (index == 0) {
                    bucketsTagKeyList.add(CaseBean.Aggregations.TagGroup.Bucket(doc_count = 0, groupName = "全部", key = 0F, emptyList(), false))

                    val newList = ArrayList<CaseExhibitionGroupChildTag>()
                    bucket.subTagList?.forEachIndexed { i, tag ->
                        if (i == 0) {
                            newList.add(CaseExhibitionGroupChildTag(alias = "", casusNum = 0, tagId = -1, tagName = "全部", isChecked = false))
                            newList.add(
                                CaseExhibitionGroupChildTag(
                                    alias = tag.alias,
                                    casusNum = tag.casusNum,
                                    tagId = tag.tagId,
                                    tagName = tag.tagName,
                                    isChecked = false,
                                ),
                            )
                        } else {
                            newList.add(
                                CaseExhibitionGroupChildTag(
                                    alias = tag.alias,
                                    casusNum = tag.casusNum,
                                    tagId = tag.tagId,
                                    tagName = tag.tagName,
                                    isChecked = false,
                                ),
                            )
                        }
                    }
                    bucketsTagKeyList.add(bucket)
                } else {
                    bucketsTagKeyList.add(bucket)
                }
            }
        }
    }

    /**
     * Publishes the data() of the returned bean to statuteInfo; both ids may be null and are
     * passed through as given.
     */
    fun queryStatutePartInfo(
        statuteId: String?,
        paragraphId: Int?,
    ) {
        launch({
            val statutePartInfoBean = caseRepository.queryStatutePartInfo(statuteId, paragraphId)
            statuteInfo.value = statutePartInfoBean.data()
        })
    }

    /**
     * Failures go to a QueryRecommendErrorHandler instance instead of an inline error block.
     */
    fun queryRecommend(recommendType: Int) {
        launch(
            {
                recommendList.value = caseRepository.queryRecommend(recommendType)
            }, QueryRecommendErrorHandler(),
        )
    }
}
