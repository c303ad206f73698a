/*
 * Hosts the detail screen for one piece of content, picked by an id and a numeric source type,
 * with a web fragment in the main container and a bottom bar fragment below it. initData reads the
 * intent extras, turns a missing source type into one derived from the content type, and loads the
 * saved reading settings; onStart then builds the page URL from these fields and hands it to
 * mViewModel. onResume runs the data queries for the current source type, and observe() starts the
 * collectors that feed popups, lists and the bottom bar. When the web page starts or finishes
 * loading, the page callbacks overwrite mId and the page type. mSourceType, mId, menuParagraphId,
 * webColor and textSize are shared by URL building, the queries and the menus, so changing one
 * affects every later URL.
 */
package com.fr.garmero.ui.main.home.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseRelatedAdapterBean
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import com.fr.garmero.data.bean.CaseRelationCasusBean
import com.fr.garmero.data.bean.StatuteRespBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.data.url.UrlConfig
import com.fr.garmero.data.url.UrlType
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.dialog.BottomShareDialog
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.dialog.DetailBasicInfoDialog
import com.fr.garmero.ui.dialog.DetailSettingDialog
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.fr.garmero.ui.main.home.cases.AboutLawDialogAdapter
import com.fr.garmero.ui.main.home.cases.ArticleCommentListDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseClassDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseRelatedDialogAdapter
import com.fr.garmero.ui.main.home.cases.RecommendDialogAdapter
import com.fr.garmero.ui.main.home.detail.dialog.ArticlesRvListAboutLayerDialog
import com.fr.garmero.ui.main.home.detail.dialog.CaseBottomRvListAboutLayer
import com.fr.garmero.ui.main.home.detail.dialog.CaseClassLayerDialog
import com.fr.garmero.ui.main.home.detail.dialog.CaseReviewLayerDialog
import com.fr.garmero.ui.main.home.detail.dialog.CommentContentDialog
import com.fr.garmero.ui.main.home.detail.dialog.CommentInputDialog
import com.fr.garmero.ui.main.home.detail.dialog.RecommendInterpretationDialog
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewFragment
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailContentFragment
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel
import com.fr.garmero.ui.view.RoundedCornersTransform
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.FileUtil
import com.fr.garmero.util.HtmlLinefeedUtils
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.ScreenshotDetector
import com.fr.garmero.util.WxUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.DownloadDialogViewModel
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.google.gson.Gson
import com.sxu.shadowdrawable.ShadowDrawable
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URLEncoder
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer

/**
 * The Hilt annotation with an explicit base class makes this activity extend the generated
 * Hilt_NewContentActivity, which sits between it and BaseVmActivity and performs injection before
 * the base class runs.
 */
@AndroidEntryPoint(BaseVmActivity::class)
@Suppress("SetTextI18n")
class NewContentActivity :
    Hilt_NewContentActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    /**
     * Intent extra keys read in initData. The in-class launches below pass the literals "title",
     * "id", "type" and "source_type", which have the same values as TITLE, ID, TYPE and
     * SOURCE_TYPE, so the two must be kept in step.
     */
    companion object {
        const val SOURCE_TYPE = "source_type"
        const val SOURCE_COMPLETE_URL = "sourceCompleteUrl"
        const val FROM_PAGE = "from_page"
        const val FROM_TYPE = "from_type"
        const val HAS_STATUTE_RELATION = "hasStatuteRelation"
        const val IS_STATUTE_RELATION = "isStatuteRelation"
        const val TITLE = "title"
        const val ID = "id"
        const val PARAGRAPH_ID = "paragraphId"
        const val CONTENT = "content"
        const val TYPE = "type"
        const val LINK_TYPE = "link_type"
        const val IS_FROM_POINT = "isFromPoint"
        const val IS_COMPLETE_URL = "isCompleteUrl"

        /**
         * setRead compares mFromPage with the literal 11, which has the same value as
         * FROM_NOTIFICATION_BAR.
         */
        const val FROM_NOTIFICATION_BAR = 11 //消息中心-通知栏
        const val FROM_PUSH_LIST = 12 //消息中心-推送列表

        /**
         * initSPCommonData maps the stored "detailBackground" values 1 to 5 to one color string
         * each; any other stored value sets no color, and webColor stays empty.
         */
        const val COLOR_BACKGROUND_TYPE_1 = 1 //亮色 默认
        const val COLOR_BACKGROUND_TYPE_2 = 2 //护眼 绿色
        const val COLOR_BACKGROUND_TYPE_3 = 3 //护眼 黄色
        const val COLOR_BACKGROUND_TYPE_4 = 4 //暗色
        const val COLOR_BACKGROUND_TYPE_5 = 5 //暗色 黑色

        const val WEB_SCROLL_VISIBLE_MIN_LIMIT = 5 //显示上一条和下一条的页面滚动范围

        const val PATH_UAT = "uat.site-online.example"
        const val PATH_DEV = "192.168.0.161:9001"
        const val PATH_ONLINE = "www.site-online.example"

        /**
         * Matches the default that initSPCommonData passes to SpUtil.getInt("detailTextSize", 16)
         * and the literal "#fontSize=16" that the URL builders strip and re-append when
         * misFromPoint is set.
         */
        const val TEXT_INIT_SIZE = 16 //正文默认字体大小
        const val SHAPE_RADIUS_8_DP = 8f
        const val SHADOW_RADIUS_10_DP = 10f
    }

    /**
     * Lazy, so the same instance is added to R.id.container in onCreate and later used for back
     * navigation and the scroll listener in commentListener.
     */
    private val webFragment: NewDetailContentFragment by lazy {
        NewDetailContentFragment.newInstance()
    }

    private val bottomFragment: NewDetailBottomViewFragment by lazy {
        NewDetailBottomViewFragment.newInstance()
    }

    /**
     * Filled in initData, with an empty string when the extra is missing; setTitle checks
     * isInitialized before reading it.
     */
    private lateinit var mTitle: String
    /**
     * Starts as the intent id but is overwritten with the last path segment of the loaded page's
     * URL by setViewDefaultFromUrlPageStart and setViewDefaultFromUrlPageFinish. Source type 5 and
     * comment publishing call mId.toInt(), which throws NumberFormatException for a non-numeric
     * id.
     */
    internal lateinit var mId: String
    private var mLinkType: Int = 0
    /**
     * Only used to seed menuParagraphId in initData.
     */
    private var mParagraphId: Int = 0
    /**
     * Sent to the page URL-encoded as the "content" parameter in urlAppendParams, and only when it
     * is not empty.
     */
    private var mContent: String = "" // 文章定位内容
    /**
     * -1 means no source type was passed. margeSourceType replaces it from mType or mFromType, and
     * updateContainType replaces it again when the page type changes. It chooses the queries in
     * initBottomData, the title in initBaseView, the URL type in getLoadUrl and getShareLoadUrl,
     * and the bottom bar mode on scroll.
     */
    internal var mSourceType: Int = -1 //来源类型
    private var mFromType: Int = 0
    private var mFromPage: Int = 0 // 详情来源页面，默认0
    private var mHasStatuteRelation: Boolean = false
    /**
     * When true, getLoadUrl and getShareLoadUrl return the preview URL for every source type,
     * openMenuPop hides the reading mode entry, and the share title gets a suffix.
     * updateContainType sets it to true only for type 13.
     */
    var mIsStatuteRelation: Boolean = false
    var misFromPoint: Boolean = false // 标记是否为从重点内容查看详情
    internal var mIsAllowDownload: Boolean = true

    /**
     * True when the stored "detailModel" equals 1. It is passed into every UrlConfig.
     */
    internal var pure: Boolean = false  //是否纯净版

    /**
     * Holds the URL-encoded form of the chosen color. It stays empty until the coroutine in
     * setBackgroundColor finishes, so a URL built before then carries an empty backgroundColor
     * value.
     */
    internal var webColor: String = "" //背景色
    private var sourceCompleteUrl: String = "" // webUrl
    internal var question: Boolean = true //我要提问开关，默认要打开
    internal var note: Boolean = true //注解扩展是否打开
    /**
     * Updated from the stored setting and from the detailTextSize observer. urlAppendParams writes
     * it after '#' as a fragment, so it reaches the page script rather than the server.
     */
    private var textSize: Int = TEXT_INIT_SIZE //字体大小，默认16
    internal var casePreviewContent: String = "" //案例正文

    /**
     * Starts empty and is used as the description of the WeChat share message.
     */
    private var mSubTitle: String = "" //业务参考资料 需要主工公告 标题

    //法律
    internal var enactUnit: String = "" //发布单位
    internal var publishDate: String = "" //发布日期
    internal lateinit var lawAboutAdapter: LawAboutViewPager2Adapter //法律知晓页面适配器
    internal var effectiveDate: String = "" //生效日期
    internal var effective: String = "" //时效性
    internal var lawHierarchy: String = "" //法律层级
    /**
     * Read by showCommentContentDialog. When it is null, the dialog's list is empty and no count
     * is shown after the label.
     */
    internal var mArticleCommentListRespBean: ArticleCommentListRespBean? = null
    internal var mType = 0
    //标识当前 bottomListAboutView 展示的是相关法律。 -1默认 0：法律依据 1.相关类案
    internal var isBottomRvListAboutShowType = -1
    private var divideLine2: View? = null
    private var menuShare: AppCompatTextView? = null
    private var menuMode: AppCompatTextView? = null
    private var menuService: AppCompatTextView? = null
    private var menuFeedBack: AppCompatTextView? = null
    /**
     * Paragraph position sent as the "gps" URL parameter. It starts at the intent's paragraphId
     * and is replaced when an item in the directory popup is clicked.
     * getShouldOverrideUrlLoadingUrl resets it to 0, so a link the user follows does not inherit
     * the old position. onStart turns the gps parameter on only while it is non-zero.
     */
    private var menuParagraphId: Int = 0 // 法规目录定位
    /**
     * When set, getLoadUrl uses the ready-made "sourceCompleteUrl" extra instead of building a
     * URL, unless mIsStatuteRelation is true.
     */
    private var isCompleteUrl = false
    /**
     * Assigned only in regToWx. The share listener calls regToWx before shareToWx, which needs
     * this to be initialized.
     */
    private lateinit var iwxapi: IWXAPI //微信 API
    /**
     * A new PopupWindow is created on every openMenuPop call, and the field always points to the
     * most recent one.
     */
    private var popupMenu: PopupWindow? = null
    /**
     * Rebuilt on every showDetailPopWindow call and dismissed through closeDetailMenuWindow.
     */
    private var bottomPopupWindow: PopupWindow? = null
    private var menuWindow: View? = null
    private lateinit var regulationMenuAdapter: RegulationMenuAdapter

    /**
     * Each show*Dialog method dismisses the layer held here and clears it before creating and
     * storing a new one, so at most one layer of each kind is referenced.
     */
    var caseReviewLayer: MaterialPopupLayer? = null //点评
    var caseClassLayer: MaterialPopupLayer? = null //案例分类

    //案例推荐解读
    private var recommendInterpretationLayer: MaterialPopupLayer? = null //推荐解读

    //相关法律 相关案例
    var caseBottomRvListAboutLayer: MaterialPopupLayer? = null

    //法律知晓
    private var articlesRvListAboutLayer: MaterialPopupLayer? = null //关联法规

    /**
     * Time of the last page-finish callback that was handled. It is used to drop repeated finish
     * callbacks that arrive within 1000 ms.
     */
    private var lastFinishTime: Long = 0
    /**
     * Created in initData before bottomListener registers its change listener on it. It is started
     * in onStart once permissions are granted and stopped in onStop.
     */
    private lateinit var screenshotDetector: ScreenshotDetector

    /**
     * Set on each detected screenshot and passed to FeedBackProblemActivity when the user chooses
     * to give feedback.
     */
    private var screenshotImgPath = ""

    var isAboutLawOpen = false

    /**
     * True while the directory popup is showing. The scroll listener ignores scrolling while it is
     * true, and the popup's dismiss listener resets it.
     */
    var isDetailMenuOpen = false

    /**
     * Replaced on each emission from detailInfoViewModel.regulations. showDetailPopWindow shows
     * whatever list is held when the popup opens, which is empty if no emission has arrived yet.
     */
    private var menuList: List<RegulationMenuBean> = ArrayList() // 法规分类目录数据
    /**
     * Set to the server's beforeBatchId minus one before being sent back to mark notifications as
     * read.
     */
    private var curBatchId: Long = 0

    internal val caseRelatedStatutes: MutableList<CaseRelatedStatuteBean> = ArrayList()

    internal val caseRelationCasus: MutableList<CaseRelationCasusBean> = ArrayList()

    /**
     * Used by the related law / related case layer. Its item click listener in bottomListener
     * opens a new detail screen, chosen by the item's type.
     */
    internal val caseRelatedDialogAdapter by lazy {
        CaseRelatedDialogAdapter()
    } //相关法律 相关案例

    private val aboutLawDialogAdapter by lazy {
        AboutLawDialogAdapter()
    } //法律知晓、法条速览「相关文章」


    internal val recommendDialogAdapter by lazy { RecommendDialogAdapter() } //案例看点推荐

    internal val mArticleCommentListDialogAdapter by lazy { ArticleCommentListDialogAdapter() } //评论列表

    private var commentInputLayer: DialogLayer? = null //输入评论

    internal var aboutTitle: List<String> = ArrayList()

    internal var commentContentLayer: DialogLayer? = null //评论列表

    /**
     * Activity-scoped ViewModels from the viewModels delegate, created on first access and kept
     * across configuration changes.
     */
    private val detailSettingViewModel by viewModels<DetailSettingViewModel>()

    internal val detailInfoViewModel by viewModels<DetailInfoViewModel>()

    private val detailDownloadViewModel by viewModels<DownloadDialogViewModel>()

    internal val aboutLawViewModel by viewModels<DetailAboutLawViewModel>()

    private val mPushMsgViewModel by viewModels<PushMsgViewModel>()

    internal val mDetailBottomViewModel by viewModels<DetailBottomViewModel>()

    internal val caseGroups: MutableList<CaseClassBean> = ArrayList()

    internal val caseClassDialogAdapter by lazy {
        CaseClassDialogAdapter()
    }

    /**
     * Fragments are only added when there is no saved state, because the FragmentManager restores
     * them on recreation. commitNow runs each transaction synchronously, so both fragments are
     * attached when onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, webFragment)
                .commitNow()
            supportFragmentManager.beginTransaction()
                .replace(R.id.bottomContainer, bottomFragment)
                .commitNow()
        }
    }

    override fun viewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java


    override fun getViewBinding(): ActivityNewDetailContentBinding =
        ActivityNewDetailContentBinding.inflate(layoutInflater)

    /**
     * Reads all extras before anything that depends on them. margeSourceType needs mType,
     * mFromType and mSourceType already set, and setRead needs mFromPage and mId. initSPCommonData
     * must run before onStart builds the URL from textSize, webColor and pure. The title, id, type
     * and source type are also pushed to mDetailBottomViewModel.
     */
    override fun initData() {
        super.initData()

        mTitle = intent.getStringExtra(TITLE) ?: ""
        mDetailBottomViewModel.setTitleDataFlow(mTitle)
        mId = intent.getStringExtra(ID) ?: ""
        mDetailBottomViewModel.setIdFlow(mId)
        mParagraphId = intent.getIntExtra(PARAGRAPH_ID, 0)
        menuParagraphId = mParagraphId
        mLinkType = intent.getIntExtra(LINK_TYPE, 0)
        mType = intent.getIntExtra(TYPE, 0)
        mDetailBottomViewModel.setTypeFlow(mType)
        mContent = intent.getStringExtra(CONTENT) ?: ""
        mHasStatuteRelation = intent.getBooleanExtra(HAS_STATUTE_RELATION, false)
        mSourceType = intent.getIntExtra(SOURCE_TYPE, -1)
        mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
        mFromType = intent.getIntExtra(FROM_TYPE, 0)
        mFromPage = intent.getIntExtra(FROM_PAGE, 0)
        mIsStatuteRelation = intent.getBooleanExtra(IS_STATUTE_RELATION, false)
        misFromPoint = intent.getBooleanExtra(IS_FROM_POINT, false)
        isCompleteUrl = intent.getBooleanExtra(IS_COMPLETE_URL, false)

        // Created here so that bottomListener, which runs at the end of initData, can attach its
        // screenshot listener to it.
        screenshotDetector =
            ScreenshotDetector(applicationContext)

        // May change mSourceType, so it runs before initBaseView picks the title and menu flags
        // for the source type.
        margeSourceType()
        setRead()

        initSPCommonData() //初始化UI主题数据

        // When offline, only the error layout shows and the config query is skipped. Both fragment
        // containers are hidden, so the web page and bottom bar stay out of view until the screen
        // is opened again.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
            mBinding.flNetworkError.visibility = View.VISIBLE
            mBinding.container.visibility = View.GONE
            mBinding.bottomContainer.visibility = View.GONE
        } else {
            mBinding.flNetworkError.visibility = View.GONE
            mBinding.container.visibility = View.VISIBLE
            mBinding.bottomContainer.visibility = View.VISIBLE
            mViewModel.queryConfig()

        }

        // Runs after the source type is final so the title and bottom bar flags match it.
        initBaseView()
        bottomListener()
        initBrightness()
    }

    /**
     * The URL is rebuilt on every start, so values changed while the screen was in the background
     * take effect. The gps parameter is on only while menuParagraphId is non-zero. The second
     * callback given to CommonUtil.isGoOnline asks for media or storage permission and starts the
     * screenshot detector once it is granted.
     */
    override fun onStart() {
        super.onStart()
        val url = getLoadUrl(menuParagraphId != 0)
        mViewModel.setWebUrl(url)
        CommonUtil.isGoOnline({}) {
            requestPermission {
                startDetector()
            }
        }
    }

    /**
     * Runs on every resume, so the basic-info queries are repeated each time the user returns to
     * this screen, and the saved brightness level is applied to the window.
     */
    override fun onResume() {
        super.onResume()
        detailSettingViewModel.screenBrightness.observe(this) { level ->
            CommonUtil.setWindowBrightness(this, level)
        }
        initBottomData()
    }

    /*
     * @description 初始化底部 查询数据
     */
    private fun initBottomData() {
        // Chooses the queries for the current source type. For type 1, the basic-info query is
        // skipped when mIsStatuteRelation is true, but collection still starts; collect suspends,
        // so that coroutine stays active while lifecycleScope is alive. Types 3 and 4 ask for case
        // info with 1 and 2; type 3 also loads related cases and statutes. Type 5 calls
        // mId.toInt() directly. -1, 6 and above do nothing.
        when (mSourceType) {
            0 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.queryBasicInfo(mId, fromFocus = misFromPoint)
                }
            }

            1 -> {
                lifecycleScope.launch {
                    //动态挂件库内容基础接口
                    if (!mIsStatuteRelation) {
                        detailInfoViewModel.queryDynamicBasicInfo(mId, fromFocus = misFromPoint)
                    }
                    //观察动态挂件库内容基础接口
                    detailInfoViewModel.dynamicBasicInfoList.collect(
                        BottomDataCollector(
                            this@NewContentActivity
                        )
                    )
                }
            }

            2 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.queryFullBasicInfo(mId, fromFocus = misFromPoint)
                }
            }

            3 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.getCaseInfo(
                        mId,
                        1,
                        fromFocus = misFromPoint,
                    )
                    mViewModel.getCaseRelationCasus(mId, 1)
                    mViewModel.getCaseRelatedStatute(mId)
                }
            }

            4 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.getCaseInfo(
                        mId,
                        2,
                        fromFocus = misFromPoint,
                    )
                }
            }

            5 -> {
                // Throws NumberFormatException if mId is not an integer string.
                mViewModel.getArticleDetail(mId.toInt(), fromFocus = misFromPoint)
                detailInfoViewModel.queryArticleDetailInfo(mId, fromFocus = misFromPoint)
                mViewModel.getArticleCommentList(articleId = mId.toInt())
                mViewModel.getUserVIP()
            }

            else -> {}
        }
    }

    private fun startDetector() {
        screenshotDetector?.start()
    }

    private fun stopDetector() {
        screenshotDetector?.stop()
    }

    /**
     * Stops the screenshot detector that onStart started, so screenshots taken while the screen is
     * not visible are not handled.
     */
    override fun onStop() {
        super.onStop()
        stopDetector()
    }

    /**
     * Each collector is launched as its own child coroutine because a collect call suspends until
     * cancelled. Placing them in sequence inside one coroutine would leave every collector after
     * the first one never started.
     */
    override fun observe() {
        super.observe()
        detailSettingViewModelObserve()
        detailInfoViewModelObserve()
        mPushMsgViewModelObserve()
        aboutLawViewModelObserve()
        downloadViewModelObserve()
        runCaseObserve()
        observeDownloadPermission()
        lifecycleScope.launch {
            launch { observeWebPageType() }
            launch { observeStatuteResp() }
            launch { observeArticleRecommends() }
            launch { collectCommentList() }
            launch { observePublishArticleCommentResult() }
            launch { collectUserVip() }
            launch { collectCaseRelatedAdapterData() }
        }
    }

    //更新页面内容
    internal fun updateContainType(type: Int) {
        lifecycleScope.launch {
            mSourceType = type
            when (type) {
                0 -> { //法规
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.queryBasicInfo(mId, misFromPoint)
                    detailInfoViewModel.checkDetailFavorites(1, mId)
                }

                1, 6 -> { //监管动态
                    detailInfoViewModel.queryDynamicBasicInfo(mId, misFromPoint)
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.checkDetailFavorites(8, mId)

                }

                2 -> {
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.queryFullBasicInfo(mId, misFromPoint)
                    detailInfoViewModel.fullCheckDetailFavorites(
                        1, mId
                    )

                }

                3 -> {
                    // Case types pass isCaseBootomMenu = true, so the related-law titles and the
                    // regulation directory are not fetched for them.
                    updateCommonViewSetFromSource(false, true, false, true)
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    detailInfoViewModel.checkDetailFavorites(
                        3, mId
                    )

                }

                4 -> {
                    updateCommonViewSetFromSource(false, true, false, true)
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    detailInfoViewModel.fullCheckDetailFavorites(
                        4, mId
                    )
                }

                5 -> { //原创
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    updateCommonViewSetFromSource(false, true, false, false, true)
                    detailInfoViewModel.checkDetailFavorites(
                        2, mId
                    )
                }

                // Only type 13 turns on mIsStatuteRelation, which switches getLoadUrl to the
                // preview URL on the next build.
                13 -> {
                    updateCommonViewSetFromSource(true, false, false, false)
                }

            }

            mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
            mDetailBottomViewModel.setIdFlow(mId)
            mDetailBottomViewModel.setTypeFlow(mType)
            initBaseView()
        }
    }

    /**
     * statuteRelation overwrites mIsStatuteRelation, sourceTypeDefaultShowState drives the default
     * bottom bar, and the two visibility flags show or hide the basic-info and download buttons.
     * When isCaseBootomMenu is false, the related-law titles and the directory are also requested.
     */
    private fun updateCommonViewSetFromSource(
        statuteRelation: Boolean, sourceTypeDefaultShowState: Boolean, basicInfoShow: Boolean,
        isCaseBootomMenu: Boolean, downLoadShow: Boolean = false
    ) {
        mIsStatuteRelation = statuteRelation
        mDetailBottomViewModel.setDefaultShowState(sourceTypeDefaultShowState)
        mBinding.ivBasicInfo.visibility = if (basicInfoShow) View.VISIBLE else View.GONE
        mBinding.ivDownLoad.visibility = if (downLoadShow) View.VISIBLE else View.GONE
        //限定条件
        if (!isCaseBootomMenu) {
            initAboutLaw()
            setBottomInfo()
        }
    }

    /**
     * commentListener wires the header buttons, the feedback panel, download and the web scroll
     * listener, not only comments.
     */
    override fun setListener() {
        super.setListener()
        commentListener()
    }

    /**
     * Sets the bottom bar mode flags and the fallback title for each source type. setTitle prefers
     * a non-empty mTitle, so the fixed titles only show when no title extra was given. The else
     * branch covers -1 and types 6 to 12 and leaves the law menu flag as it was before.
     */
    private fun initBaseView() {
        when (mSourceType) {
            0 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("金融法规")
                mDetailBottomViewModel.setLawMenuShowState(true)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            1 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("监管动态")
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            2 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("全法规库")
                mDetailBottomViewModel.setLawMenuShowState(true)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            13 -> {
                setTitle("关联图谱")
                mDetailBottomViewModel.setDefaultShowState(false)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.GONE
            }

            5 -> { //原创
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                mDetailBottomViewModel.setDefaultShowState(false)
                mDetailBottomViewModel.setOriginalInterpretationShowState(true)
                setTitle("原创解读")
            }

            3, 4 -> {
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(true)
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("处罚案例")
            }

            else -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                setTitle(mTitle)
            }
        }

    }

    // A non-empty mTitle takes precedence over the given fallback title
    private fun setTitle(title: String) {
        mBinding.tvTitle.text =
            if (::mTitle.isInitialized && mTitle.isNotEmpty()) mTitle else title
    }

    //跳转处罚案例页面
    private fun startRelatedCasesPage(
        position: Int, caseRelatedAdapterBean: CaseRelatedAdapterBean
    ) {
        val intent = Intent(this, NewContentActivity::class.java)
        mViewModel.saveTrajectory(
            11007,
            detail = caseRelatedDialogAdapter.data[position].id,
            extendedDetail = Gson().toJson(caseRelatedDialogAdapter.data[position])
        )
        intent.putExtra("title", caseRelatedAdapterBean.title)
        intent.putExtra("id", caseRelatedAdapterBean.id)
        intent.putExtra("type", 3)
        startActivity(intent)
    }

    /**
     * Logs trajectory 11006, then opens a detail screen with type 1 and source_type 0, so the new
     * screen skips margeSourceType and loads the law URL.
     */
    private fun startLegalBasisPage(
        position: Int, caseRelatedAdapterBean: CaseRelatedAdapterBean
    ) {
        mViewModel.saveTrajectory(
            11006,
            detail = caseRelatedDialogAdapter.data[position].id,
            extendedDetail = Gson().toJson(caseRelatedDialogAdapter.data[position])
        )
        val intent = Intent(this, NewContentActivity::class.java)
        intent.putExtra("id", caseRelatedAdapterBean.id)
        intent.putExtra("title", caseRelatedAdapterBean.title)
        intent.putExtra("type", 1)
        intent.putExtra("source_type", 0)
        startActivity(intent)
    }

    /**
     * Resolves the screenshot's content URI to a file path and shows the feedback panel with a
     * preview of the image, then asks for an OSS upload signature. Two child coroutines then
     * handle the file with a shared signatureUrl holder and watch the upload result.
     */
    private fun screenshotOnDataChange(uri: Uri) {
        val signatureUrl = Ref.ObjectRef<String>()
        val path = FileUtil.getFilePathFromContentUri(uri, contentResolver)
        val file = File(path)
        LogUtil.i("图片地址:${path} 图片:${file}")
        val transform = RoundedCornersTransform(
            this, resources.getDimension(R.dimen.dp_4), true, true, false, false
        )
        mBinding.flFeedback.visibility = View.VISIBLE
        screenshotImgPath = path
        Glide.with(this).load(path).apply(RequestOptions().transform(transform)).into(mBinding.ivImage)
        mViewModel.getOSSSignature()
        lifecycleScope.launch {
            launch {
                screenshotOnDataChange(file, signatureUrl)
            }
            launch {
                ScreenshotUploadObserver(this@NewContentActivity).observe()
            }
        }
    }

    /**
     * "register" and "verified" turn the like entry off; any other value turns it on. The VIP
     * entry is set to false in both cases.
     */
    internal fun setOriginalInterpretationBottomRight(originalInterpretationVipType: String) {
        if (originalInterpretationVipType == "register" || originalInterpretationVipType == "verified") {
            mDetailBottomViewModel.setOriginalInterpretationLikeState(false)
            mDetailBottomViewModel.setOriginalInterpretationVipState(false)
        } else {
            mDetailBottomViewModel.setOriginalInterpretationLikeState(true)
            mDetailBottomViewModel.setOriginalInterpretationVipState(false)
        }
    }

    /**
     * Only a screen opened with from_page 11 looks up the batch id. mPushMsgViewModelObserve then
     * marks that batch as read.
     */
    private fun setRead() {
        if (mFromPage == 11) {
            mPushMsgViewModel.queryBeforeBatchId(mId, mLinkType.toString())
        }
    }

    /**
     * Uses a stored open counter. When the counter is below 1 (first open), the window keeps the
     * current system brightness; on later opens the saved "set_brightness" level is applied. The
     * counter grows on every open, so 0 becomes 1 after the first.
     */
    private fun initBrightness() {
        var num = SpUtil.getInt("is_first_open_detail", 0)
        if (num < 1) {
            //当前亮度
            val currentBrightness = CommonUtil.getScreenBrightness(this)
            CommonUtil.setWindowBrightness(this, currentBrightness)
        } else {
            CommonUtil.setWindowBrightness(this, SpUtil.getInt("set_brightness"))
        }
        SpUtil.setInt("is_first_open_detail", ++num)
    }

    /**
     * Only runs when no source_type extra was given. The type maps 1→0, 2→5, 3→3, 4→4, 5→2, 8→6,
     * and a from_type of 1 to 4 then overrides this with 7 to 10. For example, type 1 with
     * from_type 2 first gives 0 and ends as 8. Other combinations leave -1.
     */
    private fun margeSourceType() {
        if (mSourceType == -1) {
            when (mType) {
                1 -> {
                    mSourceType = 0//法律法规
                }
                2 -> {
                    mSourceType = 5//司法案例
                }
                3 -> {
                    mSourceType = 3//司法解释
                }
                4 -> {
                    mSourceType = 4//规范性文件
                }
                5 -> {
                    mSourceType = 2//宪法
                }
                8 -> {
                    mSourceType = 6 //联合发文
                }
            }
            when (mFromType) {
                1 -> {
                    mSourceType = 7 //时效性
                }
                2 -> {
                    mSourceType = 8 //条结对照
                }
                3 -> {
                    mSourceType = 9 //文号
                }
                4 -> {
                    mSourceType = 10 //文号
                }
                else -> {
                }
            }
            mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
        }
    }

    /**
     * Reads the saved reading settings. Text size defaults to 16 when unset, and the
     * "isShowQuestion" and "isShowNote" switches are read with SpUtil's own default.
     */
    private fun initSPCommonData() {
        textSize = SpUtil.getInt("detailTextSize", 16)
        when (SpUtil.getInt("detailBackground")) {
            1 -> setBackgroundColor("#ffffff")
            2 -> setBackgroundColor("#F8F4EE")
            3 -> setBackgroundColor("#F7EDF5")
            4 -> setBackgroundColor("#F4FCEC")
            5 -> setBackgroundColor("#DFECF9")
        }
        pure = SpUtil.getInt("detailModel") == 1
        question = SpUtil.getBoolean("isShowQuestion")
        note = SpUtil.getBoolean("isShowNote")
    }

    private fun setBackgroundColor(color: String) {
        // webColor is assigned URL-encoded ("#" becomes "%23") only after the IO hop completes, so
        // it can still hold the old value when this function returns.
        lifecycleScope.launch {
            // If encoding throws, runCatching falls back to the raw color string, so webColor is
            // never left unset by a failure.
            webColor = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    URLEncoder.encode(color, "UTF-8")
                }
            }.getOrDefault(color)
        }
    }

    /** popMenu*/
    @SuppressLint("InflateParams")
    private fun openMenuPop() {
        menuWindow = LayoutInflater.from(this).inflate(R.layout.law_menu, null)
        menuShare = menuWindow?.findViewById(R.id.tv_share)
        menuMode = menuWindow?.findViewById(R.id.tv_mode)
        divideLine2 = menuWindow?.findViewById(R.id.divide_line_2)
        menuService = menuWindow?.findViewById(R.id.tv_service)
        menuFeedBack = menuWindow?.findViewById(R.id.tv_feedback)
        if (mIsStatuteRelation) {
            menuMode?.visibility = View.GONE
            divideLine2?.visibility = View.GONE
        } else {
            menuMode?.visibility = View.VISIBLE
            divideLine2?.visibility = View.VISIBLE
        }
        /** Types 3 and 4 hide the reading mode entry */
        if (!mIsStatuteRelation && mSourceType == -1) {
            if (mType != 3 && mType != 4) {
                menuMode?.visibility = View.VISIBLE
                divideLine2?.visibility = View.VISIBLE
            } else {
                menuMode?.visibility = View.GONE
                divideLine2?.visibility = View.GONE
            }
        }
        menuWindow?.measure(0, 0)
        ShadowDrawable.setShadowDrawable(
            menuWindow,
            Color.parseColor("#3D5AFE"),
            DisplayUtil.dp2px(8f),
            Color.parseColor("#66000000"),
            DisplayUtil.dp2px(10f),
            0,
            0
        )

        menuWindow?.let {
            popupMenu = PopupWindow(it, it.measuredWidth, it.measuredHeight)
        }


        // Listeners are attached to the views of this inflation, so they must be set after the
        // views are looked up above.
        setMenuListener()
        popupMenu?.isOutsideTouchable = true
        popupMenu?.isFocusable = true
        popupMenu?.showAsDropDown(mBinding.ivMenu, 0, 0, Gravity.END)
    }

    /**
     * Every entry dismisses the popup. Share registers with WeChat first, then sends to scene 1
     * for "circle" (timeline) or scene 0 for "friends" (chat); any other string only registers.
     */
    private fun setMenuListener() {
        menuShare?.setOnClickListener {
            val bottomShareDialog = BottomShareDialog()
            bottomShareDialog.shareListener = { str ->
                regToWx()
                when (str) {
                    "circle" -> {
                        shareToWx(1)
                    }
                    "friends" -> {
                        shareToWx(0)
                    }
                }
            }
            bottomShareDialog.show(supportFragmentManager, "BottomShareDialog")
            popupMenu?.dismiss()
        }

        menuMode?.setOnClickListener {
            val detailSettingDialog = DetailSettingDialog()
            detailSettingDialog.show(supportFragmentManager, "DetailSettingDialog")
            popupMenu?.dismiss()
        }
        menuService?.setOnClickListener {
            ContactServiceDialog().show(supportFragmentManager, "ContactServiceDialog")
            popupMenu?.dismiss()
        }

        menuFeedBack?.setOnClickListener {
            popupMenu?.dismiss()
            startActivity(Intent(this, FeedBackProblemActivity::class.java))
        }
    }

    /** about law  start*/
    @SuppressLint("ClickableViewAccessibility")
    private fun initAboutLaw() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
        }
        var posY = 0f
        var currentPosY = 0f
        mBinding.clTopTouch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    posY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    currentPosY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    currentPosY = event.y
                    if (currentPosY - posY > 0.0f) {
                        endExitAboutLaw()
                        mDetailBottomViewModel.setLawAboutSelectedState(false)
                    }
                }
            }
            true
        }
    }

    /**
     * Closes the related-law panel and restores the header controls; the counterpart of
     * startEnterLaw.
     */
    fun endExitAboutLaw() {
        aboutLawShownWindow(false)
        mBinding.clAboutLawInfo.visibility = View.GONE
    }

    /**
     * Shows the dim shadowView while a panel is open and turns off the header and container
     * controls, so taps go to the shadow, which closes everything.
     */
    private fun aboutLawShownWindow(isShown: Boolean) {
        isAboutLawOpen = isShown
        mBinding.shadowView.visibility = if (isShown) View.VISIBLE else View.GONE
        isPenetrationFocus(!isShown)
    }

    private fun isPenetrationFocus(isClickable: Boolean) {
        mBinding.flBack.isClickable = isClickable
        mBinding.ivBasicInfo.isClickable = isClickable
        mBinding.ivDownLoad.isClickable = isClickable
        mBinding.ivMenu.isClickable = isClickable
        mBinding.container.isClickable = isClickable
        mBinding.flBack.isFocusable = isClickable
        mBinding.ivBasicInfo.isFocusable = isClickable
        mBinding.ivMenu.isFocusable = isClickable
        mBinding.container.isFocusable = isClickable
    }

    /** about law  end*/

    private fun setBottomInfo() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
            detailInfoViewModel.getRegulationMenuList(mId)
        }
    }

    /**
     * 显示详情目录弹窗
     */
    fun showDetailPopWindow() {
        mBinding.shadowView.visibility = View.VISIBLE
        isPenetrationFocus(false)
        val selfActivity = this@NewContentActivity
        val detailMenuView = LayoutInflater.from(selfActivity)
            .inflate(R.layout.bottom_detail_menu, null)
        detailMenuView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        bottomPopupWindow = PopupWindow(
            detailMenuView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_600).toInt()
        )
        bottomPopupWindow?.run {
            animationStyle = R.style.bottom_unit_animation
            // The !! makes a layout without these ids fail at once with a NullPointerException.
            val rvRegulation = detailMenuView.findViewById<RecyclerView>(R.id.rv_regulation)!!
            val clTopTouch = detailMenuView.findViewById<ConstraintLayout>(R.id.cl_top_touch)!!
            regulationMenuAdapter = RegulationMenuAdapter()
            rvRegulation.layoutManager = LinearLayoutManager(selfActivity, RecyclerView.VERTICAL, false)
            regulationMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                val itemData = adapter.getItem(position) as RegulationMenuBean
                when (view.id) {
                    R.id.tv_one_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                    R.id.tv_two_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                    R.id.tv_three_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                }
                regulationMenuAdapter.singleSelect(position)
                closeDetailMenuWindow()
                mDetailBottomViewModel.setLawDirectoryShowState(false)
            }
            rvRegulation.adapter = regulationMenuAdapter
            // The list held at this moment is shown; later regulations emissions do not update an
            // open popup.
            regulationMenuAdapter.setList(menuList)
            isFocusable = false
            isOutsideTouchable = false
            // Clears the open flag whichever way the popup closes, so the scroll listener starts
            // hiding and showing the bottom bar again.
            setOnDismissListener {
                isDetailMenuOpen = false
                mDetailBottomViewModel.setIsDetailMenuOpenDataFlow(false)
            }
            showAsDropDown(
                mBinding.container,
                0,
                (-resources.getDimension(R.dimen.dp_600).toInt()),
                Gravity.CENTER
            )
            // Set after showAsDropDown so the flag only turns true once the popup is on screen.
            isDetailMenuOpen = true
            mDetailBottomViewModel.setIsDetailMenuOpenDataFlow(true)

            var posY = 0f
            var currentPosY = 0f
            clTopTouch.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> posY = event.y
                    MotionEvent.ACTION_UP -> currentPosY = event.y
                    MotionEvent.ACTION_MOVE -> {
                        currentPosY = event.y
                        val distanceY = currentPosY - posY
                        if (distanceY > 0) {
                            closeDetailMenuWindow()
                            mDetailBottomViewModel.setLawDirectoryShowState(false)
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * 关闭详情目录弹窗
     */
    fun closeDetailMenuWindow() {
        mBinding.shadowView.visibility = View.GONE
        isPenetrationFocus(true)
        bottomPopupWindow?.dismiss()
    }

    /**
     * 隐藏底部容器
     */
    fun hideBottomView() {
        mBinding.bottomContainer.visibility = View.GONE
    }

    /**
     * 开始进入法规
     */
    fun startEnterLaw() {
        aboutLawShownWindow(true)
        mBinding.clAboutLawInfo.visibility = View.VISIBLE
    }

    /**
     * 获取拼接参数后的跳转链接
     * @param originUrl 链接
     */
    fun getShouldOverrideUrlLoadingUrl(originUrl: String): String {
        menuParagraphId = 0

        if (Uri.parse(originUrl).authority != getAuthority()) {
            return originUrl
        }
        return originUrl + urlAppendParams()
    }

    /**
     * 跳转时拼接链接后面的参数
     */
    private fun urlAppendParams(): String {
        var content = ""
        if (mContent.isNotEmpty()) {
            content = "&content=" + URLEncoder.encode(mContent, "UTF-8")
        }
        val backgroundColor = "&backgroundColor=$webColor"
        val paragraphId = "&gps=$menuParagraphId"
        val fontSize = "#fontSize=$textSize"

        return "?token=${SpUtil.getString("token")}" + backgroundColor + paragraphId + content + fontSize
    }

    /**
     * 设置mId、webPageType初始值
     */
    fun setViewDefaultFromUrlPageStart(uri: Uri) {
        if (uri.authority == getAuthority()) {
            LogUtil.i("${uri.path}")
            uri.path?.let {
                val baseUri = Uri.parse(it.split("?")[0])
                mId = baseUri.path!!.substring(baseUri.path!!.lastIndexOf("/") + 1)
            }

            //判断webPageType值
            when{
                (uri.path!!.contains("law") && !uri.path!!.contains("preview")) -> { mViewModel.setWebPageType(0) } //法规
                (uri.path!!.contains("full")) -> { mViewModel.setWebPageType(2) } //法条
                (uri.path!!.contains("case")) -> { mViewModel.setWebPageType(3) } //单个案例
                (uri.path!!.contains("fucas")) -> { mViewModel.setWebPageType(4) } //裁判文书
                (uri.path!!.contains("eassy")) -> { mViewModel.setWebPageType(5) } //论文
                (uri.path!!.contains("dynamic")) -> { mViewModel.setWebPageType(6) } //业务资讯
                (uri.path!!.contains("law") && uri.path!!.contains("preview")) -> {mViewModel.setWebPageType(13)} //页面预览
            }
        }
    }

    /**
     * Same page-type rules as setViewDefaultFromUrlPageStart, but mId comes from the WebView's
     * current URL, and nothing changes when view is null.
     */
    fun setViewDefaultFromUrlPageFinish(view: WebView?, uri: Uri) {
        if (uri.authority == getAuthority()) {
            LogUtil.i("${uri.path}")

            // 判断系统时间作为是否重复请求的判断
            val currentTime = System.currentTimeMillis()
            // Drops a finish callback that arrives within 1000 ms of the last one it handled.
            // Finishes at t=5000 and t=5600 handle only the first; a third at t=6100 is handled.
            // The time is only updated when a callback is handled.
            if (lastFinishTime != 0L && currentTime - lastFinishTime < 1000) {
                return
            }
            lastFinishTime = currentTime

            view?.url?.let {
                val baseUrl = Uri.parse(it.split("?")[0])
                mId = baseUrl.path!!.substring(baseUrl.path!!.lastIndexOf("/") + 1)
            }

            //判断webPageType值
            when{
                (uri.path!!.contains("law") && !uri.path!!.contains("preview")) -> { mViewModel.setWebPageType(0) } //法规
                (uri.path!!.contains("full")) -> { mViewModel.setWebPageType(2) } //法条
                (uri.path!!.contains("case")) -> { mViewModel.setWebPageType(3) } //单个案例
                (uri.path!!.contains("fucas")) -> { mViewModel.setWebPageType(4) } //裁判文书
                (uri.path!!.contains("eassy")) -> { mViewModel.setWebPageType(5) } //论文
                (uri.path!!.contains("dynamic")) -> { mViewModel.setWebPageType(6) } //业务资讯
                (uri.path!!.contains("law") && uri.path!!.contains("preview")) -> {mViewModel.setWebPageType(13)} //页面预览
            }

        }
    }

    /**
     * 注册至微信
     */
    private fun regToWx() {
        // 微信
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true) // 第二个参数是指应用在微信开放平台上的AppId
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER") // 将应用的appId注册到微信
    }

    /**
     * 请求权限
     */
    private fun requestPermission(back: () -> Unit){
        CommonUtil.initPermission(
            this,
            if(Build.VERSION.SDK_INT >= 33) {
                listOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_AUDIO"
                )
            }else{
                listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            },
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            {
                back.invoke()
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }, {
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致某些功能无法使用")
                }
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
        )
    }

    /**
     * Each case collector runs in its own child coroutine, because each collect suspends and would
     * block the ones after it.
     */
    fun mViewModelCaseObserve() {
        lifecycleScope.launch {
            launch { observeCaseClass(this@NewContentActivity) }
            launch { observeCasePreview(this@NewContentActivity) }
            launch { observeCaseRelatedStatutes(this@NewContentActivity) }
            launch { collectCaseRelationCasus() }
        }
    }

    /**
     * A directory click stores the new paragraph in menuParagraphId before reloading, so the
     * reload uses it. The favorite toast appears for any responseId except -1, and the unfavorite
     * toast appears only for 0. Directory data only replaces menuList and does not refresh an open
     * popup.
     */
    private fun detailInfoViewModelObserve() {
        detailInfoViewModel.paragraphId.observe(this) { integer ->
            menuParagraphId =
                integer
            lifecycleScope.launch { loadDetailWebUrl() }
        }
        lifecycleScope.launch {
            launch { observeBasicInfo() }
            launch { collectCaseInfo() }
        }
        detailInfoViewModel.responseId.observe(this) { integer ->
            if (integer == null || integer != -1) {
                ToastUtil.showCenter("收藏成功,可在“我的收藏”中查看")
            }
        }
        detailInfoViewModel.deleteFavorites.observe(this) { integer ->
            if (integer != null) {
                if (integer == 0) {
                    ToastUtil.showCenter("已取消收藏")
                }
            }
        }

        //目录
        detailInfoViewModel.regulations.observe(this
        ) { list ->
            ///菜单数据
            menuList = list
        }
    }

    /**
     * textSize is assigned before the reload is launched, so the reloaded page gets the new size.
     * Background, pure mode, question and note changes each go to their own handler in a new
     * coroutine.
     */
    private fun detailSettingViewModelObserve() {
        detailSettingViewModel.detailBackground.observe(this
        ) { s ->
            lifecycleScope.launch {
                loadWebColor(s)
            }
        }
        detailSettingViewModel.detailTextSize.observe(this
        ) { integer ->
            textSize = integer
            lifecycleScope.launch { detailSettingObserveReload(this@NewContentActivity) }
        }
        detailSettingViewModel.pure.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingObservePure(this@NewContentActivity, aBoolean)
            }
        }
        detailSettingViewModel.question.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingObserveQuestion(this@NewContentActivity, aBoolean)
            }
        }
        detailSettingViewModel.note.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingObserveNote(this@NewContentActivity, aBoolean)
            }
        }
    }

    private fun aboutLawViewModelObserve() {
        lifecycleScope.launch {
            launch { observeAboutLawTitles() }
        }
    }

    /**
     * Maps download status strings to the loading overlay and the success tip: "0" hides both, "1"
     * shows loading with a toast, and "2" shows the tip with a toast. null and any other value
     * hide both.
     */
    private fun downloadViewModelObserve() {
        detailDownloadViewModel.downloadStatus.observe(this
        ) { s ->
            LogUtil.i("文件下载状态:$s")
            if (s != null) {
                when (s) {
                    "0" -> {
                        //结束
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                    }
                    "1" -> {
                        //下载中
                        mBinding.flLoading.visibility = View.VISIBLE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                        ToastUtil.show("文件下载中。。。")
                    }
                    "2" -> {
                        //完成
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.VISIBLE
                        ToastUtil.show("下载完成。。。")
                    }
                    else -> {
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                    }
                }
            } else {
                mBinding.flLoading.visibility = View.GONE
                mBinding.clDownloadSuccessTip.visibility = View.GONE
            }
        }
    }

    /**
     * 消息推送相关
     */
    private fun mPushMsgViewModelObserve() {
        mPushMsgViewModel.beforeBatchIdRespLiveData.observe(this
        ) { bean ->
            if (bean != null) {
                curBatchId = bean.beforeBatchId - 1
                mPushMsgViewModel.postNoticeUpdateToRead(curBatchId, mLinkType)
            }
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWx(scene: Int) {
        if (!iwxapi.isWXAppInstalled) {
            ToastUtil.showCenter("您的设备没有安装微信")
            return
        }
        val webpage = WXWebpageObject()
        val shareUrl = getShareLoadUrl().replace("app/", "")
        webpage.webpageUrl = shareUrl
        //设置微信分享的标题、描述、缩略图
        val msg = WXMediaMessage(webpage)
        if (mIsStatuteRelation) {
            msg.title = "$mTitle-关联图谱"
        } else {
            msg.title = mTitle
        }
        msg.description = mSubTitle
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
        msg.thumbData = WxUtil.bmpToByteArray(bmp!!, true)
        //发送消息给微信
        val req = SendMessageToWX.Req()
        req.transaction = WxUtil.buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        iwxapi.sendReq(req)
    }

    /**
     * ViewBinding 事件监听
     */
    private fun commentListener() {
        mBinding.flBack.setOnClickListener {
            if (!webFragment.mAgentWeb.back()) {
                finish()
            }
        }
        mBinding.tvTitle.setOnClickListener {
            if (!webFragment.mAgentWeb.back()) {
                finish()
            }
        }
        /*反馈问题 图片裁切恢复*/
        mBinding.ivFeedbackClose.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
        }
        mBinding.clGoFeedBack.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
            FeedBackProblemActivity.newInstance(this, screenshotImgPath)
        }
        //基本信息
        mBinding.ivBasicInfo.setOnClickListener {
            showBasicInfoDialog()
        }
        // Always asks for a PDF of the current mId with mTitle as the name; progress comes back
        // through downloadViewModelObserve.
        mBinding.ivDownLoad.setOnClickListener {
            detailDownloadViewModel.downloadArticleFiles(mId, "pdf", mTitle, "7")
        }
        mBinding.ivMenu.setOnClickListener {
            openMenuPop()
        }
        /*法律目录/法律检索 shadowView*/
        mBinding.shadowView.setOnClickListener {
            closeDetailMenuWindow()
            endExitAboutLaw()
            mDetailBottomViewModel.setLawAboutSelectedState(false)
            mDetailBottomViewModel.setLawDirectoryShowState(false)
        }

        /*关闭下载弹窗*/
        mBinding.btnClose.setOnClickListener {
            mBinding.clDownloadSuccessTip.isVisible = false
        }
        /*点击下载内容弹窗向右箭头*/
        mBinding.btnArrowRight.setOnClickListener {
            lifecycleScope.launch {
                openDownloadAndFinish()
            }
        }
        /*监听网页滚动，上滑显示底部栏，滚到底部时不处理*/
        webFragment.setOnWebScrollChangedListener { view, scrollY, oldScrollY ->
            if (isDetailMenuOpen) return@setOnWebScrollChangedListener
            if (view != null && abs(view.contentHeight * view.scale - (view.height + view.scrollY)) < 5f) {
                return@setOnWebScrollChangedListener
            }
            mBinding.bottomContainer.isVisible = oldScrollY >= scrollY
            // Type 5, and -1 with mType 2, toggle the original interpretation bar; every other
            // case toggles the default bar. The other bar is kept hidden.
            when (mSourceType) {
                -1,
                -> {
                    if (mType == 2) {
                        mDetailBottomViewModel.setOriginalInterpretationShowState(oldScrollY >= scrollY)
                        mDetailBottomViewModel.setDefaultShowState(false)
                    } else {
                        mDetailBottomViewModel.setDefaultShowState(oldScrollY >= scrollY)
                        mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                    }
                }

                5,
                -> {
                    mDetailBottomViewModel.setOriginalInterpretationShowState(oldScrollY >= scrollY)
                    mDetailBottomViewModel.setDefaultShowState(false)
                }

                else -> {
                    mDetailBottomViewModel.setDefaultShowState(oldScrollY >= scrollY)
                    mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                }
            }
        }
    }

    /**
     * BottomView 事件监听
     */
    private fun bottomListener() {
        mBinding.btnRefresh.setOnClickListener {

        }
        //点击跳转
        caseClassDialogAdapter.setOnItemClickListener { _, _, position ->
            val item = caseClassDialogAdapter.getItem(position)
            EventBus.getDefault().post(
                HomeEvent(
                    1, category = item.category, groupName = item.name, groupType = item.groupType, data = item.tagData
                )
            )
            ActivityUtil.closeActivityByName("com.fr.garmero.ui.main.home.detail.NewContentActivity")
            if (!ActivityUtil.activityStack.isEmpty()) {
                for (act in ActivityUtil.activityStack) {
                    if (act.componentName.className == "com.fr.garmero.ui.main.home.detail.NewContentActivity") {
                        ActivityUtil.finish(act)
                    }
                }
            }

        }
        // Items with type "0" open a law detail and items with type "1" open a case detail; any
        // other type does nothing.
        caseRelatedDialogAdapter.setOnItemClickListener { _, _, position ->
            val item = caseRelatedDialogAdapter.getItem(position)
            when (item.type) {
                "0" -> {
                    //相关法律
                    startLegalBasisPage(position, item)
                }

                "1" -> {
                    //相关案例
                    startRelatedCasesPage(position, item)
                }
            }
        }
        //截屏
        screenshotDetector?.setOnDataChangeListener {
            screenshotOnDataChange(it)
        }
    }

    /**
     * 类案角度 弹出窗
     */
    public fun showCaseClassLayerDialog() {
        caseClassLayer?.let {
            it.dismiss()
            caseClassLayer = null
        }
        val caseClassLayer: CaseClassLayerDialog
            by lazy {
                CaseClassLayerDialog(
                    attachView = mBinding.bottomContainer
                ) { _: CaseClassLayerDialog ->
                    findViewById<RecyclerView>(R.id.rvCaseClass)?.let {
                        it.layoutManager = object : LinearLayoutManager(this@NewContentActivity) {}
                        it.adapter = caseClassDialogAdapter
                    }
                }
            }
        this.caseClassLayer = caseClassLayer
        this.caseClassLayer?.show()
    }

    /**
     * 类案点评展开弹窗
     */
    fun showCaseReviewLayerDialog() {
        caseReviewLayer?.let {
            it.dismiss()
            caseReviewLayer = null
        }
        val layerReview: CaseReviewLayerDialog
            by lazy {
                CaseReviewLayerDialog(
                    mBinding.bottomContainer
                ) { layer: CaseReviewLayerDialog ->
                    layer.findViewById<TextView>(R.id.tvReviewContent).let {
                        //设置相关法规的点击跳转工具类
                        it?.text = HtmlLinefeedUtils.getStringWithClickListener(this@NewContentActivity, casePreviewContent) { id ->
                            // 点击到相关法律，这里的id就是法律的id，跳转到法律详情
                            if (id.isNullOrEmpty()) {
                                ToastUtil.show("本条点评相关的法规无效，无法打开")
                                return@getStringWithClickListener
                            }
                            mViewModel.saveTrajectory(9, null, id, null, "", false)
                            val intent = Intent(this, NewContentActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("type", 1)
                            intent.putExtra("source_type", 0)
                            startActivity(intent)
                        }

                        // LinkMovementMethod is what delivers taps to the clickable spans; without
                        // it the links would not react.
                        it?.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        this.caseReviewLayer = layerReview
        this.caseReviewLayer?.show()
    }

    /**
     * 相关法律/类案 Dialog
     */
    fun showCaseBottomRvListAboutLayerDialog() {
        caseBottomRvListAboutLayer?.let {
            it.dismiss()
            caseBottomRvListAboutLayer = null
        }
        val layerCaseBottomAbout: CaseBottomRvListAboutLayer
            by lazy {
                CaseBottomRvListAboutLayer(
                    mBinding.bottomContainer
                ) { layer: CaseBottomRvListAboutLayer ->
                    layer.findViewById<RecyclerView>(R.id.rvCaseBottomAbout)?.adapter = caseRelatedDialogAdapter
                    layer.findViewById<TextView>(R.id.tvTitle)?.text = if (isBottomRvListAboutShowType == 0) "法律依据" else "相关类案"
                }

            }
        this.caseBottomRvListAboutLayer = layerCaseBottomAbout
        this.caseBottomRvListAboutLayer?.show()
    }

    /**
     * 显示 关联法规弹窗
     */
    fun showArticlesRvListAboutLayerDialog(bean: List<StatuteRespBean>) {
        if (articlesRvListAboutLayer != null) {
            articlesRvListAboutLayer?.dismiss()
            articlesRvListAboutLayer = null
        }
        articlesRvListAboutLayer =
            ArticlesRvListAboutLayerDialog(mBinding.bottomContainer) { layer ->
                layer.findViewById<RecyclerView?>(R.id.rvArticleInterpret)?.adapter =  aboutLawDialogAdapter
                aboutLawDialogAdapter.setNewInstance(bean.toMutableList())
                layer.findViewById<TextView?>(R.id.tvArticleInterpretTitle)?.text = "相关法规"
            }
        articlesRvListAboutLayer?.show()

    }

    /**
     * 推荐解读 弹窗
     */
    fun showRecommendInterpretationDialog() {
        if (recommendInterpretationLayer != null) {
            recommendInterpretationLayer?.dismiss()
            recommendInterpretationLayer = null
        }
        recommendInterpretationLayer =
            RecommendInterpretationDialog(mBinding.bottomContainer) { layer ->
                layer.findViewById<RecyclerView?>(R.id.rvArticleInterpret)?.adapter = recommendDialogAdapter
                layer.findViewById<TextView?>(R.id.tvArticleInterpretTitle)?.text = "推荐解读"
            }
        recommendInterpretationLayer?.show()
    }

    /**
     * 输入评论 的 弹窗
     */
    fun showCommentInputDialog() {
        if (commentInputLayer != null) {
            commentInputLayer?.dismiss()
            commentInputLayer = null
        }
        commentInputLayer =
            CommentInputDialog(this,
                //显示 键盘
                { layer ->
                    val commentContent = layer.requireViewById<EditText>(R.id.etCommentInput).apply {
                        requestFocus()
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        // 显示输入法
                        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                    }
                },
                { layer ->
                    // 取消 发布
                    val commentContent = layer.findViewById<EditText?>(R.id.etCommentInput)
                    layer.findViewById<TextView?>(R.id.tvCancel)?.setOnclickNoRepeat {
                        layer.dismiss()
                    }
                    layer.findViewById<TextView?>(R.id.tvPublish)?.setOnclickNoRepeat {
                        val contentStr = commentContent?.text.toString().trim()
                        if (contentStr.isNotEmpty()) {
                            mViewModel.publishArticleComment(mId.toInt(), contentStr)
                        }
                        layer.dismiss()
                    }
                }, { layer ->
                    // 隐藏 键盘
                    val commentContent = layer.requireViewById<EditText>(R.id.etCommentInput)
                    commentContent.apply {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(this.windowToken, 0)
                    }
                })
        commentInputLayer?.show()
    }

    /**
     * 评论列表 的 弹窗
     */
    fun showCommentContentDialog() {
        if (commentContentLayer != null) {
            commentContentLayer?.dismiss()
            commentContentLayer = null
        }
        commentContentLayer = CommentContentDialog(this) { layer ->
            // 评论列表
            layer.findViewById<RecyclerView?>(R.id.rvCommentContent)?.adapter = mArticleCommentListDialogAdapter
            mArticleCommentListDialogAdapter.setNewInstance(mArticleCommentListRespBean?.rows?.toMutableList())
            layer.findViewById<TextView?>(R.id.tvCommentContent)?.apply {
                val commentCount =
                    if (mArticleCommentListRespBean != null && mArticleCommentListRespBean!!.total > 0) {
                        "(${mArticleCommentListRespBean?.total})"
                    } else ""
                text = "评论$commentCount "
            }
            // 我有话说
            layer.findViewById<TextView?>(R.id.tvCommentInput)?.setOnclickNoRepeat {
                //显示输入 弹窗
                showCommentInputDialog()
            }
        }
        commentContentLayer?.show()
    }

    /**
     * Only source type 1 is passed as "1"; every other type, including 6, is passed as "0".
     */
    private fun showBasicInfoDialog() {
        val sourceType: String = if (mSourceType == 1) "1" else "0"
        DetailBasicInfoDialog.newInstance(mId, sourceType, enactUnit, publishDate, effectiveDate, effective, lawHierarchy)
            .show(supportFragmentManager, "DetailBasicInfoDialog")
    }

    /**
     * 详情页面 相关分享的url
     */
    private fun getShareLoadUrl(): String {
        var url = ""
        if (mIsStatuteRelation) {
            url = WebUrl(UrlType.SHARE_PREVIEW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            LogUtil.i("详情页面加载的路径:", url)
            return url
        }

        when (mSourceType) {
            0, 7, 8 -> {                    // 法规
                url =
                    WebUrl(UrlType.SHARE_LAW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            1, 6 -> {  // 动态
                url =
                    WebUrl(UrlType.SHARE_DYNAMIC, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            2 -> {  // 全文链接
                url =
                    WebUrl(UrlType.SHARE_FUL_LAW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            3, 10 -> {
                url =
                    WebUrl(UrlType.SHARE_CASE, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            4 -> {      // 案例全文
                url =
                    WebUrl(UrlType.SHARE_CASE_FUL, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            5, 9 -> { // 文章详情
                url =
                    WebUrl(UrlType.SHARE_ARTICLE, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }
        }

        val temp = url.split("?")
        if (temp.size > 1) {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                // Example: "…?x=1#fontSize=16" becomes "…?x=1&source=focus#fontSize=16", so the
                // focus marker stays in the query before the fragment.
                url = "${tempStr}&source=focus#fontSize=16"
            }
        } else {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}?source=focus#fontSize=16"
            }
        }


        LogUtil.i("详情页面加载的路径:", url)

        return url
    }

    /**
     * 详情页面 相关加载的url
     */
    fun getLoadUrl(isAddGps: Boolean = false, isAddToken: Boolean = true): String {
        var url = ""
        if (this.isCompleteUrl && !mIsStatuteRelation) {
            url = with(intent.getStringExtra("sourceCompleteUrl")) {
                this ?: ""
            }
            this.sourceCompleteUrl = url

            LogUtil.i("详情页面加载的路径:", sourceCompleteUrl)
            return sourceCompleteUrl
        }
        if (mIsStatuteRelation) {
            url = WebUrl(UrlType.PREVIEW, createUrlConfig(isAddToken, isAddGps)).path
            LogUtil.i("详情页面加载的路径:", url)
            return url
        }

        when (mSourceType) {
            0, 7, 8 -> {                    // 法规
                url =
                    WebUrl(UrlType.LAW, createUrlConfig(isAddToken, isAddGps)).path
            }

            1, 6 -> {  // 动态
                url =
                    WebUrl(UrlType.DYNAMIC, createUrlConfig(isAddToken, isAddGps)).path
            }

            2 -> {  // 全文链接
                url =
                    WebUrl(UrlType.FUL_LAW, createUrlConfig(isAddToken, isAddGps)).path
            }

            3, 10 -> {
                url =
                    WebUrl(UrlType.CASE, createUrlConfig(isAddToken, isAddGps)).path
            }

            4 -> {      // 案例全文
                url =
                    WebUrl(UrlType.CASE_FUL, createUrlConfig(isAddToken, isAddGps)).path
            }

            5, 9 -> { // 文章详情
                url =
                    WebUrl(UrlType.ARTICLE, createUrlConfig(isAddToken, isAddGps)).path
            }
        }

        val temp = url.split("?")
        if (temp.size > 1) {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        } else {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        }


        LogUtil.i("详情页面加载的路径:", url)

        return url
    }

    /**
     * Host and port of the base web URL, or empty when it has none. The page callbacks and link
     * override compare against it to tell this app's pages from other sites.
     */
    private fun getAuthority(): String {
        return Uri.parse(WebUrl.baseUrl).authority ?: ""
    }

    /**
     * Captures the current field values at call time, so a later change to webColor, textSize or
     * menuParagraphId needs a new URL to take effect. The arguments are positional and must stay
     * in UrlConfig's constructor order.
     */
    private fun createUrlConfig(isAddToken: Boolean = true, isAddGps: Boolean = false): UrlConfig {
        return UrlConfig(
            mId,
            isAddToken,
            isAddGps,
            mContent,
            webColor,
            pure,
            question,
            note,
            textSize,
            mFromPage,
            menuParagraphId
        )
    }
}
