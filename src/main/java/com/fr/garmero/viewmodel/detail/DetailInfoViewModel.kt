/*
 * Holds the state a detail screen reads for laws, dynamic items, articles and cases, and loads it
 * through repositories and loader helpers. The query methods choose a type tag ("Law", "Dynamic",
 * "FullLaw" or "Article") and pass it to getBasicInfo, which runs BasicInfoLoader with this view
 * model. Results are published on StateFlow, SharedFlow and LiveData fields for the screen to
 * collect or observe. Checking, adding and deleting favorites all write to the shared
 * checkDetailFavorites, favoriteId, responseId and deleteFavorites fields. Each launch call takes
 * a work block and a failure block, and most failure blocks only log through Timber.
 */
package com.fr.garmero.viewmodel.detail

import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.repository.DetailRepository
import com.fr.garmero.ui.main.home.cases.search.CaseRepository
import com.fr.garmero.ui.main.home.detail.DetailRepository as HomeDetailRepository
import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCase
import com.yechaoa.yutilskt.ToastUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

@HiltViewModel
class DetailInfoViewModel @Inject constructor(internal val getUserDownLoadPermissionUseCase: GetUserDownLoadPermissionUseCase) :
    BaseViewModel() {


    /**
     * Built lazily, on first access rather than when the view model is constructed.
     */
    internal val repository by lazy {
        DetailRepository()
    }

    internal val caseRepository by lazy {
        CaseRepository()
    }

    private val homeDetailRepository by lazy {
        HomeDetailRepository()
    }

    /**
     * Starts with an empty BasicInfoBean, so a collector gets a value at once. Being a StateFlow,
     * it skips any emission equal to the current value.
     */
    var basicInfoList: MutableStateFlow<BasicInfoBean> =
        MutableStateFlow(BasicInfoBean())
    /**
     * Has no replay and no buffer, so emit suspends until collectors take the value, and a value
     * emitted while nothing collects is lost.
     */
    var dynamicBasicInfoList: MutableSharedFlow<DynamicBasicInfoBean> =
        MutableSharedFlow()


    var isAllowDownload = MutableLiveData<Boolean>()

    /**
     * The mutable flow is internal and the public caseInfoFlow is a read-only view of it. The same
     * pattern is used for caseClassFlow.
     */
    internal val _caseInfoFlow = MutableSharedFlow<CaseInfoBean>()
    val caseInfoFlow: SharedFlow<CaseInfoBean> = _caseInfoFlow.asSharedFlow()

    internal val _caseClassFlow = MutableSharedFlow<List<CaseClassBean>>()
    val caseClassFlow: SharedFlow<List<CaseClassBean>> = _caseClassFlow.asSharedFlow()

    internal val _casePreviewFlow = MutableStateFlow("")
    /**
     * Typed as MutableStateFlow and set to the same instance, so code outside the class can also
     * write the preview. It starts as an empty string.
     */
    val casePreviewFlow: MutableStateFlow<String> = _casePreviewFlow


    var regulations = MutableLiveData<List<RegulationMenuBean>>()

    /**
     * Starts as an empty list until queryRegulationLaw emits.
     */
    var relevantLawList: MutableStateFlow<List<RelevantLawBean>> =
        MutableStateFlow(ArrayList())


    var checkDetailFavorites = MutableLiveData<Boolean>()
    val responseId = MutableLiveData<Int>()
    val favoriteId = MutableLiveData<Int>()

    var deleteFavorites= MutableLiveData<Int>()


    var paragraphId = MutableLiveData<Int>()
    var selectParagraph = MutableLiveData<Int>()



    //查询基本信息
    suspend fun queryBasicInfo(infoId: String, fromFocus: Boolean = false) =
        getBasicInfo("Law", infoId, fromFocus)

    suspend fun queryDynamicBasicInfo(infoId: String, fromFocus: Boolean = false) =
        getBasicInfo("Dynamic", infoId, fromFocus)

    suspend fun queryFullBasicInfo(infoId: String, fromFocus: Boolean = false) =
        getBasicInfo("FullLaw", infoId, fromFocus)

    fun queryArticleDetailInfo(infoId: String, fromFocus: Boolean = false) =
        getBasicInfo("Article", infoId, fromFocus)


    /**
     * The loader is built and invoked right away, without the launch wrapper. The type defaults to
     * 1.
     */
    fun getCaseInfo(caseId: String, type: Int = 1, fromFocus: Boolean = false) =
        CaseInfoLoader(type, this, caseId, fromFocus)()


    //查询基本信息
    internal fun getBasicInfo(type: String, infoId: String, fromFocus: Boolean = false) {
        // Any exception from the loader goes to BasicInfoErrorLogger instead of reaching the
        // caller.
        launch({
            //查询基本信息及下载权限，按返回的数据类型分发
            BasicInfoLoader(infoId, type, fromFocus, this@DetailInfoViewModel)()
        }, {
            BasicInfoErrorLogger()(it)
        })
    }


    //获取受限级别的id集合
    private suspend fun getRestrictedLevelList() =
        ArrayList<String>().apply {
            // this@apply is the new list, so loadRestrictedLevels adds to the same list that this
            // function returns. Any failure is only logged.
            launch({
                withContext(Dispatchers.IO) {
                    loadRestrictedLevels(homeDetailRepository, this@apply)
                }
            }, {
                Timber.d(it)
            })
        }


    /***
     * 法规菜单: the menu list of this law, published once as a whole.
     */
    suspend fun getRegulationMenuList(userId: String) {

        // Empty buffer handed to RegulationMenuUpdater together with the fetched menu.
        val data = ArrayList<RegulationMenuBean>()

        launch({
            // The menu is fetched on the IO dispatcher. The update then switches to Main, because
            // LiveData.value may only be set on the main thread.
            val regulationMenuBeans = withContext(Dispatchers.IO) {
                RegulationMenuFetcher(this@DetailInfoViewModel, userId)()
            }

            withContext(Dispatchers.Main) {
                RegulationMenuUpdater(data, regulationMenuBeans, this@DetailInfoViewModel)()
            }

        }, {
            RegulationMenuErrorLogger()(it)
            // Any failure, including a law with no regulation data, ends here and leaves
            // regulations unchanged.
            ToastUtil.show("因该法无规章数据")
        })
    }


    suspend fun queryRegulationLaw(userId: String) {
        launch({
            // On a StateFlow, emit replaces the current list without suspending.
            relevantLawList.emit(repository.getRelevantLaw(userId))
        }, {
            Timber.d(it)
        })
    }

    //检查是否已经添加到收藏
    suspend fun checkDetailFavorites(resourceType: Int, resourceId: String) {
        launch({
            // The added flag is always written. favoriteId changes only when the item is already a
            // favorite, so otherwise it keeps any earlier id.
            repository.checkFavorites(resourceType, resourceId).apply {
                checkDetailFavorites.value = favoriteAdded
                if (favoriteAdded) {
                    this@DetailInfoViewModel.favoriteId.value = this.favoriteId
                }
            }
        }, {
            Timber.d(it)
        })
    }

    suspend fun fullCheckDetailFavorites(resourceType: Int, resourceId: String) {
        launch({

            // Only the fetch runs on IO. The apply block then runs back on the calling context,
            // where the LiveData values are set.
            withContext(Dispatchers.IO) {
                fullCheckFavoritesBean(resourceType, resourceId)
            }.apply {
                checkDetailFavorites.value = favoriteAdded
                if (favoriteAdded) {
                    this@DetailInfoViewModel.favoriteId.value = this.favoriteId
                }
            }
        }, {
            Timber.d(it)
        })
    }

    //添加法规到收藏夹
    suspend fun detailFavorites(resourceType: Int, resourceId: String) {
        launch({
            repository.detailFavorites(resourceType, resourceId)
                .apply {
                    // Collected only once the save succeeded (-1 is a failed save).
                    if (this != -1) checkDetailFavorites.value = true
                    // responseId and favoriteId take the returned value even when it is -1.
                    responseId.value = this
                    favoriteId.value = this
                }
        }, {
            Timber.d(it)
        })
    }

    suspend fun fullDetailFavorites(resourceType: Int, resourceId: String) {
        launch({
            repository.fullDetailFavorites(resourceType, resourceId)
                .apply {
                    if (this != -1) checkDetailFavorites.value = true
                    responseId.value = this
                    favoriteId.value = this
                }
        }, {
            Timber.d(it)
        })
    }


    //删除法规从收藏夹
    suspend fun deleteDetailFavorites(favId: Int) {
        launch({
            // Publishes whatever the repository returns. checkDetailFavorites and favoriteId are
            // not reset here.
            deleteFavorites.value = repository.deleteDetailFavorites(favId)
        }, {
            Timber.d(it)
        })
    }

    suspend fun fullDeleteDetailFavorites(favId: Int) {
        launch({
            deleteFavorites.value = repository.fullDeleteDetailFavorites(favId)
        }, {
            Timber.d(it)
        })
    }
}
