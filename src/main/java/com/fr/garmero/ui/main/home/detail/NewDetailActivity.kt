package com.fr.garmero.ui.main.home.detail

import android.webkit.WebView
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import com.fr.garmero.data.bean.CaseRelationCasusBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.fr.garmero.ui.main.home.cases.AboutLawDialogAdapter
import com.fr.garmero.ui.main.home.cases.ArticleCommentListDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseClassDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseRelatedDialogAdapter
import com.fr.garmero.ui.main.home.cases.RecommendDialogAdapter
import com.fr.garmero.util.ScreenshotDetector
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer

/**
 * Hilt generates the Hilt_NewDetailActivity base class from this annotation, so the class must
 * keep extending it for injection to run.
 */
@AndroidEntryPoint
class NewDetailActivity : Hilt_NewDetailActivity<ActivityDetailNewBinding, DetailViewModel>() {
    /**
     * Reading this or any other lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb
    /**
     * WebView用来显示条款内容
     */
    internal lateinit var webView: WebView
    /**
     * Non-null but late-assigned, unlike mId, which may stay null.
     */
    internal lateinit var mTitle: String
    internal var mId: String? = null
    internal var mIsStatuteRelation = false
    private var mHasStatuteRelation = false
    private var mFromType = 0
    private var mParagraphId = 0

    /**
     * 该链接的  Detail类型
     */
    internal var mType = 0

    /**
     * 条文的分类
     */
    private var mLinkType = 0

    internal var mArticleCommentListRespBean: ArticleCommentListRespBean? = null
    private var popupMenu: PopupWindow? = null
    private var bottomPopupWindow: PopupWindow? = null
    internal lateinit var lawAboutAdapter: LawAboutViewPager2Adapter
    private lateinit var regulationMenuAdapter: RegulationMenuAdapter
    private var menuParagraphId = 0

    /**
     * 这里保存法规和案例的副标题，有可能有多行
     */
    private var mSubTitle: String = ""
    internal var enactUnit: String = ""
    internal var publishDate: String = ""
    internal var effectiveDate: String = ""
    //保存颁布日期之前的标题
    internal var effective: String = ""
    internal var lawHierarchy: String = ""
    //保存法规的内容
    private var mContent: String = ""

    //保存法规会案例的来源类型  -1:未定义
    internal var mSourceType: Int = -1
    /**
     * Downloading is allowed unless it is explicitly turned off.
     */
    internal var mIsAllowDownload = true

    /**
     * Default text size of 16 until a setting replaces it.
     */
    private var textSize :Int = 16

    // 内容webview的色值
    internal var webColor : String = ""

    // 阅读须知 & App 小贴士
    internal var question :Boolean = true
    internal var note :Boolean = true

    /**
     * Mutable and starts empty rather than null, so it can be cleared and refilled in place.
     */
    private var menuList: MutableList<RegulationMenuBean> = ArrayList()

    private lateinit var mWebViewClient: WebViewClient
    private lateinit var mWebChromeClient: WebChromeClient

    private var baseUrl: String? = null

    //相关观点分: 分组数据
    internal val caseGroups: MutableList<CaseClassBean> = ArrayList()
    /**
     * Built on first access and reused for the activity's lifetime, so repeated dialog opens share
     * one adapter.
     */
    private val caseClassDialogAdapter: CaseClassDialogAdapter by lazy { CaseClassDialogAdapter() }

    //会案详情 标签到 尾部，智能摘要 和 案例全文 对比
    internal var casePreviewContent: String = ""

    //底部热推弹窗类型
    internal var isBottomRvListAboutShowType = -1

    // 截图的路径
    private var screenshotImgPath :String = ""

    //几个tab
    internal var aboutTitle: MutableList<String>? = null

    //案例的时候，这两个是关联数据
    val  caseRelatedStatutes : MutableList<CaseRelatedStatuteBean> = ArrayList()
    val  caseRelationCasus : MutableList<CaseRelationCasusBean> = ArrayList()

    private val caseRelatedDialogAdapter: CaseRelatedDialogAdapter by lazy { CaseRelatedDialogAdapter() }

    private val aboutLawDialogAdapter: AboutLawDialogAdapter by lazy { AboutLawDialogAdapter() }

    private val recommendDialogAdapter: RecommendDialogAdapter by lazy { RecommendDialogAdapter() }

    //当前法规的法规划批
    private var curBatchId: Long = 0
    internal var pure = false

    private val mArticleCommentListDialogAdapter: ArticleCommentListDialogAdapter by lazy { ArticleCommentListDialogAdapter() }

    /**
     * ViewModelProvider(this) scopes the model to this activity, so the same instance survives
     * configuration changes. The lazy block defers the lookup until first use, after the activity
     * is attached.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(this).get(DetailViewModel::class.java)
    }


    /**
     * Each ViewModel class gets its own instance in the same store, so the three detail models do
     * not share state.
     */
    private val detailSettingViewModel by lazy {
        ViewModelProvider(this).get(DetailSettingViewModel::class.java)
    }

    private val aboutLawViewModel by lazy {
        ViewModelProvider(this).get(AboutLawViewModel::class.java)
    }

    private val mPushMsgViewModel by lazy {
        ViewModelProvider(this).get(PushReceivedMsgViewModel::class.java)
    }

    private var mFromPage = 0

    //是否展开了 下部的弹窗
    private var isDetailMenuOpen = false
    private var isAboutLawOpen = false
    private var caseClassLayer: MaterialPopupLayer? = null

    private var recommendInterpretationLayer: MaterialPopupLayer? = null
    private var caseBottomRvListAboutLayer: MaterialPopupLayer? = null
    private var articlesRvListAboutLayer: MaterialPopupLayer? = null
    private var caseReviewLayer: MaterialPopupLayer? = null
    internal var commentContentLayer: DialogLayer? = null

    //评论弹窗
    private var commentInputLayer: DialogLayer? = null

    private var lastFinishTime = 0L
    private var screenshotDetector : ScreenshotDetector? = null

    /**
     * These are const vals, so their values are compiled into every place that references them. A
     * changed value only applies where that code is rebuilt.
     */
    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val TITLE = "title"
        const val LINK_TYPE = "link_type"
        const val FROM_TYPE = "from_type"
        const val IS_STATUTE_RELATION = "isStatuteRelation"
        const val HAS_STATUTE_RELATION = "hasStatuteRelation"
        const val PARAGRAPH_ID = "paragraphId"
        const val FROM_PAGE = "from_page"

        //设置部分的内容
        const val CONTENT = "content"
        const val SOURCE_TYPE = "source_type"
        const val IS_ALLOW_DOWNLOAD = "isAllowDownload"
    }

    private var iwxapi : IWXAPI? = null

}
