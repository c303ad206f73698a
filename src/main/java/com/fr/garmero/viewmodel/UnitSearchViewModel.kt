/*
 * Backs a screen for searching and picking organizations ("units"). Lists come from
 * StatuteRepository and are published through LiveData, with some long official names shortened
 * first. The selection lives in addUnit, selectedOrgList and commonSelectedOrgList, and search
 * results take their isSelected flag from addUnit. All loading and list changes run in coroutines
 * started through the base class's launch, and LiveData values are assigned on the main context.
 */
package com.fr.garmero.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.home.statute.search.StatuteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class UnitSearchViewModel: BaseViewModel() {

    /**
     * The repository is created on first use.
     */
    private val repository by lazy{
        StatuteRepository()
    }

    private val _unitText = MutableLiveData<String>()
    var unitText: LiveData<String> = _unitText

    /**
     * Holds the list currently shown: common units, name search results or dynamic query results.
     * Each loader replaces it as a whole.
     */
    var orgList = MutableLiveData<List<Organization>>()

    /**
     * Search results are checked against this list to set isSelected. searchOrganization matches
     * by organizationId, and queryDynamicOrganization matches by name.
     */
    var addUnit = MutableLiveData<List<Organization>>()

    /**
     * Only incrementCounter writes this state.
     */
    private val _counterState = mutableStateOf(0)
    val counterState: MutableState<Int> = _counterState


    var selectCount = MutableLiveData<Int>()

    var commonOrgList = MutableLiveData<List<Organization>>() //常用单位标签列表
    var commonSelectedOrgList = MutableLiveData<MutableList<Organization>>()   //常用单位已选标签列表
    var selectedOrgList = MutableLiveData<MutableList<Organization>>() //全部已选标签列表
    /**
     * Built with the default replay of zero, so a collector sees only values emitted after it
     * subscribes.
     */
    private val _selectedOrgListFlow = MutableSharedFlow<List<Organization>>()
    val selectedOrgListFlow get() = _selectedOrgListFlow
    var isDefaultUnitView = MutableLiveData<Boolean>() //是否是默认视图


    init {
        _unitText.value = ""
        launch(
            block = {
                orgList.value = repository.queryCommonUnitOrganization().map {
                    // The same short-name table appears in getCommonOrganization and, on plain
                    // strings, in queryDynamicOrganization, so a change must be made in all three.
                    // Names not in the table pass through unchanged, and the entry with id 1185 is
                    // then dropped.
                    when(it.name){
                        "中国证券监督管理委员会" -> it.copy(name = "证监会")
                        "中国人民银行" -> it.copy(name = "人民银行")
                        "商务部" -> it.copy(name = "商务部")
                        "财政部" -> it.copy(name = "财政部")
                        "国家发展和改革委员会" -> it.copy(name = "发改委")
                        "国家金融监督管理总局" -> it.copy(name = "金管总局")
                        "国家外汇管理局" -> it.copy(name = "外管局")
                        else -> it
                    }
                }.filter { it.organizationId != 1185 }.toMutableList()
            }
        )

        isDefaultUnitView.value = true

    }
    fun setUnit(text: String) {
        _unitText.value = text
    }

    fun incrementCounter(){
        XLog.e("viewmodel")
        XLog.e(addUnit.value)

        // Sets the counter to the size of addUnit instead of adding one. For example, three added
        // units give 3, and a null list gives 0.
        _counterState.value = addUnit.value?.size?:0
        XLog.e("viewmodel ------" + counterState.value)
    }


    fun setAddUnit(data: List<Organization>){
        // Waits 200 ms before publishing, so a search that finishes within that window still
        // compares against the previous addUnit.
        launch(
            block = {
                delay(200)
                addUnit.value = data
            },
            {}
        )
    }


    //查找拓展单位类型
    fun searchOrganization(name:String){
        launch(
            block = {
                if (name.isEmpty()){
                    // An empty query reloads the common units, which also overwrites orgList.
                    getCommonOrganization()
                    return@launch
                }
                val data = repository.searchOrganization(name)
                XLog.e("searchOrganization:$data")

                if (!data.isNullOrEmpty()){
                    orgList.value = data.map {
                        // The "== true" check turns a null addUnit into false.
                        val isSelected = addUnit.value?.any { org -> org.organizationId == it.organizationId } == true
                        it.copy(isSelected = isSelected)
                    }.toMutableList()
                }else{
                    // A null or empty result clears the shown list instead of keeping the old
                    // results.
                    orgList.value = arrayListOf()
                }
            },
            {}
        )
    }

    //查找拓展单位类型
    fun queryDynamicOrganization(name: String, typeList: List<Int>?){
        launch(
            block = {
                val params = HashMap<String, Any?>().apply {
                    put("name", name)
                    put("number", 100)
                    put("typeList", typeList)
                }
                orgList.value = repository.queryOrganizations(params.toRequestBody()).map {
                    // The repository returns bare names here. They are shortened before the
                    // selection check, so addUnit entries must carry the short names to match.
                    when(it){
                        "中国证券监督管理委员会" -> "证监会"
                        "中国人民银行" -> "人民银行"
                        "商务部" -> "商务部"
                        "财政部" -> "财政部"
                        "国家发展和改革委员会" -> "发改委"
                        "国家金融监督管理总局" -> "金管总局"
                        "国家外汇管理局" -> "外管局"
                        else -> it
                    }
                }.map {
                    // These results have no server id, so the hash of the shown name stands in as
                    // organizationId. The same name always gives the same id, and different names
                    // can collide.
                    val hashCode = it.hashCode()
                    val isSelected = addUnit.value?.any { org -> org.name == it } == true
                    Organization(name = it, organizationId = hashCode, isSelected = isSelected)
                }.toMutableList()
            }
        )
    }

    /**
     * Stores the result in commonOrgList and shows the same list through orgList.
     */
    fun getCommonOrganization(){
        launch(
            block = {
                commonOrgList.value = repository.queryCommonUnitOrganization().map {
                    when(it.name){
                        "中国证券监督管理委员会" -> it.copy(name = "证监会")
                        "中国人民银行" -> it.copy(name = "人民银行")
                        "商务部" -> it.copy(name = "商务部")
                        "财政部" -> it.copy(name = "财政部")
                        "国家发展和改革委员会" -> it.copy(name = "发改委")
                        "国家金融监督管理总局" -> it.copy(name = "金管总局")
                        "国家外汇管理局" -> it.copy(name = "外管局")
                        else -> it
                    }
                }.filter { it.organizationId != 1185 }.toMutableList()
                orgList.value = commonOrgList.value
            },
            {}
        )
    }


    /**
     * When selectedOrgList already holds a list, selectList is that same object, so the add below
     * changes it in place. If org is already in commonSelectedOrgList, the coroutine returns
     * before either LiveData is reassigned, and observers get no new value.
     */
    fun setAddSelectOrgList(org: Organization){
        launch(
            block = {
                val selectList = selectedOrgList.value?:ArrayList()

                if (selectList.any { it.organizationId == org.organizationId }.not()) {
                    selectList.add(org)
                }
                if (commonSelectedOrgList.value?.any { it.organizationId == org.organizationId } == true) return@launch

                val commonSelectListAsync = withContext(Dispatchers.IO){
                    (commonSelectedOrgList.value ?: ArrayList()).toMutableList().apply { add(org) }
                }

                withContext(Dispatchers.Main){
                    // commonSelectedOrgList gets a new list object and is never changed in place,
                    // which lets observers see a changed reference.
                    commonSelectedOrgList.value = commonSelectListAsync
                    selectedOrgList.value = selectList
                }
            }
        )
    }

    /**
     * Rebuilds the selection from tag names. Each common org is copied with isSelected set when
     * its name is in tags, and selectedOrgList keeps only orgs whose name appears in tags. Empty
     * tags clear selectedOrgList and unmark every common org.
     */
    fun setAddSelectOrgList(tags: List<String> = ArrayList()) {
        launch(
            block = {
                val selectedTagList = ArrayList<Organization>()
                val commonTagList = ArrayList<Organization>()

                withContext(Dispatchers.IO){
                    commonOrgList.value?.forEach { organization ->
                        commonTagList.add(organization.copy(isSelected = tags.any { it == organization.name }))
                    }

                    selectedOrgList.value?.forEach { organization ->
                        tags.forEach {
                            // An org is added once for each matching tag, so tags ["A","A"] add an
                            // org named A twice.
                            if (it == organization.name){
                                selectedTagList.add(organization)
                            }
                        }
                    }
                }

                withContext(Dispatchers.Main){
                    selectedOrgList.value = selectedTagList
                    commonOrgList.value = commonTagList
                }

            }
        )
    }

    /**
     * Removes the first entry with the same organizationId from a copy of commonSelectedOrgList.
     * selectedOrgList is left unchanged, and an id that isn't found does nothing.
     */
    fun setRemoveSelectOrgList(org: Organization){
        launch(
            block = {
                val list = (commonSelectedOrgList.value?:ArrayList()).toMutableList()

                val index  = list.indexOfFirst {
                    it.organizationId == org.organizationId
                }

                if (index == -1) return@launch

                withContext(Dispatchers.IO) {
                    list.removeAt(index)
                }

                withContext(Dispatchers.Main){
                    commonSelectedOrgList.value = list
                }
            }
        )
    }

    fun clearSelectOrgList(){
        launch(
            block = {
                withContext(Dispatchers.Main){
                    // Clears only the common selection. selectedOrgList keeps its entries.
                    commonSelectedOrgList.value = mutableListOf()
                }
            }
        )
    }

    fun setDefault(isDefault: Boolean){
        launch(
            block = {
                withContext(Dispatchers.Main){
                    // Tells observers whether the default unit view is active.
                    isDefaultUnitView.value = isDefault
                }
            }
        )
    }

    //按名称查找单位
    fun getSearchOrganization(name: String) = flow { emit(repository.searchOrganization(name)) }
}
