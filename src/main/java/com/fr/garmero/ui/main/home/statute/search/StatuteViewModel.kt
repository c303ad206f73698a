/*
 * Holds the UI state of a statute search screen and starts the network calls behind it. Most fetch
 * methods run a repository call through BaseViewModel's launch and publish the result into a
 * LiveData field that the screen observes. The plain search and advanced search cancel each
 * other's running job, and the full search and full advanced search do the same, so only the
 * newest request of each pair can deliver. The search variants share statuteCode to report
 * ApiException code 5063. Three StateFlows hold the selected tab, the organization text and a
 * reset flag, and each is set on Dispatchers.Main.
 */
package com.fr.garmero.ui.main.home.statute.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConditionBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.data.bean.DynamicClassifyBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RecommendBean
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.data.http.ApiException
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class StatuteViewModel : BaseViewModel() {

    /**
     * The repository is created on first use and then shared by every call in this ViewModel.
     */
    internal val repository by lazy {
        StatuteRepository()
    }

    /**
     * This starts as an empty string and is exposed read-only as text. setUnit assigns value
     * directly, so it must be called on the main thread.
     */
    private val _unitText = MutableLiveData("")
    val text: LiveData<String> = _unitText

    fun setUnit(text: String) {
        _unitText.value = text
    }

    /**
     * This stays null until getVersion's launched call returns.
     */
    var versionBean = MutableLiveData<VersionBean?>(null)
    fun getVersion(type: Int) {
        launch({
            versionBean.value = repository.getVersion(type)
        })
    }

    var user: MutableLiveData<UserBean?> = MutableLiveData(null)
    /**
     * getUserData runs on Dispatchers.IO. The userId is written to SpUtil under "USER_ID" before
     * user is updated, so the id is already stored when observers are notified.
     */
    fun getUser() {
        launch({
            val bean = withContext(Dispatchers.IO) {
                getUserData()
            }
            SpUtil.setInt("USER_ID", bean.userId)
            user.value = bean
        })
    }

    var userVIP = MutableLiveData<UserVIP?>(null)
    fun getUserVIP() {
        launch({
            userVIP.value = repository.getUserVIP()
        })
    }

    /**
     * These job handles let each search start cancel the request it replaces. search and searchBy
     * clear each other's job, and fullSearch and fullSearchBy clear each other's.
     */
    private var searchJob: Job? = null
    private var fullSearchJob: Job? = null
    private var searchByJob: Job? = null
    private var fullSearchByJob: Job? = null

    var statuteGroupBean = MutableLiveData<StatuteGroupBean>()

    /**
     * <p></> 高级检索，搜全部
     * @param params
     */
    fun searchBy(params: HashMap<String, Any?>) {
        // Any pending plain search is cancelled as well, so its result cannot arrive after this
        // advanced search has started.
        if (searchJob != null) {
            searchJob?.cancelJob()
            searchJob = null
        }
        if (searchByJob != null) {
            searchByJob?.cancelJob()
            searchByJob = null
        }

        // The error lambda is empty, so a failed advanced search publishes nothing and
        // statuteGroupBean keeps its last value.
        searchByJob = launch(
            { statuteGroupBean.value = repository.searchBy(params.toRequestBody()) },
            { },
        )
    }

    var statuteBean = MutableLiveData<StatuteBean?>()
    var contentStr = MutableLiveData<String>()
    var searchErrorResult = MutableLiveData<Exception>()
    /**
     * This holds -1 until a search fails with ApiException code 5063, which is then written here.
     */
    var statuteCode = MutableLiveData(-1)
    /**
     * This has no initial value, so observers get nothing until it is set.
     */
    val isCompleteReferenceNo = MutableLiveData<Boolean>()

    fun search(
        params: HashMap<String, Any?>,
        isConditionOnlyReferenceNo: Boolean = false,
        referenceNo: String = ""
    ) {
        // The advanced search job is cancelled first, so a slower advanced result cannot overwrite
        // this search.
        if (searchByJob != null) {
            searchByJob?.cancelJob()
            searchByJob = null
        }
        if (searchJob != null) {
            searchJob?.cancelJob()
            searchJob = null
        }

        searchJob = launch(
            block = {
                // The reference number is checked first (Api.isCompleteReferenceNo), so an
                // observer of the bean already sees the matching flag; few hits retry with the
                // content split into words.
                searchCoroutine(isConditionOnlyReferenceNo, referenceNo, params)
            },
            error = { e ->
                if (e is ApiException) {
                    // Only two API codes are handled. For example, code 5063 sets statuteCode to
                    // 5063, -50000 clears statuteBean to null, and any other ApiException code
                    // publishes nothing. Non-API exceptions go to searchErrorResult.
                    when (e.code) {
                        5063 -> statuteCode.value = e.code
                        -50000 -> statuteBean.value = null
                    }
                } else {
                    searchErrorResult.value = e
                }
            },
            isShowDialog = false
        )
    }

    var orgList = MutableLiveData<List<Organization>>()
    fun searchOrganization(name: String) {
        launch({
            orgList.value = repository.searchOrganization(name)
        }, { })
    }

    var recordList = MutableLiveData<SearchRecordBean>()
    fun querySearchRecord(pageIndex: Int, pageSize: Int) {
        launch({
            recordList.value = repository.querySearchRecord(pageIndex, pageSize)
        }, { })
    }

    var addCode = MutableLiveData<Int>()
    fun addSearchRecord(name: String, params: HashMap<String, Any?>) {
        // The request body carries the record name, the search params serialized to JSON by Gson,
        // and sourceType 2. Gson's default settings drop map entries whose value is null, so {"a":
        // null, "b": 1} is stored as {"b":1}.
        val map = HashMap<String, Any>()
        map["name"] = name
        map["content"] = Gson().toJson(params)
        map["sourceType"] = 2
        launch({
            val response = repository.addSearchRecord(map.toRequestBody())
            // addCode receives the response's code() rather than a parsed body.
            addCode.value = response.code()
        })
    }

    /**
     * This holds -1 until a delete call reports the response's code().
     */
    var deleteCode = MutableLiveData(-1)
    fun deleteSearchRecord(id: String) {
        launch({
            val response = repository.deleteSearchRecord(id)
            deleteCode.value = response.code()
        }, { })
    }

    var searchCondition = MutableLiveData<ConditionBean>()

    var recommendList = MutableLiveData<List<RecommendBean>>()

    fun queryRecommend(recommendType : Int){
        launch({
            recommendList.value = repository.queryRecommend(recommendType)
        }, { })
    }

    /**
     * searchNew cancels only its own previous run and leaves the other search jobs untouched.
     */
    private var searchNewJob: Job? = null

    var searchNewsBean = MutableLiveData<StatuteBean>()

    fun searchNew(
        params: HashMap<String, Any?>,
        isConditionOnlyReferenceNo: Boolean = false,
        referenceNo: String = ""
    ) {
        if (searchNewJob != null) {
            searchNewJob?.cancelJob()
            searchNewJob = null
        }
        searchNewJob = launch(
            block = {
                searchNewCoroutine(isConditionOnlyReferenceNo, referenceNo, params)
            },
            error = { e ->
                if (e is ApiException) {
                    // Only code 5063 is reported. Other API failures and non-API exceptions are
                    // dropped silently, unlike in search.
                    when (e.code) {
                        5063 -> statuteCode.value = e.code
                    }
                }
            })
    }

    /**
     * fullSearchBy fills this field with a StatuteBean, whereas searchBy fills statuteGroupBean
     * with a StatuteGroupBean.
     */
    var fullStatuteGroupBean = MutableLiveData<StatuteBean>()

    /**
     * <p></> 高级检索（新），搜全部
     * @param params
     */
    fun fullSearchBy(params: HashMap<String, Any?>) {
        if (fullSearchJob != null) {
            fullSearchJob?.cancelJob()
            fullSearchJob = null
        }
        if (fullSearchByJob != null) {
            fullSearchByJob?.cancelJob()
            fullSearchByJob = null
        }

        fullSearchByJob = launch(
            { fullStatuteGroupBean.value = repository.fullSearch(params.toRequestBody()) },
            { },
        )
    }

    var fullStatuteBean = MutableLiveData<StatuteBean>()

    fun fullSearch(
        params: HashMap<String, Any?>,
        isConditionOnlyReferenceNo: Boolean = false,
        referenceNo: String = ""
    ) {
        if (fullSearchByJob != null) {
            fullSearchByJob?.cancelJob()
            fullSearchByJob = null
        }
        if (fullSearchJob != null) {
            fullSearchJob?.cancelJob()
            fullSearchJob = null
        }

        fullSearchJob = launch(
            block = {
                runFullSearch(isConditionOnlyReferenceNo, referenceNo, params)
            },
            error = { e ->
                if (e is ApiException) {
                    when (e.code) {
                        // As in searchNew, only code 5063 reaches statuteCode, and every other
                        // error is ignored.
                        5063 -> statuteCode.value = e.code
                    }
                }
            })
    }

    val configList = MutableLiveData<List<ConfigBean>>()

    fun queryConfig() {
        launch({
            configList.value = repository.queryConfig()
        })
    }

    val dynamicClassifyTagList = MutableLiveData<List<DynamicClassifyBean>>()

    fun dynamicClassifyTag() {
        launch({
            dynamicClassifyTagList.value = repository.dynamicClassifyTag()
        })
    }

    /**
     * The tab selection starts at an item labelled "全部" with a null second field. The getter
     * returns the mutable type, so callers can also write to it directly.
     */
    private val _dynamicSelectedTabStateFlow =
        MutableStateFlow<DynamicClassConfigBean.DynamicClassConfigBeanItem>(
            DynamicClassConfigBean.DynamicClassConfigBeanItem(
                "全部", null
            )
        )
    val dynamicSelectedTabStateFlow: MutableStateFlow<DynamicClassConfigBean.DynamicClassConfigBeanItem>
        get() = _dynamicSelectedTabStateFlow

    /**
     * The new value is assigned later inside a launched coroutine on Dispatchers.Main, so reading
     * the flow right after this call can still return the old item.
     */
    fun setDynamicSelectedTab(item: DynamicClassConfigBean.DynamicClassConfigBeanItem) {
        launch({
            withContext(Dispatchers.Main) {
                _dynamicSelectedTabStateFlow.value = item
            }
        })
    }

    private val _organizationStrStateFlow = MutableStateFlow("")
    val organizationStrStateFlow: MutableStateFlow<String>
        get() = _organizationStrStateFlow

    /**
     * StateFlow skips values equal to the current one, so passing the same string twice in a row
     * notifies collectors only once.
     */
    fun setOrganizationStr(selectedStrTag: String) {
        launch({
            withContext(Dispatchers.Main) {
                _organizationStrStateFlow.value = selectedStrTag
            }
        })
    }

    private val _orgUnitResetStateFlow = MutableStateFlow(false)
    val orgUnitResetStateFlow: MutableStateFlow<Boolean>
        get() = _orgUnitResetStateFlow

    /**
     * Because equal values are conflated, calling setOrgUnitReset(true) twice emits once. To
     * signal a second reset, the flag has to be set back to false in between.
     */
    fun setOrgUnitReset(isReset: Boolean) {
        launch({
            withContext(Dispatchers.Main) {
                _orgUnitResetStateFlow.value = isReset
            }
        })
    }
}
