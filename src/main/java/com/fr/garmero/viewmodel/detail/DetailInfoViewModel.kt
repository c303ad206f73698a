package com.fr.garmero.viewmodel.detail

import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.network.RetrofitClient
import com.fr.garmero.repository.DetailRepository
import com.fr.garmero.ui.main.home.cases.search.CaseRepository
import com.fr.garmero.ui.main.home.detail.DetailRepository as HomeDetailRepository
import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCase
import com.fr.garmero.util.ToastUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

import timber.log.Timber

class DetailInfoViewModel @Inject constructor(private val getUserDownLoadPermissionUseCase: GetUserDownLoadPermissionUseCase) :
    BaseViewModel() {


    /**
     * Created on first use, not when the view model is built.
     */
    private val repository by lazy {
        DetailRepository()
    }

    private val caseRepository by lazy {
        CaseRepository()
    }

    private val homeDetailRepository by lazy {
        HomeDetailRepository()
    }

    var basicInfoList: MutableStateFlow<BasicInfoBean> =
        MutableStateFlow(BasicInfoBean())
    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped, so
     * collectors must subscribe before a query is made.
     */
    var dynamicBasicInfoList: MutableSharedFlow<DynamicBasicInfoBean> =
        MutableSharedFlow()


    var isAllowDownload = MutableLiveData<Boolean>()

    /**
     * Emitted before the case class and preview lookups, so collectors get the case info even if
     * those steps fail.
     */
    private val _caseInfoFlow = MutableSharedFlow<CaseInfoBean>()
    val caseInfoFlow: SharedFlow<CaseInfoBean> = _caseInfoFlow.asSharedFlow()

    private val _caseClassFlow = MutableSharedFlow<List<CaseClassBean>>()
    val caseClassFlow: SharedFlow<List<CaseClassBean>> = _caseClassFlow.asSharedFlow()

    private val _casePreviewFlow = MutableStateFlow("")
    /**
     * A StateFlow skips a value equal to its current one, so emitting the same preview path twice
     * notifies collectors only once.
     */
    val casePreviewFlow: MutableStateFlow<String> = _casePreviewFlow


    var regulations = MutableLiveData<List<RegulationMenuBean>>()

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


    fun getCaseInfo(caseId: String, type: Int = 1, fromFocus: Boolean = false) {
        launch({
            val caseInfo = caseRepository.getCaseInfo(caseId, fromFocus)
            _caseInfoFlow.emit(caseInfo)
            // Wrapped on its own so a failed class lookup does not stop the preview or permission
            // steps below; the match is emitted as a one-element list.
            runCatching {
                val bean = caseRepository.getCaseClass()
                if (bean.size > 0) {
                    bean.forEach {
                        if (it.id == caseInfo.caseType) {
                            _caseClassFlow.emit(
                                listOf(
                                    it
                                )
                            )
                            return@forEach
                        }
                    }
                }
            }


            // Type 0 loads the preview path directly; any other type first checks download
            // permission before loading the case detail.
            if (type == 0) {
                runCatching {
                    val path = caseRepository.getCasePreview(caseId)

                    _casePreviewFlow.emit(path)
                }.onFailure {
                    ToastUtil.send(it.toString())
                    Timber.d(it)
                }
            } else {

                val list = getRestrictedLevelList()

                getUserDownLoadPermissionUseCase.invoke(list)
                    .collectLatest {
                        if (it.isLoading()) {
                            showOrHideDialog("加载中", it.isLoading())
                        } else {
                            // Any state that is not loading closes the dialog, whether it
                            // succeeded or failed.
                            showOrHideDialog("加载中", false)

                            if (it.isSuccess()) {
                                //判断权限
                                if (it.data != null) {
                                    //检查用户是否有下载权限
                                    //如果有下载权限 datum内包含用户信息以及下载权限等
                                    //如果没有权限 datum为null 不代表查询失败
                                    runCatching {
                                        // Failures here only toast and log, so isAllowDownload is
                                        // set to true only after the case detail has loaded.
                                        _casePreviewFlow.emit(
                                            caseRepository.getCaseDetail(
                                                caseId
                                            )
                                        )
                                    }.onSuccess {
                                        // Assigning value requires the main thread, so this relies
                                        // on the collection running there.
                                        isAllowDownload.value = true
                                    }.onFailure {
                                        ToastUtil.send(it.toString())
                                        Timber.d(it)
                                    }
                                } else {
                                    //无下载权限
                                    isAllowDownload.value = false
                                }
                            } else {
                                ToastUtil.send(it.message.toString())
                            }
                        }
                    }
            }
        }, {
            ToastUtil.send("获取文件预览文件失败")
            Timber.d(it)
        })
    }


    //查询基本信息
    private fun getBasicInfo(type: String, infoId: String, fromFocus: Boolean = false) {
        launch({
            //从中台查询基本信息
            val data =
                RetrofitClient.gsonService.getSearchDetail(type, infoId, fromFocus)

            //判断查询是法规还是实时法规  还是动态文件修订
            if (data.resourceType == "Law") {
                basicInfoList.value = BasicInfoBean(
                    data.dataType,
                    data.infoId,
                    data.keyInfo,
                    data.paragraphDigest,
                    data.title,
                    data.effectLevel,
                    data.lawSortId
                )

            } else if (data.resourceType == "EffectLatest") {
                // "EffectLatest" results fill the same flow as "Law", so both share one screen
                // state.
                basicInfoList.value = BasicInfoBean(
                    data.dataType,
                    data.infoId,
                    data.keyInfo,
                    data.paragraphDigest,
                    data.title,
                    data.effectLevel,
                    data.lawSortId
                )
            } else if (data.resourceType == "Dynamic" || data.resourceType == "FullLaw") {
                dynamicBasicInfoList.emit(
                    DynamicBasicInfoBean(
                        data.dataType,
                        data.infoId,
                        data.keyInfo,
                        data.paragraphDigest,
                        data.dynamicId,
                        data.paragraphHeading,
                        data.dynamicTitle,
                        data.resourceType
                    )
                )
            }
        }, {
            Timber.d(it)
        })
    }


    //获取受限级别的id集合
    private suspend fun getRestrictedLevelList() =
        ArrayList<String>().apply {
            launch({
                withContext(Dispatchers.IO) {
                    val list = homeDetailRepository.getRestrictedLevel()

                    list.forEach {
                        add(it)
                    }
                }
            }, {
                Timber.d(it)
            })
        }


    /***
     * 流程是这个用户传入的id-》查询全量法-》从全量法获取locationID -》从运行时数据获取
     */
    suspend fun getRegulationMenuList(userId: String) {

        // Collected here and published once as a whole, so observers never see a partial list.
        val data = ArrayList<RegulationMenuBean>()

        launch({
            val regulationMenuBeans = withContext(Dispatchers.IO) {
                // The id leads to the full law, whose fullLawCode is then used to look up the live
                // regulations; both calls must run in this order.
                val bean = repository.getFullInfo("FullLaw", userId)
                //从法规文号查询运行时法规
                repository.getRegulationLiveBeanList(bean.fullLawCode).data

            }

            // LiveData.value must be set on the main thread.
            withContext(Dispatchers.Main) {
                regulationMenuBeans.forEach {

                    // The entity id is converted to a string for the menu bean.
                    data.add(
                        RegulationMenuBean(
                            it.entityTitle,
                            it.rank,
                            it.id.toString(),
                            it.locationId
                        )
                    )
                }


                regulations.value = data
            }

        }, {
            Timber.d(it)
            // Any failure in the chain, including a law with no regulation data, ends here and
            // leaves regulations unchanged.
            ToastUtil.send("因该法无规章数据")
        })
    }


    suspend fun queryRegulationLaw(userId: String) {
        launch({
            relevantLawList.emit(repository.getRelevantLaw(userId))
        }, {
            Timber.d(it)
        })
    }

    //检查是否已经添加到收藏
    suspend fun checkDetailFavorites(resourceType: Int, resourceId: String) {
        launch({
            repository.checkFavorites(resourceType, resourceId).apply {
                checkDetailFavorites.value = favoriteAdded
                // favoriteId is updated only when the item is already a favorite; otherwise it
                // keeps its previous value.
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

            // Only the network check runs on IO; the LiveData updates happen after withContext
            // returns to the launching context.
            withContext(Dispatchers.IO) {
                repository.checkFullFavorites(resourceType, resourceId)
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
                    // The returned id goes into both fields so a later delete can use favoriteId.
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
