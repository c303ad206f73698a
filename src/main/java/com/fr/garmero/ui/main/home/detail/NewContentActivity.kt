package com.fr.garmero.ui.main.home.detail

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import com.fr.garmero.data.bean.CaseRelationCasusBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.fr.garmero.ui.main.home.cases.AboutLawDialogAdapter
import com.fr.garmero.ui.main.home.cases.ArticleCommentListDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseClassDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseRelatedDialogAdapter
import com.fr.garmero.ui.main.home.cases.RecommendDialogAdapter
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewFragment
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailContentFragment
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.ScreenshotDetector
import com.fr.garmero.viewmodel.DownloadDialogViewModel
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer

/**
 * Detail screen that hosts the web content fragment in R.id.container and the bottom bar fragment
 * in R.id.bottomContainer. Launch options arrive as intent extras read in initData.
 */
@AndroidEntryPoint
class NewContentActivity :
    Hilt_NewContentActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    /**
     * Intent extra keys. Callers must use these exact strings, including the mixed casing, or the
     * extra falls back to its default in initData.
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
         * Values for the source-page extras, matching the message-center notification bar and push
         * list.
         */
        const val FROM_NOTIFICATION_BAR = 11 //消息中心-通知栏
        const val FROM_PUSH_LIST = 12 //消息中心-推送列表

        /**
         * Background colour themes, numbered 1 to 5. 1 is the default light theme.
         */
        const val COLOR_BACKGROUND_TYPE_1 = 1 //亮色 默认
        const val COLOR_BACKGROUND_TYPE_2 = 2 //护眼 绿色
        const val COLOR_BACKGROUND_TYPE_3 = 3 //护眼 黄色
        const val COLOR_BACKGROUND_TYPE_4 = 4 //暗色
        const val COLOR_BACKGROUND_TYPE_5 = 5 //暗色 黑色

        /**
         * Scroll range within which the previous and next item controls are shown.
         */
        const val WEB_SCROLL_VISIBLE_MIN_LIMIT = 5 //显示上一条和下一条的页面滚动范围

        const val PATH_UAT = "uat.site-online.example"
        const val PATH_DEV = "192.168.0.161:9001"
        const val PATH_ONLINE = "www.site-online.example"

        /**
         * Default body text size. textSize starts from this value.
         */
        const val TEXT_INIT_SIZE = 16 //正文默认字体大小
        const val SHAPE_RADIUS_8_DP = 8f
        const val SHADOW_RADIUS_10_DP = 10f
    }

    private val webFragment: NewDetailContentFragment by lazy {
        NewDetailContentFragment.newInstance()
    }

    private val bottomFragment: NewDetailBottomViewFragment by lazy {
        NewDetailBottomViewFragment.newInstance()
    }

    private lateinit var mTitle: String
    internal lateinit var mId: String
    private var mLinkType: Int = 0
    private var mParagraphId: Int = 0
    private var mContent: String = ""
    internal var mSourceType: Int = -1
    private var mFromType: Int = 0
    private var mFromPage: Int = 0
    private var mHasStatuteRelation: Boolean = false
    /**
     * Read from the IS_STATUTE_RELATION extra and defaults to false.
     */
    var mIsStatuteRelation: Boolean = false
    var misFromPoint: Boolean = false
    internal var mIsAllowDownload: Boolean = true

    internal var pure: Boolean = false  //是否纯净版

    internal var webColor: String = "" //背景色
    private var sourceCompleteUrl: String = "" // webUrl
    internal var question: Boolean = true //我要提问开关，默认要打开
    internal var note: Boolean = true
    private var textSize: Int = TEXT_INIT_SIZE //字体大小，默认16
    internal var casePreviewContent: String = "" //案例正文

    private var mSubTitle: String = "" //业务参考资料 需要主工公告 标题

    //法律
    internal var enactUnit: String = "" //发布单位
    internal var publishDate: String = "" //发布日期
    internal lateinit var lawAboutAdapter: LawAboutViewPager2Adapter //法律知晓页面适配器
    internal var effectiveDate: String = "" //生效日期
    internal var effective: String = "" //时效性
    internal var lawHierarchy: String = "" //法律层级
    internal lateinit var mArticleCommentListRespBean: ArticleCommentListRespBean
    internal var mType = 0
    internal var isBottomRvListAboutShowType = -1
    private var divideLine2: View? = null
    private var menuShare: AppCompatTextView? = null
    private var menuMode: AppCompatTextView? = null
    private var menuService: AppCompatTextView? = null
    private var menuFeedBack: AppCompatTextView? = null
    private var menuParagraphId: Int = 0
    private var isCompleteUrl = false
    private var iwxapi: IWXAPI? = null //微信 API
    private var popupMenu: PopupWindow? = null
    private var bottomPopupWindow: PopupWindow? = null
    private var menuWindow: View? = null
    private var regulationMenuAdapter: RegulationMenuAdapter? = null

    var caseReviewLayer: MaterialPopupLayer? = null //点评
    var caseClassLayer: MaterialPopupLayer? = null //案例分类

    //案例推荐解读
    private var recommendInterpretationLayer: MaterialPopupLayer? = null

    //相关法律 相关案例
    var caseBottomRvListAboutLayer: MaterialPopupLayer? = null

    //法律知晓
    private var articlesRvListAboutLayer: MaterialPopupLayer? = null

    private var lastFinishTime: Long = 0
    private lateinit var screenshotDetector: ScreenshotDetector

    private var screenshotImgPath = ""

    var isAboutLawOpen = false

    var isDetailMenuOpen = false

    private var menuList: MutableList<RegulationMenuBean> = ArrayList()
    private var curBatchId: Long = 0

    internal val caseRelatedStatutes: MutableList<CaseRelatedStatuteBean> = ArrayList()

    internal val caseRelationCasus: MutableList<CaseRelationCasusBean> = ArrayList()

    internal val caseRelatedDialogAdapter by lazy {
        CaseRelatedDialogAdapter()
    } //相关法律 相关案例

    private val aboutLawDialogAdapter by lazy {
        AboutLawDialogAdapter()
    } //法律知晓、法条速览「相关文章」


    internal val recommendDialogAdapter by lazy { RecommendDialogAdapter() } //案例看点推荐

    internal val mArticleCommentListDialogAdapter by lazy { ArticleCommentListDialogAdapter() } //评论列表

    private var commentInputLayer: DialogLayer? = null

    internal var aboutTitle: MutableList<String> = ArrayList()

    internal var commentContentLayer: DialogLayer? = null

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments are added only on a first launch. On recreation the FragmentManager restores
        // them itself, and replacing them again would discard the restored instances.
        if (savedInstanceState == null) {
            // commitNow runs the transaction immediately rather than scheduling it, so the content
            // fragment sits in R.id.container when this method returns.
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

    override fun initData() {
        super.initData()

        // A missing title or id becomes an empty string, so the lateinit mTitle and mId are always
        // set after this point.
        mTitle = intent.getStringExtra(TITLE) ?: ""
        // Title, id, type and source type are pushed to the bottom view model as soon as they are
        // read, so the bottom fragment gets the same values as this activity.
        mDetailBottomViewModel.setTitleDataFlow(mTitle)
        mId = intent.getStringExtra(ID) ?: ""
        mDetailBottomViewModel.setIdFlow(mId)
        mParagraphId = intent.getIntExtra(PARAGRAPH_ID, 0)
        mLinkType = intent.getIntExtra(LINK_TYPE, 0)
        mType = intent.getIntExtra(TYPE, 0)
        mDetailBottomViewModel.setTypeFlow(mType)
        mContent = intent.getStringExtra(CONTENT) ?: ""
        mHasStatuteRelation = intent.getBooleanExtra(HAS_STATUTE_RELATION, false)
        // A missing source type is stored as -1, matching the field's initial value. A missing int
        // extra otherwise reads as 0.
        mSourceType = intent.getIntExtra(SOURCE_TYPE, -1)
        mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
        mFromType = intent.getIntExtra(FROM_TYPE, 0)
        mFromPage = intent.getIntExtra(FROM_PAGE, 0)
        mIsStatuteRelation = intent.getBooleanExtra(IS_STATUTE_RELATION, false)
        misFromPoint = intent.getBooleanExtra(IS_FROM_POINT, false)
        isCompleteUrl = intent.getBooleanExtra(IS_COMPLETE_URL, false)

        // Built with the application context, so the detector keeps no reference to this activity.
        screenshotDetector =
            ScreenshotDetector(applicationContext)

        // Runs only after every launch extra has been read.
        margeSourceType()
        setRead()

        initSPCommonData() //初始化UI主题数据

        // Connectivity is checked once, when data is initialised. When offline, only the error
        // layout is shown and the config is not queried. The view setup below still runs in both
        // cases.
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

        initBaseView()
        bottomListener()
        initBrightness()
    }

    /**
     * The load URL is recomputed and pushed to the view model on every start, not just the first.
     */
    override fun onStart() {
        super.onStart()
        val url = getLoadUrl()
        mViewModel.setWebUrl(url)
        CommonUtil.isGoOnline({}) {
            // Screenshot detection starts only from the permission request's callback.
            requestPermission {
                startDetector()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Window brightness follows the setting's LiveData while this activity is at least
        // started.
        detailSettingViewModel.screenBrightness.observe(this) { level ->
            CommonUtil.setWindowBrightness(this, level)
        }
        initBottomData()
    }

}
