/*
 * Backs a detail screen: each public method starts a coroutine through the inherited launch, calls
 * one of four lazily created repositories and hands the result to observers. Favorite, article,
 * share, audio, download, file-sign and config results go into MutableLiveData fields. OSS
 * uploads, case relations, statutes, recommendations, comments, VIP status and web page settings
 * go out through MutableSharedFlow pairs whose public side is read-only. The plain and "full"
 * favorite calls write the same LiveData fields, so observers cannot tell which variant produced a
 * value.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.ArticleRecommendRespBean
import com.fr.garmero.data.bean.CaseRelatedAdapterBean
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import com.fr.garmero.data.bean.CaseRelationCasusBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.OSSCertificateBean
import com.fr.garmero.data.bean.ShareBean
import com.fr.garmero.data.bean.StatuteRespBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.repository.UserRepository
import com.fr.garmero.ui.activity.UploadImgFileToOssBean
import com.fr.garmero.ui.main.home.cases.search.CaseRepository
import com.fr.garmero.ui.main.my.MyRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.ResponseBody

/**
 * Methods return nothing, and callers read results only from the fields below. Where no error
 * block is passed to launch, failure handling is left to BaseViewModel.
 */
class DetailViewModel : BaseViewModel() {

    //仓库
    private val repository: DetailRepository by lazy {
        DetailRepository()
    }
    /**
     * This is internal, unlike repository and mineRepository, so other code in the module can call
     * it directly; getOSSSignature reads it on the IO dispatcher.
     */
    internal val userRepository: UserRepository by lazy {
        UserRepository()
    }
    private val mineRepository: MyRepository by lazy {
        MyRepository()
    }
    internal val caseRepository: CaseRepository by lazy {
        CaseRepository()
    }

    // 收藏夹是否拥有该条收藏
    val favoriteAdded = MutableLiveData<Boolean>()

    // 收藏夹已存在收藏时的收藏Id
    val favoriteId = MutableLiveData<Int>()

    // 成功收藏返回的收藏id
    val responseId = MutableLiveData<Int>()

    // 删除收藏状态
    val deleteState = MutableLiveData<Int>()

    //资讯文章详情
    val articleDetail = MutableLiveData<ArticleBean.PageResult.Row>()

    //分享信息
    val shareInfo = MutableLiveData<ShareBean>()

    //获取文章音频
    val audioUrl = MutableLiveData<String>().apply { value = null }

    //下载文件输出流
    val downloadFile = MutableLiveData<ResponseBody>()

    //获取文件权限
    val fileSign = MutableLiveData<String>()

    //配置列表
    val configList = MutableLiveData<List<ConfigBean>>()

    //OSS上传签名
    private val _ossSignatureFlow = MutableSharedFlow<OSSCertificateBean>()
    /**
     * This is a read-only view with no replay, so a signature emitted before the upload screen
     * starts collecting is lost.
     */
    val ossSignatureFlow = _ossSignatureFlow.asSharedFlow()

    //上传文件
    private val _ossFileUploadPathFlow = MutableSharedFlow<List<String>>()
    val ossFileUploadPathFlow = _ossFileUploadPathFlow.asSharedFlow()

    //关联法规列表
    internal val caseRelatedStatutes = mutableListOf<CaseRelatedStatuteBean>()

    //关联案例列表
    internal val caseRelationCasus = mutableListOf<CaseRelationCasusBean>()

    //关联法规列表Flow
    private val _caseRelatedStatutesFlow = MutableSharedFlow<List<CaseRelatedStatuteBean>>()
    val caseRelatedStatutesFlow = _caseRelatedStatutesFlow.asSharedFlow()

    //关联案例列表Flow
    private val _caseRelationCasusFlow = MutableSharedFlow<List<CaseRelationCasusBean>>()
    val caseRelationCasusFlow = _caseRelationCasusFlow.asSharedFlow()

    //关联列表Flow
    internal val _caseRelationAdapterDataFlow = MutableSharedFlow<List<CaseRelatedAdapterBean>>()
    /**
     * The backing flow above is internal rather than private, so other code in the module can emit
     * into it; this view only lets collectors read.
     */
    val caseRelationAdapterDataFlow = _caseRelationAdapterDataFlow.asSharedFlow()


    //文档相关法规Flow
    private val _statuteRespFlow = MutableSharedFlow<List<StatuteRespBean>>()

    //文档相关法规Flow
    val statuteRespFlow = _statuteRespFlow.asSharedFlow()

    // 文档推荐列表Flow
    private val _articleRecommendsFlow = MutableSharedFlow<List<ArticleRecommendRespBean>>()

    //文档推荐列表Flow
    val articleRecommendsFlow = _articleRecommendsFlow.asSharedFlow()

    // 文章评论列表
    private val _commentListFlow = MutableSharedFlow<ArticleCommentListRespBean>()

    // 文章评论列表Flow
    val commentListFlow = _commentListFlow.asSharedFlow()

    // 评论结果Flow
    private val _publishArticleCommentResultFlow = MutableSharedFlow<Boolean>()

    // 评论结果Flow
    val publishArticleCommentResultFlow = _publishArticleCommentResultFlow.asSharedFlow()

    // 会员信息
    private val _userVIPFlow = MutableSharedFlow<UserVIP>()

    // 会员信息Flow
    val userVIPFlow = _userVIPFlow.asSharedFlow()

    // WebUrlFlow
    private val _webUrlFlow = MutableSharedFlow<String>(replay = 1)

    // WebUrlFlow
    val webUrlFlow = _webUrlFlow.asSharedFlow()

    // WebUrlWithClearHistoryFlow
    private val _webUrlWithClearHistoryFlow = MutableSharedFlow<String>()

    // WebUrlWithClearHistoryFlow
    val webUrlWithClearHistoryFlow = _webUrlWithClearHistoryFlow.asSharedFlow()

    // Web网页类型
    private val _webPageTypeFlow = MutableSharedFlow<Int>()

    /**
     * Unlike webUrlFlow there is no replay here, so a page type set before the collector starts is
     * not delivered.
     */
    val webPageTypeFlow = _webPageTypeFlow.asSharedFlow()


    // 获取收藏状态
    fun checkFavorites(resourceId: String, resourceType: Int) {
        // favoriteAdded is always written, but favoriteId changes only when the item is already
        // favorited, so on false the previous id stays in favoriteId.
        launch({
            val favoriteBean = repository.checkFavorites(resourceId, resourceType)
            favoriteAdded.value = favoriteBean.favoriteAdded
            if (favoriteBean.favoriteAdded) {
                favoriteId.value = favoriteBean.favoriteId
            }
        })
    }

    fun fullCheckFavorites(resourceId: String, resourceType: Int) {
        launch({
            val favoriteBean = repository.fullCheckFavorites(resourceId, resourceType)
            favoriteAdded.value = favoriteBean.favoriteAdded
            if (favoriteBean.favoriteAdded) {
                favoriteId.value = favoriteBean.favoriteId
            }
        })
    }


    //收藏
    fun favorites(resourceId: String, resourceType: Int) {
        // The new id goes to responseId and also to favoriteId, so a later deleteFavorites can
        // take the id from favoriteId without another check.
        launch({
            repository.favorites(resourceId, resourceType).also {
                responseId.value = it
                favoriteId.value = it
            }
        })
    }


    fun fullFavorites(resourceId: String, resourceType: Int) {
        launch({
            repository.fullFavorites(resourceId, resourceType).also {
                responseId.value = it
                favoriteId.value = it
            }
        })
    }

    //删除收藏
    fun deleteFavorites(id: Int) {
        launch({
            // Only the number from code() is stored, not the body, so observers judge the deletion
            // from that value alone.
            deleteState.value = repository.deleteFavorites(id).code()
        })
    }

    fun fullDeleteFavorites(id: Int) {
        launch({
            deleteState.value = repository.fullDeleteFavorites(id).code()
        })
    }

    //获取文档详情数据
    fun getArticleDetail(id: Int, fromFocus: Boolean = false) {
        launch({
            articleDetail.value = repository.getArticleDetail(id, fromFocus)
        })
    }

    //获取分享信息
    fun shareInfo(sourceType: Int, sourceId: String) {
        launch({
            shareInfo.value = repository.shareInfo(sourceType, sourceId)
        })
    }

    //获取音频
    fun getAudioUrl(articleId: Int) {
        launch({
            // audioUrl was given an explicit null at construction, so an observer that attaches
            // before this fetch already receives null once.
            audioUrl.value = repository.getAudioUrl(articleId)
        })
    }

    //下载文件
    fun downloadFile(url: String) {
        launch({
            // The ResponseBody itself is handed to observers, which must read and close it;
            // LiveData keeps it referenced until it is replaced.
            downloadFile.value = repository.downloadFile(url)
        })
    }

    //获取文件签名
    fun getFileSign(name: String) {
        launch({
            fileSign.value = repository.getFileSign(name)
        })
    }

    //获取配置
    fun queryConfig() {
        launch({
            configList.value = repository.queryConfig()
        })
    }

    //获取OSS图片上传签名
    fun getOSSSignature() {
        launch({
            // The signature request runs on Dispatchers.IO, and the emit below runs in launch's
            // context after withContext returns.
            val ossCertificateBean = withContext(Dispatchers.IO) {
                userRepository.getOSSSignature()
            }
            _ossSignatureFlow.emit(ossCertificateBean)
        }, {
            // On failure only the stack trace is printed and nothing is emitted, so collectors get
            // no value for this call.
            it.printStackTrace()
        })
    }

    //上传图片到OSS
    fun uploadImgOSS(
        uploadImgFileToOssBean: UploadImgFileToOssBean,
        ossCertificateBean: OSSCertificateBean
    ) {
        launch({
            // The list starts empty and uploadImgFileToOss fills it on the IO dispatcher. It is
            // emitted only after that call returns, so collectors get an empty list if nothing was
            // added.
            val ossFileUploadPathList = mutableListOf<String>()
            withContext(Dispatchers.IO) {
                uploadImgFileToOss(
                    ossCertificateBean,
                    uploadImgFileToOssBean,
                    ossFileUploadPathList
                )
            }
            _ossFileUploadPathFlow.emit(ossFileUploadPathList)
        }, { it.printStackTrace() })
    }

    //获取关联法规数据
    fun getCaseRelatedStatute(caseId: String) {
        launch({
            val statutes = withContext(Dispatchers.IO) {
                caseRepository.getCaseRelatedStatute(caseId)
            }
            // Clearing before addAll replaces the cached list instead of appending to it. Because
            // the cache is updated before the emit, a collector that reads caseRelatedStatutes
            // sees the same data it just received.
            caseRelatedStatutes.clear()
            caseRelatedStatutes.addAll(statutes)
            _caseRelatedStatutesFlow.emit(statutes)
        })
    }

    //获取关联案例数据
    fun getCaseRelationCasus(caseId: String, type: Int = 1) {
        // type defaults to 1 and is passed ahead of caseId to fetchCaseRelationCasus.
        launch({
            val casusList = withContext(Dispatchers.IO) {
                fetchCaseRelationCasus(type, caseId)
            }
            // This follows the same replace-then-emit order as getCaseRelatedStatute, which keeps
            // caseRelationCasus in step with the last emitted list.
            caseRelationCasus.clear()
            caseRelationCasus.addAll(casusList)
            _caseRelationCasusFlow.emit(casusList)
        })
    }

    //获取关联列表数据
    fun getCaseRelatedAdapterData(type: String) {
        launch({
            loadCaseRelatedAdapterData(type)
        })
    }

    // 获取文档相关法规数据
    fun getArticleAboutStatutes(id: Int) {
        launch({
            _statuteRespFlow.emit(repository.articleAboutStatutes(id))
        })
    }

    // 获取文档类推荐数据
    fun getArticleRecommends(id: Int) {
        launch({
            _articleRecommendsFlow.emit(repository.articleRecommends(id))
        })
    }

    // 获取文档相关评论数据
    fun getArticleCommentList(
        pageIndex: Int = 0,
        pageSize: Int = 10,
        articleId: Int
    ) {
        launch({
            // The whole response object is emitted, not just its rows; the defaults request the
            // first page of 10.
            _commentListFlow.emit(repository.articleCommentList(pageIndex, pageSize, articleId))
        })
    }

    //  发布文章评论
    fun publishArticleComment(articleId: Int, content: String) {
        launch({
            val publishArticleCommentResult = repository.publishArticleComment(articleId, content)
            LogUtil.i(publishArticleCommentResult.toString())
            // Only a result of exactly 1 counts as success; any other number, such as 0, emits
            // false.
            _publishArticleCommentResultFlow.emit(publishArticleCommentResult == 1)
            // 发布后刷新评论列表
            withContext(Dispatchers.IO) {
                // getArticleCommentList is called with its defaults, page 0 and size 10, so the
                // refreshed first page arrives on commentListFlow.
                getArticleCommentList(articleId = articleId)
            }
        }, {
            // A failure in either the publish or the refresh call emits false, so collectors see a
            // failed result even though no number came back.
            _publishArticleCommentResultFlow.emit(false)
        })
    }

    //获取用户VIP状态
    fun getUserVIP(){
        launch({
            _userVIPFlow.emit(mineRepository.getUserVIP())
        })
    }
    // 设置WebUrl
    fun setWebUrl(webUrl: String){
        launch({
            // The last URL is replayed, so a WebView collector that subscribes later still loads it.
            _webUrlFlow.emit(webUrl)
        })
    }

    // 设置WebUrlWithClearHistory
    fun setWebUrlWithClearHistory(webUrl: String){
        launch({
            // Unlike setWebUrl this flow has no replay, so the URL reaches only collectors that
            // are already subscribed.
            _webUrlWithClearHistoryFlow.emit(webUrl)
        })
    }

    // 设置Web网页类型
    fun setWebPageType(webPageType: Int){
        launch({
            // emit must run inside a coroutine because, with no buffer, it suspends until every
            // current subscriber has taken the value.
            _webPageTypeFlow.emit(webPageType)
        })
    }


}
