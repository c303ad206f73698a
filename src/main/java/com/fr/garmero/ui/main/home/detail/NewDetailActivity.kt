/*
 * Shows one detail page (law, article, case, legal analysis, dynamic item or relation graph) in an
 * AgentWeb WebView and keeps the native toolbar and bottom bars in step with it. loadData reads
 * the intent extras, derives mSourceType, applies stored display settings, then builds the start
 * URL through getLoadUrl. The WebViewClient rewrites old .html links and re-adds parameters to
 * bare same-host links, and on each page start re-reads mType and mId from the path. ViewModel
 * LiveData and flows feed the catalogue popup, several bottom-sheet layers and the comment
 * dialogs, and settings changes reload the page. Screenshot detection runs between onStart and
 * onStop, and onDestroy tears down the WebView and clears cookies.
 */
package com.fr.garmero.ui.main.home.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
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
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.dialog.BottomShareDialog
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.dialog.DetailBasicInfoDialog
import com.fr.garmero.ui.dialog.DetailSettingDialog
import com.fr.garmero.ui.dialog.DownloadDialog
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.fr.garmero.ui.main.home.cases.AboutLawDialogAdapter
import com.fr.garmero.ui.main.home.cases.ArticleCommentListDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseClassDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseRelatedDialogAdapter
import com.fr.garmero.ui.main.home.cases.RecommendDialogAdapter
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel
import com.fr.garmero.ui.view.RoundedCornersTransform
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.FileUtil
import com.fr.garmero.util.HtmlLinefeedUtils
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.ScreenshotDetector
import com.fr.garmero.util.WxUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.permissionx.guolindev.PermissionX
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
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.anim.NullAnimatorCreator
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.core.ktx.onPreShow
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

/**
 * Hilt builds Hilt_NewDetailActivity from the BaseVmActivity named in the annotation. mBinding and
 * mViewModel come from that base, typed by ActivityDetailNewBinding and DetailViewModel.
 */
@AndroidEntryPoint(BaseVmActivity::class)
class NewDetailActivity : Hilt_NewDetailActivity<ActivityDetailNewBinding, DetailViewModel>() {
    /**
     * Assigned only in initAgentWeb. onBackPressed checks isInitialized before using it, so back
     * presses before setup fall through to the default behaviour.
     */
    private lateinit var mAgentWeb: AgentWeb
    /**
     * WebView用来显示条款内容
     */
    internal var webView: WebView? = null
    /**
     * Non-null but late-assigned.
     */
    internal lateinit var mTitle: String //标题
    /**
     * The id extra is required. onPageStarted later overwrites it with the last path segment of
     * each same-host page. Source type 5 parses it with toInt, so article ids must be numeric.
     */
    internal lateinit var mId: String //id
    /**
     * 是否是法规关联图谱
     */
    internal var mIsStatuteRelation = false
    private var mHasStatuteRelation = false
    /**
     * Values 1 to 4 override the derived source type in margeSourceType. In getFRUrl and
     * getShareFRUrl, 3 and 4 pick the article or case URL regardless of mType.
     */
    private var mFromType = 0
    private var mParagraphId = 0

    /**
     * 该链接的  Detail类型
     */
    internal var mType = 0 //类型 1-法规 2-文章

    /**
     * 条文的分类
     */
    private var mLinkType = 0

    /**
     * Read by the comment button: a total above zero opens the comment list, while null or zero
     * opens the input box instead.
     */
    internal var mArticleCommentListRespBean: ArticleCommentListRespBean? = null
    /**
     * Created again on every openMenuPop call, and each menu item dismisses it before acting.
     */
    private var popupMenu: PopupWindow? = null
    /**
     * The catalogue popup. closeDetailMenuWindow dismisses it, and its dismiss listener clears
     * isDetailMenuOpen.
     */
    private var bottomPopupWindow: PopupWindow? = null
    internal lateinit var lawAboutAdapter: LawAboutViewPager2Adapter
    /**
     * Created anew each time the catalogue opens and filled from menuList at that moment.
     */
    private lateinit var regulationMenuAdapter: RegulationMenuAdapter
    //目录的章节id
    private var menuParagraphId = 0

    /**
     * 这里保存法规和案例的副标题，有可能有多行
     */
    private var mSubTitle: String = "" //摘要 分享语
    /**
     * These five strings are passed unchanged into DetailBasicInfoDialog when the basic-info icon
     * is tapped.
     */
    internal var enactUnit: String = "" //制定单位
    internal var publishDate: String = "" //发布日期
    internal var effectiveDate: String = "" //生效日期
    //保存颁布日期之前的标题
    internal var effective: String = "" //有效性
    internal var lawHierarchy: String = "" //法律层级
    //保存法规的内容
    private var mContent: String = "" //法规高亮内容

    //保存法规会案例的来源类型  -1:未定义
    internal var mSourceType: Int = -1 //打开法规的来源
    /**
     * Checked only after storage permissions are granted. When false, a toast is shown and
     * DownloadDialog is not opened.
     */
    internal var mIsAllowDownload = true //是否有下载权限

    /**
     * Sent as the fontSize URL fragment, e.g. #fontSize=16. It starts at 16 and is replaced from
     * the stored preference and from detailSettingViewModel.detailTextSize.
     */
    private var textSize :Int = 16

    // 内容webview的色值
    internal var webColor : String = ""

    // 阅读须知 & App 小贴士
    internal var question :Boolean = true //是否显示问号
    internal var note :Boolean = true // 是否显示笔记

    /**
     * Starts empty rather than null, and is replaced whole when the regulations list emits.
     */
    private var menuList: List<RegulationMenuBean> = ArrayList()

    //创建WebViewClient
    private val mWebViewClient = object : WebViewClient() {

        // This overload only defers to AgentWeb. Routing happens in the WebResourceRequest
        // overload below.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // Returning true means this method handled the navigation itself, either by opening
        // another screen or by loading a rewritten URL. The branches are checked in order and the
        // first match wins. Anything that reaches super loads as requested.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url
            LogUtil.i("webview load url === $url")
            // URLs without a path skip all routing and go straight to the default handling at the
            // end.
            if (!request.url.path.isNullOrEmpty()) {
                val path = request.url.path!!
                val urlStr = request.url.toString()
                // The real-name link opens AuthActivity with request code 1001 instead of loading
                // in the WebView.
                return if (request.url.path!!.contains("/to/upload/card")) {//实名认证链接
                    //跳转到实名认证页面
                    val intent = Intent(this@NewDetailActivity, AuthActivity::class.java)
                    intent.putExtra("needGiveFreeArticleNum", true)
                    startActivityForResult(intent, 1001)
                    true

                } else if (path.contains(".html") && path.contains("/laws") && !path.contains("/app")) { //旧版法规链接转换为新版链接
                    val newUrlPath = urlStr.replace(".html", "").replace("/laws", "/app/laws")
                    mAgentWeb.webCreator.webView.loadUrl(newUrlPath)
                    true
                } else if (path.contains(".html") && path.contains("/cases") && !path.contains("/app")) {//旧版案例链接转换为新版链接
                    val newUrlPath = urlStr.replace(".html", "").replace("/cases", "/app/case")
                    mAgentWeb.webCreator.webView.loadUrl(newUrlPath)
                    true
                } else if (path.contains(".html") && path.contains("/fucas") && !path.contains("/app")) {//旧版法律解析链接转换为新版链接
                    val newUrlPath = urlStr.replace(".html", "").replace("/fucas", "/app/fucas")
                    mAgentWeb.webCreator.webView.loadUrl(newUrlPath)
                    true
                } else if (path.contains(".html") && path.contains("/articles") && !path.contains("/app")) {//旧版文章链接转换为新版链接
                    val newUrlPath = urlStr.replace(".html", "").replace("/articles", "/app/eassy")
                    mAgentWeb.webCreator.webView.loadUrl(newUrlPath)
                    true
                } else if (!urlStr.contains("?") && url.authority == getAuthority()) {//如果本站url后面没有跟随参数，则拼接token等参数后重新加载
                    // Only same-host URLs with no query string reach here. Once the parameters are
                    // added, the reloaded URL has a ?, so it passes straight through this method
                    // on the next call.
                    menuParagraphId = 0//段落归0

                    val tempUrl = "$urlStr?token=${SpUtil.getString("token")}&backgroundColor=${URLEncoder.encode(webColor, "UTF-8")}&gps=${menuParagraphId}${if (mContent.isNotEmpty()) "&content=${URLEncoder.encode(mContent, "UTF-8")}" else ""}#fontSize=${textSize}"
                    mAgentWeb.webCreator.webView.loadUrl(tempUrl)
                    true
                } else {
                    // Same-site URLs that already carry a query, and links to other hosts, load as
                    // requested.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Runs for each page start and keeps the native chrome in step with the page about to
        // show. Only http and https URLs on the base authority are handled. Previews hide the
        // bottom bar and header icons and return early. Other same-host pages show the bottom bar,
        // take mType from the first matching path keyword and take mId from the last path segment.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 日志中不输出参数（含token）
            LogUtil.i("url---${url?.substringBefore("?")}")
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                if (uri.authority == getAuthority()) {
                    LogUtil.i(uri.path.toString())
                    // These are substring tests checked in order. Any path containing law is
                    // treated as a law page before the case, fucas, eassy or dynamic checks run.
                    if (uri.path!!.contains("law") && uri.path!!.contains("preview")) {
                        mIsStatuteRelation = true
                        //开始请求预览的时候，隐藏底部菜单
                        mBinding.clBottomMenu.visibility = View.GONE
                        //隐藏头部更多按钮，头部下载按钮
                        mBinding.ivBasicInfo.visibility = View.GONE
                        mBinding.ivDownLoad.visibility = View.GONE
                        // Returning here skips the favourites check for previews.
                        return
                    } else {
                        mIsStatuteRelation = false
                        mBinding.clBottomMenu.visibility = View.VISIBLE


                        // 取路径最后一段作为ID
                        if (uri.path!!.contains("law")) {//法规标签
                            mBinding.ivBasicInfo.visibility = View.VISIBLE
                            mBinding.ivDownLoad.visibility = View.GONE

                            mType = 1
                            // e.g. /app/law/123 sets mType 1 and mId 123. A path that matches none
                            // of the keywords keeps the previous mType and mId.
                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        } else if (uri.path!!.contains("case")) {//案例标签
                            mBinding.ivBasicInfo.visibility = View.GONE//案例不显示基本信息
                            mBinding.ivDownLoad.visibility = View.GONE

                            mType = 3
                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        } else if (uri.path!!.contains("fucas")) {//法律解析标签
                            mBinding.ivBasicInfo.visibility = View.GONE//法律解析不显示基本信息
                            mBinding.ivDownLoad.visibility = View.GONE
                            mType = 4

                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        } else if (uri.path!!.contains("eassy")) { //eassy 即文章
                            mBinding.ivBasicInfo.visibility = View.GONE
                            mBinding.ivDownLoad.visibility = View.VISIBLE//文章可以下载
                            mType = 2

                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        } else if (uri.path!!.contains("dynamic")) {//图文解析标签
                            mBinding.ivBasicInfo.visibility = View.VISIBLE
                            mBinding.ivDownLoad.visibility = View.GONE

                            // Dynamic pages are type 8 and show the basic-info icon like laws.
                            mType = 8

                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        }
                    }
                    // Runs after mType and mId are updated, so the favourite state belongs to the
                    // page now loading.
                    lifecycleScope.launch { checkFavoritesForSource(this@NewDetailActivity) }
                }
            }
        }

        // Mirrors onPageStarted for the chrome, then loads follow-up data. PageFinishedLoader runs
        // on each non-preview finish. handlePageFinished runs for previews too, but at most once
        // within any one-second window.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                if (uri.authority == getAuthority()) {
                    if (uri.path!!.contains("law") && uri.path!!.contains("preview")) {
                        mIsStatuteRelation = true
                        //加载完预览页面，隐藏底部菜单
                        mBinding.clBottomMenu.visibility = View.GONE
                        //隐藏头部更多按钮
                        mBinding.ivBasicInfo.visibility = View.GONE
                        mBinding.ivDownLoad.visibility = View.GONE
                    } else {
                        mIsStatuteRelation = false
                        mBinding.clBottomMenu.visibility = View.VISIBLE
                        /** 文章来源未定义时，才调整头部按钮 */
                        if (mSourceType == -1) {
                            if (mType == 3 || mType == 4) { //如果是案例,法律解析隐藏头部更多
                                mBinding.ivBasicInfo.visibility = View.GONE
                            } else {
                                mBinding.ivBasicInfo.visibility =
                                    View.VISIBLE
                            }
                            mBinding.ivDownLoad.visibility = View.GONE
                        }
                        lifecycleScope.launch { PageFinishedLoader(this@NewDetailActivity).load() }
                    }
                    val currentTime = System.currentTimeMillis()
                    // A finish less than 1000 ms after the last handled one is dropped. For
                    // example, finishes at t and t+400 ms run handlePageFinished once, while a
                    // third at t+1200 ms runs it again. lastFinishTime is 0 only before the first
                    // handled finish.
                    if (lastFinishTime != 0L && currentTime - lastFinishTime < 1000) {
                        //1秒内重复的完成回调只处理第一次
                        return
                    } else {
                        lastFinishTime = currentTime
                    }
                    lifecycleScope.launch { handlePageFinished(view, this@NewDetailActivity) }
                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:$url")
            super.onLoadResource(view, url)
        }

        // A null error is cancelled. For the four listed certificate errors, the load proceeds
        // only when chkMySSLCNCert matches the server certificate. Every other error kind is
        // cancelled.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            if (error == null) handler?.cancel()
            error?.let {
                LogUtil.i(error.primaryError.toString())
                if (error.primaryError == SslError.SSL_INVALID ||
                    error.primaryError == SslError.SSL_EXPIRED ||
                    error.primaryError == SslError.SSL_DATE_INVALID ||
                    error.primaryError == SslError.SSL_UNTRUSTED
                ) {
                    val sslCertificate = error.certificate
                    // chkMySSLCNCert returns false on any parse failure, so such a certificate
                    // leads to cancel.
                    val flag = chkMySSLCNCert(sslCertificate)
                    if (flag) {
                        handler?.proceed() //接受证书
                    } else {
                        handler?.cancel()
                    }


                } else {
                    handler?.cancel()
                }
            }
        }
    }

    //创建WebChromeClient
    private val mWebChromeClient = object : WebChromeClient() {
    }

    /**
     * Read once when the activity object is built. getAuthority and several URL branches call
     * CommonUtil.getBaseUrl() again instead of using it.
     */
    private var baseUrl = CommonUtil.getBaseUrl()

    //相关观点分: 分组数据
    internal val caseGroups: MutableList<CaseClassBean> = ArrayList()
    /**
     * Created on first access. Its item clicks post a HomeEvent and finish every NewDetailActivity
     * in the stack.
     */
    internal val caseClassDialogAdapter: CaseClassDialogAdapter by lazy { CaseClassDialogAdapter() }

    //会案详情 标签到 尾部，智能摘要 和 案例全文 对比
    internal var casePreviewContent: String = ""

    //底部热推弹窗类型
    internal var isBottomRvListAboutShowType = -1

    // 截图的路径
    private var screenshotImgPath :String = "" //反馈的图片

    //几个tab
    internal var aboutTitle: List<String> = ArrayList()

    //案例的时候，这两个是关联数据
    val  caseRelatedStatutes : MutableList<CaseRelatedStatuteBean> = ArrayList()
    val  caseRelationCasus : MutableList<CaseRelationCasusBean> = ArrayList()

    /**
     * Shared by the legal-basis and related-cases layer. Item type "0" opens a law and "1" opens a
     * case.
     */
    internal val caseRelatedDialogAdapter: CaseRelatedDialogAdapter by lazy { CaseRelatedDialogAdapter() }

    /**
     * Refilled with the given statutes each time the article related-law layer binds.
     */
    private val aboutLawDialogAdapter: AboutLawDialogAdapter by lazy { AboutLawDialogAdapter() }

    /**
     * Bound into the recommended-interpretation layer when it is shown.
     */
    internal val recommendDialogAdapter: RecommendDialogAdapter by lazy { RecommendDialogAdapter() }

    //当前法规的法规划批
    private var curBatchId: Long = 0
    //是否纯享模式
    internal var pure = false

    /**
     * Refilled from the rows of mArticleCommentListRespBean each time the comment list layer
     * binds.
     */
    internal val mArticleCommentListDialogAdapter: ArticleCommentListDialogAdapter by lazy { ArticleCommentListDialogAdapter() }

    /**
     * ViewModelProvider(this) scopes each of these ViewModels to this activity. Each is created on
     * first access and survives configuration changes.
     */
    internal val detailViewModel by lazy {
        ViewModelProvider(this).get(DetailInfoViewModel::class.java)
    }


    private val detailSettingViewModel by lazy {
        ViewModelProvider(this).get(DetailSettingViewModel::class.java)
    }

    internal val aboutLawViewModel by lazy {
        ViewModelProvider(this).get(DetailAboutLawViewModel::class.java)
    }

    /**
     * Used only when the page is opened from page 11, to look up and mark the push notice as read.
     */
    private val mPushMsgViewModel by lazy {
        ViewModelProvider(this).get(PushMsgViewModel::class.java)
    }

    /**
     * 11 and 12 add viewType=1 or viewType=2 to built URLs. 11 also triggers the read-mark query
     * in setRead.
     */
    private var mFromPage = 0 //来源页面

    //是否展开了 下部的弹窗
    private var isDetailMenuOpen = false //目录菜单框是否打开
    /**
     * Changed only through aboutLawShownWindow. The catalogue button checks it to close the
     * about-law panel.
     */
    private var isAboutLawOpen = false //关联法律框是否打开
    /**
     * Each show method dismisses and clears its own layer before building a new one, so only one
     * layer of each kind is ever kept.
     */
    private var caseClassLayer: MaterialPopupLayer? = null //案由分类Layer

    private var recommendInterpretationLayer: MaterialPopupLayer? = null
    private var caseBottomRvListAboutLayer: MaterialPopupLayer? = null //底部关联法律、相关案例Layer
    private var articlesRvListAboutLayer: MaterialPopupLayer? = null
    private var caseReviewLayer: MaterialPopupLayer? = null //案由要件审查Layer
    internal var commentContentLayer: DialogLayer? = null

    //评论弹窗
    private var commentInputLayer: DialogLayer? = null

    /**
     * Time of the last handled page finish, in milliseconds; 0 until the first one.
     */
    private var lastFinishTime = 0L
    /**
     * Created once in loadData with the application context. It is started in onStart after
     * permission is granted and stopped in onStop.
     */
    private var screenshotDetector : ScreenshotDetector? = null

    /**
     * Extra keys for starting this activity. The code here reads the same names as literal
     * strings, so the two must stay equal.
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

        /**
         * WeChat app id used to create and register the API in regToWx.
         */
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }

    /**
     * Assigned in regToWx, which the share listener calls before every shareToWx.
     */
    private lateinit var iwxapi : IWXAPI

    override fun getViewBinding() = ActivityDetailNewBinding.inflate(layoutInflater)

    override fun viewModelClass() = DetailViewModel::class.java

    /**
     * CommonUtil.isGoOnline chooses one of the two lambdas, and both call loadData. The second
     * first asks for media permissions on SDK 33 and above, or external storage permissions below
     * that.
     */
    override fun initView() {
        CommonUtil.isGoOnline({
            loadData()
        }, {
            CommonUtil.initPermission(
                this,
                if (Build.VERSION.SDK_INT >= 33) listOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
                else listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                { SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true) }
            ) {
                // The preference flag records that permissions were requested once. The denial
                // toast therefore shows only while the flag is still unset, and the flag is set
                // afterwards.
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致某些功能无法使用")
                }
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
            loadData()
        })

    }

    /**
     * Order matters. Extras are read first. margeSourceType and initSPCommonData set the values
     * getLoadUrl reads. initBaseView decides the chrome, and only then does initAgentWeb build and
     * load the URL. The refresh button calls this again, which repeats the whole setup.
     */
    private fun loadData() {
        intent.let {
            mTitle = it.getStringExtra("title") ?: ""
            // The id extra must be present; a missing id throws here.
            mId = it.getStringExtra("id")!!
            mParagraphId = it.getIntExtra("paragraphId", 0)
            mLinkType = it.getIntExtra("link_type", 0)
            mType = it.getIntExtra("type", 0)
            mContent = it.getStringExtra("content") ?: ""
            mHasStatuteRelation= it.getBooleanExtra("hasStatuteRelation",false)
            mSourceType = it.getIntExtra("source_type", -1)
            mFromType = it.getIntExtra("from_type", 0)
            mFromPage = it.getIntExtra("from_page", 0)
            mIsStatuteRelation=it.getBooleanExtra("isStatuteRelation", false)
            // The detector is kept when loadData runs again, so refresh does not create a second
            // one.
            screenshotDetector = screenshotDetector ?: ScreenshotDetector(applicationContext)
        }
        margeSourceType()
        setRead()
        initSPCommonData()

        // Offline shows the error layer and skips queryConfig, but the WebView and observers are
        // still set up below.
        if (NetworkUtil.isConnected().not()) {
            ToastUtil.show("没有连接网络")
            mBinding.flNetworkError.visibility = View.VISIBLE
            mBinding.webContent.visibility = View.GONE
            mBinding.bottomDetailLine.visibility = View.GONE
            mBinding.clBottomMenu.visibility = View.GONE

        } else {
            mBinding.flNetworkError.visibility = View.GONE
            mBinding.webContent.visibility = View.VISIBLE
            mBinding.bottomDetailLine.visibility = View.VISIBLE
            mBinding.clBottomMenu.visibility = View.VISIBLE
            mViewModel.queryConfig()
        }

        initBaseView()
        bottomListener()
        initAgentWeb()
        observeDetailInfo()
        bottomMenuAnimation()
        initBrightness()
    }

    /**
     * Runs only for from_page 11. The beforeBatchIdRespLiveData observer then marks the batch
     * before the returned id as read.
     */
    private fun setRead() {
        if (mFromPage == 11) {
            mPushMsgViewModel.queryBeforeBatchId(mId, mLinkType.toString())
        }
    }

    /**
     * Fills an undefined source type from mType, then lets mFromType 1–4 override it. An explicit
     * source_type extra is never changed. For example, type 2 with from_type 0 gives 5, and type 1
     * with from_type 3 gives 9. An unlisted type with from_type 0 stays -1.
     */
    private fun margeSourceType() {
        if (mSourceType == -1) {
            when (mType) {
                1 -> mSourceType = 0
                2 -> mSourceType = 5
                3 -> mSourceType = 3
                4 -> mSourceType = 4
                8 -> mSourceType = 6
            }

            when (mFromType) {
                1 -> mSourceType = 7
                2 -> mSourceType = 8
                3 -> mSourceType = 9
                4 -> mSourceType = 10
            }
        }
    }

    /**
     * Stored background values 1–5 map to fixed colours, while 0 or any other value leaves
     * webColor empty. detailModel 1 turns on pure mode.
     */
    private fun initSPCommonData() {
        textSize = SpUtil.getInt("detailTextSize", 16)
        val background = SpUtil.getInt("detailBackground")
        when (background) {
            0 -> {}
            1 -> setBackgroundColor("#ffffff")
            2 -> setBackgroundColor("#F8F4EE")
            3 -> setBackgroundColor("#F7EDF5")
            4 -> setBackgroundColor("#F4FCEC")
            5 -> setBackgroundColor("#DFECF9")
        }
        // Any detailModel value other than 1, including a missing one, means pure is false.
        pure = SpUtil.getInt("detailModel") == 1
        question = SpUtil.getBoolean("isShowQuestion")
        note = SpUtil.getBoolean("isShowNote")
    }

    // Falls back to the requested colour if applying it on the main thread fails
    private fun setBackgroundColor(color: String) {
        // webColor is set inside the block and again from its result. It therefore ends as color
        // whether parseColor succeeds or throws.
        lifecycleScope.launch {
            webColor = try {
                withContext(Dispatchers.Main) {
                    webColor = color
                    mBinding.root.setBackgroundColor(Color.parseColor(color))
                    color
                }
            } catch (e: Throwable) {
                color
            }
        }
    }

    /**
     * Requests the about-law titles and the catalogue for the current mId. The catalogue result
     * arrives through the regulations observer in observeDetailInfo.
     */
    fun setBottomInfo() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
            detailViewModel.getRegulationMenuList(mId)
        }
    }

    /**
     * Shows the law menu row when at least one of directory, about or associated is visible, and
     * hides it when none are. It always hides the case row.
     */
    fun setClBottomMenuShow() {
        mBinding.clLawCaseMenu.visibility = View.GONE
        if (mBinding.clLawDirectory.visibility == View.VISIBLE || mBinding.clLawAbout.visibility == View.VISIBLE || mBinding.clLawAssociated.visibility == View.VISIBLE) {
            mBinding.clLawMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawMenu.visibility = View.GONE
        }
    }

    /**
     * The case row shows when any of its four buttons is visible, and the law row is always
     * hidden.
     */
    fun setClCaseBottomMenuShow() {
        mBinding.clLawMenu.visibility = View.GONE
        if (mBinding.clLawCaseClass.visibility == View.VISIBLE || mBinding.clLawCaseReview.visibility == View.VISIBLE || mBinding.clLawBasis.visibility == View.VISIBLE || mBinding.clLawRelatedCases.visibility == View.VISIBLE) {
            mBinding.clLawCaseMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawCaseMenu.visibility = View.GONE
        }
    }

    /**
     * 初始化标题和底部菜单栏
     */
    private fun initBaseView() {

        // The source type picks the toolbar text and the bottom bar. 0–2 show the law bar, with 1
        // hiding the law menu row. 3 and 4 show the case bar. 5 shows the interpretation bar with
        // the download icon. Any other value uses mTitle as the toolbar text.
        when (mSourceType) {
            0 -> {
                //金融法规
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "金融法规"
                mBinding.clLawMenu.visibility = View.VISIBLE
            }
            1 -> {
                //监管动态
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "监管动态"
                mBinding.clLawMenu.visibility = View.GONE
            }
            2 -> {
                //全法规库
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "全法规库"
                mBinding.clLawMenu.visibility = View.VISIBLE
            }
            3, 4 -> {
                //处罚案例
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clLawMenu.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.VISIBLE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.tvTitle.text = "处罚案例"
            }
            5 -> {
                //原创解读
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.VISIBLE
                mBinding.clLawMenu.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.GONE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.VISIBLE
                mBinding.tvTitle.text = "原创解读"
            }
            else -> {
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = this.mTitle
            }
        }

        // A relation graph overrides the choice above, hiding both bottom bars and both header
        // icons.
        if (mIsStatuteRelation) {
            mBinding.tvTitle.text = "关联图谱"
            mBinding.clBottomMenu.visibility = View.GONE
            mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
            mBinding.ivBasicInfo.visibility = View.GONE
            mBinding.ivDownLoad.visibility = View.GONE
        }
    }

    /**
     * 点击事件
     */
    private fun bottomListener() {
        // These handlers only toggle selection. A view keeps one click listener, so for the same
        // views, whichever of this method and setListener runs later decides the behaviour.
        mBinding.apply {

            // Refresh reruns the whole setup and then reinstalls the setListener handlers.
            btnRefresh.setOnClickListener {
                loadData()
                setListener()
            }

            // 收藏
            clLawCollect.setOnClickListener {

                mBinding.clLawCollect.isSelected = true
                mBinding.clLawAbout.isSelected = false
                mBinding.clLawAssociated.isSelected = false
            }

            // 关于
            clLawAbout.setOnClickListener {
                mBinding.clLawCollect.isSelected = false
                mBinding.clLawAbout.isSelected = true
                mBinding.clLawAssociated.isSelected = false
            }

            // 关联图谱
            clLawAssociated.setOnClickListener {
                mBinding.clLawCollect.isSelected = false
                mBinding.clLawAbout.isSelected = false
                mBinding.clLawAssociated.isSelected = true
            }
        }

        // Posts a HomeEvent carrying the chosen group's category, name, type and tag data. It then
        // closes this class by name and finishes every matching activity still in the stack,
        // including this one.
        caseClassDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val relatedDataSource = caseClassDialogAdapter.getItem(position)
            EventBus.getDefault().post(
                HomeEvent(
                    1,
                    category = relatedDataSource.category,
                    groupName = relatedDataSource.name,
                    groupType = relatedDataSource.groupType,
                    data = relatedDataSource.tagData
                )
            )
            ActivityUtil.closeActivityByName("com.fr.garmero.ui.main.home.detail.NewDetailActivity")
            ActivityUtil.getActivityStack().let { stack ->
                if (!stack.isNullOrEmpty()) {
                    for (activity in stack) {
                        if (activity.componentName.className == "com.fr.garmero.ui.main.home.detail.NewDetailActivity") {
                            ActivityUtil.finish(activity)
                        }
                    }
                }
            }
        }

        // Type "0" logs trajectory 11006 and opens a law with type 1 and source 0. Type "1" logs
        // 11007 and opens a case with type 3. Any other type does nothing.
        caseRelatedDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val item = caseRelatedDialogAdapter.getItem(position)
            if (item.type == "0") {
                val intent = Intent(this, NewDetailActivity::class.java)
                mViewModel.saveTrajectory(
                    11006,
                    detail = (caseRelatedDialogAdapter.data[position] as CaseRelatedAdapterBean).id,
                    extendedDetail = Gson().toJson(caseRelatedDialogAdapter.data[position])
                )
                intent.putExtra("id", item.id)
                intent.putExtra("title", item.title)
                intent.putExtra("type", 1)
                intent.putExtra("source_type", 0)
                startActivity(intent)
            } else if (item.type == "1") {
                val intent = Intent(this, NewDetailActivity::class.java)
                mViewModel.saveTrajectory(
                    11007,
                    detail = (caseRelatedDialogAdapter.data[position] as CaseRelatedAdapterBean).id,
                    extendedDetail = Gson().toJson(caseRelatedDialogAdapter.data[position])
                )
                intent.putExtra("title", item.title)
                intent.putExtra("id", item.id)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
        }
        // Runs when the detector reports a new screenshot. The content URI is resolved to a file
        // path, shown as a thumbnail in the feedback prompt and kept for FeedBackProblemActivity.
        screenshotDetector?.setOnDataChangeListener {
            var imgUrl = ""
            val str: String = FileUtil.getFilePathFromContentUri(it, contentResolver)
            LogUtil.i("图片地址:$str")
            val imgFile = File(str)
            LogUtil.i("图片:$imgFile")

            val roundedCornersTransform = RoundedCornersTransform(
                this,
                resources.getDimension(R.dimen.dp_4),
                true,
                true,
                false,
                false
            )

            // The feedback prompt appears before the upload starts, so the user can act on it at
            // once.
            mBinding.flFeedback.visibility = View.VISIBLE

            screenshotImgPath = str
            Glide.with(this).load(str).apply(RequestOptions().transform(roundedCornersTransform))
                .into(mBinding.ivImage)

            // An upload signature is requested before BottomUploadLauncher starts its uploads for
            // the screenshot file.
            mViewModel.getOSSSignature()

            // 获取上传签名后将截图上传
            with(BottomUploadLauncher(this, imgFile, Ref.ObjectRef())) {
                lifecycleScope.launchUploads()
            }
        }
    }

    /**
     * The first open uses the system brightness, and later opens use the stored set_brightness
     * value.
     */
    private fun initBrightness() {

        var isFirst = SpUtil.getInt("is_first_open_detail", 0)

        if (isFirst < 1) {

            val systemBrightness = CommonUtil.getScreenBrightness(this)
            CommonUtil.setWindowBrightness(this, systemBrightness)

        } else {

            val brightness = SpUtil.getInt("set_brightness")
            CommonUtil.setWindowBrightness(this, brightness)

        }
        // The counter goes up on every call, so only the very first open ever takes the system
        // value.
        SpUtil.setInt("is_first_open_detail", isFirst + 1)

    }

    /**
     * Runs on each resume, including returns from other screens. Each run adds a brightness
     * observer and reruns the source-specific queries.
     */
    override fun onResume() {
        super.onResume()
        detailSettingViewModel.screenBrightness.observe(this) {
            CommonUtil.setWindowBrightness(this, it)
        }
        initBottomData()
    }

    /**
     * The source type decides which detail queries run. Source 5 parses mId as an Int for the
     * article, comment and VIP calls. Other values, including -1, run nothing.
     */
    private fun initBottomData() {
        when (mSourceType) {
            0 -> lifecycleScope.launch {
                detailViewModel.queryBasicInfo(mId)
            }

            1 -> lifecycleScope.launch {
                if (!mIsStatuteRelation) {
                    detailViewModel.queryDynamicBasicInfo(mId)
                }
                // collect suspends this coroutine, so AdministrativeCollector keeps receiving
                // dynamic basic-info values until the flow ends or the lifecycle scope is
                // cancelled.
                detailViewModel.dynamicBasicInfoList.collect(AdministrativeCollector(this@NewDetailActivity))
            }

            2 -> lifecycleScope.launch {
                detailViewModel.queryFullBasicInfo(mId)
            }

            // Cases ask for info with kind 1 plus related cases and statutes. Legal analysis,
            // source 4, asks only for info with kind 2.
            3 -> lifecycleScope.launch {
                detailViewModel.getCaseInfo(mId, 1)
                mViewModel.getCaseRelationCasus(mId, 1)
                mViewModel.getCaseRelatedStatute(mId)
            }

            4 -> lifecycleScope.launch {
                detailViewModel.getCaseInfo(mId, 2)
            }

            5 -> {
                mViewModel.getArticleDetail(mId.toInt())
                mViewModel.getArticleCommentList(articleId = mId.toInt())
                mViewModel.getUserVIP()
            }
        }
    }

    /**
     * Screenshot detection starts only from the second isGoOnline branch, and only after every
     * requested permission is granted.
     */
    override fun onStart() {
        super.onStart()
        CommonUtil.isGoOnline({

        }, {
            requestPermission{
                startDetector()
            }
        })
    }

    /*开启截屏监听*/
    private fun startDetector(){
        screenshotDetector?.start()
    }

    /*取消截屏监听*/
    private fun stopDetector(){
        screenshotDetector?.stop()
    }

    /**
     * Stopping here pairs with the start in onStart, so no screenshots are watched while the page
     * is hidden.
     */
    override fun onStop() {
        super.onStop()
        stopDetector()
    }

    /**
     * The settings observers are registered first. AgentWeb is then created inside webContent with
     * this class's clients and immediately loads getLoadUrl().
     */
    private fun initAgentWeb() {
        // 设置详情背景颜色
        setDetailBackground()
        // 设置详情字体大小
        setDetailTextSize()
        // 设置目录章节 id
        setMenuParagraphId()
        // 设置是否纯享模式
        setPureModel()
        // 设置是否显示问题
        setShowQuestion()
        // 设置是否显示笔记
        setShowNote()
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(mBinding.webContent, 	LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                //使用默认进度条
            .useDefaultIndicator()
                //替换WebChromeClient
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()//WebView载入该url地址的页面并显示。
            .go(getLoadUrl())
        // This WebView is the one the scroll listener, the associated button and onDestroy work
        // on.
        webView = mAgentWeb.webCreator.webView

        webView?.let {
            it.settings?.apply {
                webView?.requestFocusFromTouch()
                // JavaScript and DOM storage are turned on for the web page. Wide viewport with
                // overview mode fits wide content to the screen, and zoom controls are shown.
                javaScriptEnabled = true
                //支持缩放，默认为true
                setSupportZoom(true)
                //设置使用内置的缩放机制
                builtInZoomControls = true
                displayZoomControls = true
                useWideViewPort = true // 打开“桌面模式”。这会让较大的内容适合显示，并且允许缩小窗口。
                loadWithOverviewMode = true // 打开“概览模式”。这会在窗口缩小时设置比例。
                domStorageEnabled = true
            }
        }

    }

    /**
     * Each background change from the settings ViewModel is applied in its own coroutine.
     */
    private fun setDetailBackground() {
        detailSettingViewModel.detailBackground.observe(this) {
            lifecycleScope.launch {
                setDetailBackgroundColor(it)
            }
        }
    }

    private fun setPureModel() {
        detailSettingViewModel.pure.observe(this) {
            lifecycleScope.launch {
                applyPureModel(it)
            }
        }
    }

    private fun setShowQuestion() {
        detailSettingViewModel.question.observe(this) {
            lifecycleScope.launch {
                applyQuestion(it)
            }
        }
    }

    private fun setShowNote() {
        detailSettingViewModel.note.observe(this) {
            lifecycleScope.launch {
                applyNote(it)
            }
        }
    }

    /**
     * textSize is updated before the reload starts, so the rebuilt URL carries the new fontSize.
     */
    private fun setDetailTextSize() {
        detailSettingViewModel.detailTextSize.observe(this) {
            textSize = it
            lifecycleScope.launch {
                reloadDetailTextSize()
            }
        }
    }

    /**
     * Catalogue clicks set paragraphId. This observer stores it, then reloads so the page opens at
     * that paragraph.
     */
    private fun setMenuParagraphId() {
        detailViewModel.paragraphId.observe(this) {
            menuParagraphId = it
            lifecycleScope.launch {
                reloadMenuParagraphId()
            }
        }
    }

    //检查证书的 SHA-256 指纹是否与内置值一致
    private fun chkMySSLCNCert(crt: SslCertificate?): Boolean {
        // The 32 bytes are the expected SHA-256 digest of the whole DER-encoded certificate.
        val bytesBussines = byteArrayOf(
            0x23, 0x4c, 0x6e, 0x87.toByte(), 0xbc.toByte(), 0x98.toByte(), 0xf4.toByte(),
            0x54, 0x27, 0x77, 0xc9.toByte(), 0x65, 0x5f, 0xf8.toByte(),
            0xa6.toByte(), 0x09, 0x24, 0x94.toByte(), 0x05, 0xc7.toByte(),
            0x4c, 0x9e.toByte(), 0xed.toByte(), 0xb7.toByte(), 0x5b, 0xdb.toByte(),
            0x12, 0x40, 0x20, 0xd7.toByte(), 0x00, 0x6d
        )
        // saveState keeps the DER bytes under x509-certificate, and without them the check fails.
        val `val`: Bundle = SslCertificate.saveState(crt)
        val bytes = `val`.getByteArray("x509-certificate") ?: return false
        try {
            val factory = CertificateFactory.getInstance("X.509")
            val cert: Certificate = factory.generateCertificate(ByteArrayInputStream(bytes))
            // The digest covers the full encoded certificate, not only its public key, so a
            // reissued certificate no longer matches.
            val digest = MessageDigest.getInstance("SHA-256").digest((cert as X509Certificate).encoded)
            // contentEquals compares byte by byte, so both length and every value must match.
            return digest.contentEquals(bytesBussines)
        } catch (e: Exception) {

        }

        // Any parse or digest exception also ends here, which makes the SSL handler cancel.
        return false
    }

    /**
     * The host, with port if present, of the base URL, or an empty string when it has none. Page
     * URIs are compared against it to decide whether they belong to this site.
     */
    fun getAuthority():String {
        return Uri.parse(CommonUtil.getBaseUrl()).authority ?: ""
    }

    /**
     * Creates and registers the WeChat API on every share, overwriting the previous instance.
     */
    private fun regToWx(){
        // 通过WXAPIFactory工厂, 获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true)
        iwxapi.registerApp(APP_ID)
    }

    /**
     * The share listener passes scene 0 for a chat and 1 for moments. Without WeChat installed,
     * only a toast is shown.
     */
    private fun shareToWx(scene:Int) {
        if(iwxapi.isWXAppInstalled) {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = getShareLoadUrl(false).replace("app/","")

            val msg = WXMediaMessage(webpage)

            // Relation graphs get a suffix on the title so the shared card names the graph view.
            msg.title = if (mIsStatuteRelation) "$mTitle-关联图谱" else mTitle
            msg.description = mSubTitle

            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
            // The thumbnail is the app logo, converted by WxUtil with its recycle flag set to
            // true.
            msg.thumbData = WxUtil.bmpToByteArray(bmp!!, true) ;  // 设置缩略图

            val req = SendMessageToWX.Req()
            req.transaction = WxUtil.buildTransaction("webpage")
            req.message = msg
            req.scene = scene
            iwxapi.sendReq(req)
        }else {
            ToastUtil.showCenter("您的设备没有安装微信")
        }
    }

    /**
     * Builds the public link used for sharing. Unlike getLoadUrl, it uses .html or plain paths and
     * adds no display parameters. With isAddToken false, viewType becomes the first query
     * parameter, e.g. a relation graph with mId 12 and page 11 gives <share
     * host>/laws/12/preview?viewType=1.
     */
    private fun getShareLoadUrl(isAddToken: Boolean = true): String {
        var url = ""
        // A relation graph ignores mSourceType and mFromType and always uses the share host,
        // CommonUtil.getShareUrl().
        if (mIsStatuteRelation){
            url += "/laws/${mId}/preview"
            url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
            when (mFromPage) {
                11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
            }
            val RUL = CommonUtil.getShareUrl() + url
            LogUtil.i("详情页面加载的路径:", RUL.replace(Regex("token=[^&#]*"), "token=***"))
            return RUL
        }

        // Source 0 and any value other than 1 or 2 go through getShareFRUrl, which looks at
        // mFromType and mType instead.
        url = when (mSourceType){
            0 -> getShareFRUrl(isAddToken)
            1 -> {
                url += "dynamic/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
               CommonUtil.getBaseUrl() + url
            }
            2 -> {
                url += "full/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                CommonUtil.getBaseUrl() + url
            }
            else -> getShareFRUrl(isAddToken)
        }
        // The token is masked only in the log line; the returned URL keeps it.
        LogUtil.i("详情页面加载的路径:", url.replace(Regex("token=[^&#]*"), "token=***"))
        return url
    }

    /**
     * from_type 3 gives an article page and 4 a case page, both with token and viewType. Otherwise
     * mType 1–4 picks laws, articles, cases or fucas .html with no parameters at all. Any other
     * mType returns an empty string.
     */
    private fun getShareFRUrl(isAddToken: Boolean = true): String {
        var url = ""
        when (mFromType) {
            3 -> {
                url = baseUrl + "articles/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
            }
            4 -> {
                url += "cases/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url = CommonUtil.getBaseUrl() + url
            }
            else -> {
                // e.g. mType 3 with mId 8 gives <baseUrl>cases/8.html.
                when (mType) {
                    1 -> {
                        url = baseUrl + "laws/$mId.html"
                    }

                    2 -> {
                        url = baseUrl + "articles/$mId.html"
                    }

                    3 -> {
                        url = baseUrl + "cases/$mId.html"
                    }

                    4 -> {
                        url = baseUrl + "fucas/$mId.html"
                    }
                }
            }
        }
        return url
    }

    /***
     * 获取加载的url
     * isAddGps为true时附带段落gps参数
     */
    internal fun getLoadUrl(isAddGps: Boolean = false, isAddToken: Boolean = true): String {
        var url = ""
        if (mIsStatuteRelation){
            url += "/app/law/${mId}/preview"
            url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
            when (mFromPage) {
                11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
            }
           val RUL = CommonUtil.getShareUrl() + url
            LogUtil.i("详情页面加载的路径:", RUL.replace(Regex("token=[^&#]*"), "token=***"))
            return RUL
        }
        url = when (mSourceType){
            0 -> getFRUrl(isAddToken)
            1 -> {
                url += "app/dynamic/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                // e.g. source 2, mId 9, token T, page 0, empty webColor, pure false, question and
                // note true, textSize 16, empty content and no gps give
                // <base>app/full/9?token=T&backgroundColor=&pure=false&question=true&note=true#fontSize=16.
                url += ("&backgroundColor=" + URLEncoder.encode(webColor, "UTF-8")
                        + (if (isAddGps) "&gps=$menuParagraphId" else "")
                        + "&pure=" + pure + "&question="
                        + question
                        + "&note=" + note
                        + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "")
                        + "#fontSize=" + textSize)
                CommonUtil.getBaseUrl() + url
            }
            2 -> {
                url += "app/full/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url += ("&backgroundColor=" + URLEncoder.encode(webColor, "UTF-8")
                        + (if (isAddGps) "&gps=$menuParagraphId" else "")
                        + "&pure=" + pure + "&question="
                        + question
                        + "&note=" + note
                        + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "")
                        + "#fontSize=" + textSize)
                CommonUtil.getBaseUrl() + url
            }
            else -> getFRUrl(isAddToken)
        }
        // Only the logged copy has the token masked, as in getShareLoadUrl.
        LogUtil.i("详情页面加载的路径:", url.replace(Regex("token=[^&#]*"), "token=***"))
        return url
    }

    /**
     * from_type 3 and 4 return an article or case URL carrying only token and viewType. Otherwise
     * mType picks the path, and the display parameters follow with viewType placed before note.
     */
    private fun getFRUrl(isAddToken: Boolean = true): String {
        var url = ""
        when (mFromType) {
            3 -> {
                url = baseUrl + "app/article/$mId"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
            }
            4 -> {
                url += "app/case/$mId"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url = CommonUtil.getBaseUrl() + url
            }
            else -> {
                val prefix = when (mType) {
                    1 -> baseUrl + "app/law/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    2 -> baseUrl + "app/eassy/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    3 -> baseUrl + "app/case/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    4 -> baseUrl + "app/fucas/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    8 -> baseUrl + "app/dynamic/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    else -> null
                }
                // e.g. mType 1, mId 5, token T, webColor #ffffff, gps 0, pure false, question
                // true, page 12, note false and size 18 give
                // <baseUrl>app/law/5?token=T&backgroundColor=%23ffffff&gps=0&pure=false&question=true&viewType=2&note=false#fontSize=18.
                url = prefix + (if (isAddToken) "&" else "?") + "backgroundColor=" + URLEncoder.encode(webColor, "UTF-8") + "&gps=" + menuParagraphId + "&pure=" + pure + "&question=" + question + when (mFromPage) {
                    11 -> "&viewType=1"
                    12 -> "&viewType=2"
                    else -> ""
                } + "&note=" + note + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "") +
                        "#fontSize=" + textSize
            }
        }
        return url
    }

    /**
     * 关闭底部菜单窗口
     */
    private fun closeDetailMenuWindow() {
        // Hides the shade and re-enables the header and content before dismissing. The dismiss
        // listener then clears isDetailMenuOpen.
        mBinding.shadowView.visibility = View.GONE
        isPenetrationFocus(true)
        bottomPopupWindow?.dismiss()
    }

    /**
     * Installs the click handlers for the header, the feedback prompt, both bottom bars and the
     * interpretation bar. Those on bottom-bar views replace the selection-only ones from
     * bottomListener when this runs later.
     */
    override fun setListener() {
        super.setListener()
        //返回按钮
        mBinding.flBack.setOnClickListener {
            //返回
            onBackPressed()
        }

        //抬头title
        mBinding.tvTitle.setOnClickListener {
            //返回
            onBackPressed()
        }

        //关闭问题反馈
        mBinding.ivFeedbackClose.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
        }

        //去反馈
        mBinding.clGoFeedBack.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
            FeedBackProblemActivity.newInstance(this, screenshotImgPath)
        }

        //基本信息
        mBinding.ivBasicInfo.setOnClickListener {
            // Source type 1 is sent as type "1", and every other source as "0".
            val type = if (mSourceType == 1) "1" else "0"
            DetailBasicInfoDialog.newInstance(
                mId,
                type,
                enactUnit,
                publishDate,
                effectiveDate,
                effective,
                lawHierarchy
            ).show(supportFragmentManager, "DetailBasicInfoDialog")
        }

        //打开菜单视图
        mBinding.ivMenu.setOnClickListener {
            openMenuPop()
        }

        //透明遮罩层点击
        mBinding.shadowView.setOnClickListener {
            // Tapping the shade closes both the catalogue and the about-law panel and clears the
            // about highlight.
            closeDetailMenuWindow()
            endExitAboutLaw()
            mBinding.ivLawAbout.isSelected = false
            mBinding.tvLawAbout.isSelected = false
        }

        //目录
        mBinding.clLawDirectory.setOnClickListener {
            // The current paragraph is published as the selection before the popup toggles, so the
            // catalogue can mark it.
            detailViewModel.selectParagraph.value = menuParagraphId
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
                mBinding.ivLawDirectory.isSelected = false
                mBinding.tvLawDirectory.isSelected = false
            } else {
                showDetailPopWindow()
                setSelectedState(mBinding.clLawDirectory)
            }

            //是否已开启关联法律
            if (isAboutLawOpen) {
                // endExitAboutLaw hides the shade, so it is made visible again afterwards for the
                // catalogue.
                endExitAboutLaw()
                mBinding.shadowView.visibility = View.VISIBLE
            }
        }

        //关联法律弹窗
        mBinding.clLawAbout.setOnClickListener {
            //目录菜单是否已打开
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
            }

            // The panel's own visibility, not isAboutLawOpen, decides whether this tap opens or
            // closes it.
            if (mBinding.clAboutLawInfo.visibility == View.VISIBLE) {
                // 关闭关联法律弹窗
                endExitAboutLaw()
                mBinding.ivLawAbout.isSelected = false
                mBinding.tvLawAbout.isSelected = false
            } else {
                //关联法律弹窗展开
                startEnterLaw()
                setSelectedState(mBinding.clLawAbout)
            }
        }

        //关联法律打开
        mBinding.clLawAssociated.setOnClickListener {
            //目录菜单是否已打开
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
            }
            if (isAboutLawOpen) {
                endExitAboutLaw()
            }
            // Reloads the WebView with the preview URL. onPageStarted then confirms the flag from
            // the path and hides the chrome.
            mIsStatuteRelation = true//关联内容
            webView?.loadUrl(getLoadUrl())
            mBinding.ivLawDirectory.isSelected = false
            mBinding.tvLawDirectory.isSelected = false
            mBinding.ivLawAbout.isSelected = false
            mBinding.tvLawAbout.isSelected = false
        }
        //案例分类
        mBinding.clLawCaseClass.setOnClickListener {
            if (caseClassLayer?.isShown == true) {
                caseClassLayer?.dismiss()
                mBinding.ivLawCaseClass.isSelected = false
                mBinding.tvLawCaseClass.isSelected = false
            } else {
                showCaseClassLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseClass)
            }
        }
        //案由要件审查
        mBinding.clLawCaseReview.setOnClickListener {
            if (caseReviewLayer?.isShown == true) {
                caseReviewLayer?.dismiss()
                mBinding.ivLawCaseReview.isSelected = false
                mBinding.tvLawCaseReview.isSelected = false
            } else {
                showCaseReviewLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseReview)
            }
        }
        //关联法律
        mBinding.clLawBasis.setOnClickListener {
            // A second tap on legal basis closes the shared layer only while it shows type 0.
            // Otherwise this tap requests the data for "0" and highlights the button.
            if (isBottomRvListAboutShowType == 0 && caseBottomRvListAboutLayer?.isShown == true) {
                caseBottomRvListAboutLayer?.dismiss()
                mBinding.ivLawBasis.isSelected = false
                mBinding.tvLawBasis.isSelected = false
            } else {
                mViewModel.getCaseRelatedAdapterData("0")
                setCaseSelectedState(mBinding.clLawBasis)
            }
        }
        //相关案例
        mBinding.clLawRelatedCases.setOnClickListener {
            if (isBottomRvListAboutShowType == 1 && caseBottomRvListAboutLayer?.isShown == true) {
                caseBottomRvListAboutLayer?.dismiss()
                mBinding.ivLawRelatedCases.isSelected = false
                mBinding.tvLawRelatedCases.isSelected = false
            } else {
                mViewModel.getCaseRelatedAdapterData("1")
                setCaseSelectedState(mBinding.clLawRelatedCases)
            }
        }
        //下载
        mBinding.clLawDownload.setOnClickListener {
            CommonUtil.initPermission(
                this,
                if (Build.VERSION.SDK_INT >= 33)
                    listOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_AUDIO"
                    )
                else listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ),
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                {
                    if (!mIsAllowDownload) {
                        ToastUtil.show("您没有下载权限！")
                        return@initPermission
                    }
                    // Download type: source 0 gives "1", 1 gives "2" and 2 gives "3". Otherwise
                    // case mType 3 gives "4", legal analysis 4 gives "5", and anything else "0".
                    // e.g. a source 5 article with mType 2 gives "0".
                    val type = if (mSourceType == 0) "1" else if (mSourceType == 1) "2" else if (mSourceType == 2) "3" else if (mType == 3) "4" else if (mType == 4) "5" else "0"
                    DownloadDialog.newInstance(mId, mTitle, type).show(
                        supportFragmentManager, "DownloadDialog"
                    )
                }, {
                    ToastUtil.show("您没有授予下载相关权限！无法使用此功能")
                })
        }
        //收藏
        mBinding.clLawCollect.setOnClickListener {
            lifecycleScope.launch {
                toggleDetailFavorite()
            }
        }

        //法条解读收藏
        mBinding.flOriginalInterpretationCollect.setOnClickListener {
            lifecycleScope.launch {
                toggleFavorite()
            }
        }

        //法条解读评论
        mBinding.flOriginalInterpretationComment.setOnclickNoRepeat {
            // A loaded list whose total is above zero opens the comment list. A list not yet
            // loaded, or a zero total, opens the input box.
            if (mArticleCommentListRespBean != null) {
                if (mArticleCommentListRespBean!!.total > 0) {
                    //默认显示法条解读评论列表
                    showCommentContentDialog()
                    return@setOnclickNoRepeat
                }
            }
            //为空默认弹出评论框
            showCommentInputDialog()
        }

        //原文解读关联法律
        mBinding.flAboutLaw.setOnclickNoRepeat {
            // mId must parse as an Int here, as for every article call.
            mViewModel.getArticleAboutStatutes(mId.toInt())
        }

        //原文解读推荐解读
        mBinding.flRecommendedInterpretation.setOnclickNoRepeat {
            mViewModel.getArticleRecommends(mId.toInt())
        }
    }

    //法律-左侧    三个按钮
    private fun setSelectedState(viewId: ConstraintLayout) {
        // Clears all three highlights first, so only the passed button ends up selected. A layout
        // that matches none leaves all three cleared.
        mBinding.ivLawDirectory.isSelected = false
        mBinding.tvLawDirectory.isSelected = false
        mBinding.ivLawAbout.isSelected = false
        mBinding.tvLawAbout.isSelected = false
        mBinding.ivLawAssociated.isSelected = false
        mBinding.tvLawAssociated.isSelected = false

        if (viewId == mBinding.clLawDirectory) {
            mBinding.ivLawDirectory.isSelected = true
            mBinding.tvLawDirectory.isSelected = true
        } else if (viewId == mBinding.clLawAbout) {
            mBinding.ivLawAbout.isSelected = true
            mBinding.tvLawAbout.isSelected = true
        } else if (viewId == mBinding.clLawAssociated) {
            mBinding.ivLawAssociated.isSelected = true
            mBinding.tvLawAssociated.isSelected = true
        }

    }

    //案例-右侧    四个按钮
    private fun setCaseSelectedState(viewId: ConstraintLayout) {
        // Same rule for the four case buttons: clear all, then highlight only the one passed in.
        mBinding.ivLawCaseClass.isSelected = false
        mBinding.tvLawCaseClass.isSelected = false
        mBinding.ivLawCaseReview.isSelected = false
        mBinding.tvLawCaseReview.isSelected = false
        mBinding.ivLawBasis.isSelected = false
        mBinding.tvLawBasis.isSelected = false
        mBinding.ivLawRelatedCases.isSelected = false
        mBinding.tvLawRelatedCases.isSelected = false

        if (viewId == mBinding.clLawCaseClass) {
            mBinding.ivLawCaseClass.isSelected = true
            mBinding.tvLawCaseClass.isSelected = true
        } else if (viewId == mBinding.clLawCaseReview) {
            mBinding.ivLawCaseReview.isSelected = true
            mBinding.tvLawCaseReview.isSelected = true
        } else if (viewId == mBinding.clLawBasis) {
            mBinding.ivLawBasis.isSelected = true
            mBinding.tvLawBasis.isSelected = true
        } else if (viewId == mBinding.clLawRelatedCases) {
            mBinding.ivLawRelatedCases.isSelected = true
            mBinding.tvLawRelatedCases.isSelected = true
        }

    }

    /**
     * Builds a fresh popup on every call. The mode setting is hidden for relation graphs and, when
     * the source type is undefined, for case and legal-analysis pages.
     */
    private fun openMenuPop() {
        val menuView = LayoutInflater.from(this).inflate(R.layout.law_menu, null)
        val tvShare = menuView.findViewById<AppCompatTextView>(R.id.tv_share)!!
        val tvMode = menuView.findViewById<AppCompatTextView>(R.id.tv_mode)!!
        val divideView = menuView.findViewById<View>(R.id.divide_line_2)!!
        val tvService = menuView.findViewById<AppCompatTextView>(R.id.tv_service)!!
        val tvFeedBackProblem = menuView.findViewById<AppCompatTextView>(R.id.tv_feedback)!!

        //正文中法律就不显示模式设置了
        if (mIsStatuteRelation) {
            tvMode.visibility = View.GONE
            divideView.visibility = View.GONE
        } else {
            tvMode.visibility = View.VISIBLE
            divideView.visibility = View.VISIBLE
        }

        //mSourceType = -1 时，法律和案例要隐藏模式设置
        if (!mIsStatuteRelation && mSourceType == -1) {
            if (mType == 3 || mType == 4) {
                tvMode.visibility = View.GONE
                divideView.visibility = View.GONE
            } else {
                tvMode.visibility = View.VISIBLE
                divideView.visibility = View.VISIBLE
            }
        }

        // measure(0, 0) passes UNSPECIFIED specs, giving the natural size that becomes the popup's
        // width and height.
        menuView.measure(0, 0)
        ShadowDrawable.setShadowDrawable(
            menuView,
            Color.parseColor("#3D5AFE"),
            DisplayUtil.dp2px(8F),
            Color.parseColor("#66000000"),
            DisplayUtil.dp2px(10F),
            0,
            0
        )
        popupMenu =
            PopupWindow(
                menuView,
                menuView.measuredWidth,
                menuView.measuredHeight
            )
        //分享
        tvShare.setOnClickListener {
            val shareDialog = BottomShareDialog()
            // Registers with WeChat before each share. "circle" sends with scene 1 and "friends"
            // with scene 0, and any other flag does nothing.
            shareDialog.shareListener = { shareFlag: String ->
                regToWx()//注册到微信
                if (shareFlag == "circle") {
                    shareToWx(1)//1:分享到朋友圈
                } else if (shareFlag == "friends") {
                    shareToWx(0)//0:分享到好友
                }
            }
            shareDialog.show(supportFragmentManager, "BottomShareDialog")
            popupMenu?.dismiss()
        }

        //暗黑模式设置
        tvMode.setOnClickListener {
            DetailSettingDialog().show(supportFragmentManager, "DetailSettingDialog")
            popupMenu?.dismiss()
        }

        //联系客服
        tvService.setOnClickListener {
            ContactServiceDialog().show(supportFragmentManager, "ContactServiceDialog")
            popupMenu?.dismiss()
        }

        //问题反馈
        tvFeedBackProblem.setOnClickListener {
            popupMenu?.dismiss()
            val intent = Intent(this, FeedBackProblemActivity::class.java)
            startActivity(intent)
        }

        // Focusable with outside touch enabled, so a tap outside the popup dismisses it.
        popupMenu?.isOutsideTouchable = true
        popupMenu?.isFocusable = true
        popupMenu?.showAsDropDown(mBinding.ivMenu, 0, 0, Gravity.END)
    }

    //监听滑动实现底部菜单的显示隐藏
    private fun bottomMenuAnimation() {
        // Scrolling down hides the bottom bar and scrolling up shows it. Nothing changes while the
        // catalogue is open.
        webView?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (!isDetailMenuOpen) {//详情目录未打开才处理

                val isWebViewToBottom = webView?.let {
                    abs(it.contentHeight * it.scale - (it.height + it.scrollY))
                }

                // Near the bottom the bar is left as is. e.g. contentHeight 2000 at scale 1.5 is
                // 3000; with height 1000 and scrollY 1998 the gap is 2, under 5, so nothing
                // changes.
                if (isWebViewToBottom != null && isWebViewToBottom < 5) {
                    //已经到底部，底部导航条不能再去弹起
                } else {
                    // An undefined source with mType 2 toggles the interpretation bar instead and
                    // keeps the main bar hidden.
                    if (mSourceType == -1) {//-1 从首页进来
                        when (mType) {
                            2 -> {//解读
                                mBinding.clBottomMenuOriginalInterpretation.visibility =
                                    if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                                mBinding.clBottomMenu.visibility = View.GONE
                            }

                            else -> {//其它
                                mBinding.clBottomMenu.visibility =
                                    if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                            }
                        }

                    } else {
                        mBinding.clBottomMenu.visibility =
                            if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                        mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                    }
                }
            }
        }

    }

    // 监听传回来的数据
    private fun observeDetailInfo() {
        // Each collect runs in its own child coroutine because collect suspends. One flow per
        // launch keeps a silent flow from blocking the others.
        lifecycleScope.launch {
            detailViewModel.basicInfoList.collect {
                // Each emission gets a new BasicInfoCollector bound to this activity.
                BasicInfoCollector(this@NewDetailActivity).emit(it)
            }
        }

        lifecycleScope.launch {
            launch {
                observeAboutTitles()
            }
            launch {
                observeAllowDownload()
            }
            launch {
                observeDetailFavorites()
            }
            // mSourceType is read only once, when this coroutine starts. The case observers are
            // started only for source types 3 and 4, and changing mSourceType later does not start
            // them.
            if (mSourceType == 3 || mSourceType == 4) {
                launch {
                    observeCaseClass()
                }
                launch {
                    observeCaseInfo()
                }
                launch {
                    observeCasePreview()
                }
                launch {
                    CaseRelatedStatuteCollector(this@NewDetailActivity).collectCaseRelatedStatutes()
                }
            }
            // The case-relation collector and every collector below start for all source types.
            launch {
                NewDetailCaseRelationCasusCollector(this@NewDetailActivity).collectCaseRelationCasus()
            }
            launch {
                observeCommentList()
            }
            launch {
                observeArticleRecommends()
            }
            launch {
                observeStatuteResp()
            }
            launch {
                observePublishArticleCommentResult()
            }
            launch {
                CaseRelatedAdapterCollector(this@NewDetailActivity).collectCaseRelationAdapterData()
            }
            launch {
                UserVipCollector(this@NewDetailActivity).collectUserVip()
            }
        }

        //LiveData结果回调
        detailViewModel.responseId.observe(this) {
            //结果回调，收藏Id不为-1则表示收藏成功
            if (it != -1) {
                ToastUtil.showCenter("收藏成功,可在“我的收藏”中查看")
            }
        }

        //LiveData结果回调
        detailViewModel.deleteFavorites.observe(this) {
            // Only 0 counts as removed; null or any other code shows nothing.
            if (it != null && it == 0) {
                ToastUtil.showCenter("已取消收藏")
            }
        }

        mViewModel.articleDetail.observe(this) { article ->
            LogUtil.i(article.toString())
            mBinding.tvOriginalInterpretationLike.text = "${article.likeCount}"
        }

        // Replaces menuList, hides the directory entry when the list is empty, then recomputes
        // whether the law menu row shows.
        detailViewModel.regulations.observe(this) {
            menuList = it
            //目录为空时隐藏目录菜单项
            mBinding.clLawDirectory.visibility =
                if (menuList.isEmpty()) View.GONE else View.VISIBLE

            setClBottomMenuShow()//底部菜单显示逻辑
        }

        //标记为已读
        mPushMsgViewModel.beforeBatchIdRespLiveData.observe(this) {
            it?.let {
                // Marks read up to the batch before the returned one, e.g. beforeBatchId 40 marks
                // batch 39.
                curBatchId = it.beforeBatchId - 1

                mPushMsgViewModel.postNoticeUpdateToRead(curBatchId, mLinkType)
            }
        }

    }

    /**
     * Shows a 600dp catalogue popup just above the bottom bar. The shade dims the page, and header
     * and content clicks stay blocked until the popup closes.
     */
    private fun showDetailPopWindow() {
        mBinding.shadowView.visibility = View.VISIBLE
        isPenetrationFocus(false)
        val mContext: Context =this
        val inflater = LayoutInflater.from(mContext)
        @SuppressLint("InflateParams") val popWindow = inflater.inflate(R.layout.bottom_detail_menu, null)
        // 计算布局文件的高度
        popWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The height comes from the dp_600 resource, not from the measured layout.
        bottomPopupWindow = PopupWindow(
            popWindow,
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_600).toInt()
        ).apply {
            animationStyle = R.style.bottom_unit_animation
        }
        val recyclerView = popWindow.findViewById<RecyclerView>(R.id.rv_regulation)!!
        val clTouch = popWindow.findViewById<ConstraintLayout>(R.id.cl_top_touch)!!


        // Adapter
        regulationMenuAdapter = RegulationMenuAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // All three heading levels set paragraphId, which the setMenuParagraphId observer turns
        // into a reload at that paragraph. The item is then marked selected and the popup closes.
        regulationMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RegulationMenuBean
            when (view.id) {
                R.id.tv_one_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }

                R.id.tv_two_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }

                R.id.tv_three_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }
            }
            regulationMenuAdapter.singleSelect(position)
            closeDetailMenuWindow()
            mBinding.ivLawDirectory.isSelected = false
            mBinding.tvLawDirectory.isSelected = false

        }

        // bind
        recyclerView.adapter = regulationMenuAdapter
        regulationMenuAdapter.setList(menuList)
        bottomPopupWindow?.apply {
            isFocusable = false;
            isOutsideTouchable = false

            setOnDismissListener {
                isDetailMenuOpen=false
            }
        }
        // showAsDropDown places the popup below the anchor. Subtracting popup height plus bar
        // height lifts it to end at the bar's top, e.g. 1800 px plus a 150 px bar gives -1950.
        val yPosition =
            -(resources.getDimension(R.dimen.dp_600) + mBinding.clBottomMenu.height).toInt()
        bottomPopupWindow?.showAsDropDown(mBinding.clBottomMenu, 0, yPosition, Gravity.CENTER)
        isDetailMenuOpen = true
        var startY = 0f
        var endY = 0f;
        // Each ACTION_MOVE compares the current Y with the Y of this gesture's press, so a
        // downward drag closes the popup.
        clTouch.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    startY=event.y
                }
                MotionEvent.ACTION_UP->{
                    endY=event.y
                }
                MotionEvent.ACTION_MOVE->{
                    // Any positive movement closes the popup; there is no minimum distance.
                    if (event.y-startY>0){
                        closeDetailMenuWindow()
                        mBinding.tvLawDirectory.isSelected = false
                        mBinding.ivLawDirectory.isSelected = false
                    }
                }
            }
            true
        }
    }

    /**
     * Keeps isAboutLawOpen, the shade and header clickability in step: open blocks the header,
     * close restores it.
     */
    private fun aboutLawShownWindow(isShown: Boolean) {
        isAboutLawOpen = isShown
        mBinding.shadowView.visibility = if (isShown) View.VISIBLE else View.GONE
        isPenetrationFocus(!isShown)
    }

    /**
     * Requests the about-law titles and installs the same downward-drag close on the panel's top
     * strip.
     */
    internal fun initAboutLaw() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(
                mId
            )
        }
        var startY = 0f
        var endY = 0f;
        // This swipe check on the top strip closes the about-law panel.
        mBinding.clTopTouch.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    startY=event.y
                }
                MotionEvent.ACTION_UP->{
                    endY=event.y
                }
                MotionEvent.ACTION_MOVE->{
                    if (event.y-startY>0){
                        endExitAboutLaw()
                        mBinding.tvLawAbout.isSelected = false
                        mBinding.ivLawAbout.isSelected = false
                    }
                }
            }
            true
        }
    }

    /**
     * Passing false blocks taps and focus on the header icons and content while a panel covers
     * them; true restores them.
     */
    private fun isPenetrationFocus(isClickable: Boolean) {
        mBinding.flBack.isClickable = isClickable
        mBinding.ivBasicInfo.isClickable = isClickable
        mBinding.ivDownLoad.isClickable = isClickable
        mBinding.ivMenu.isClickable = isClickable
        mBinding.webContent.isClickable = isClickable

        mBinding.flBack.isFocusable = isClickable
        mBinding.ivBasicInfo.isFocusable = isClickable
        mBinding.ivMenu.isFocusable = isClickable
        mBinding.webContent.isFocusable = isClickable
    }

    private fun startEnterLaw() {
        aboutLawShownWindow(true)
        mBinding.clAboutLawInfo.visibility = View.VISIBLE
    }

    private fun endExitAboutLaw() {
        aboutLawShownWindow(false)
        mBinding.clAboutLawInfo.visibility = View.GONE
    }

    /**
     * Dismisses any earlier instance, then shows a bottom sheet above the bottom bar. Outside taps
     * dismiss it, swipe dismiss is on, and cancel or confirm only dismiss.
     */
    private fun showCaseClassLayerDialog() {
        caseClassLayer?.let {
            it.dismiss()
            caseClassLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_class)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            gravity(Gravity.BOTTOM)
            // Swipe dismiss is passed 8, the same value every layer in this class uses.
            swipeDismiss(8)
            setOutsideInterceptTouchEvent(false)
            backgroundDimDefault()
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                findViewById<RecyclerView>(R.id.rvCaseClass)?.apply {
                    layoutManager = object : LinearLayoutManager(this@NewDetailActivity) {}
                }?.adapter = caseClassDialogAdapter
            }
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseClassLayer = this
        }.show()
    }

    /**
     * The review text gets clickable links. A link with non-empty content logs trajectory 9 and
     * opens that id as a law with type 1 and source 0, while an empty one shows a toast.
     */
    private fun showCaseReviewLayerDialog() {
        caseReviewLayer?.let {
            it.dismiss()
            caseReviewLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_review_bottom)
            gravity(Gravity.BOTTOM)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            animStyle(AnimStyle.BOTTOM)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                findViewById<TextView>(R.id.tvReviewContent)?.also { textView ->
                    textView.text = HtmlLinefeedUtils.getStringWithClickListener(
                        this@NewDetailActivity,
                        casePreviewContent
                    ) { content ->
                        if (!content.isNullOrEmpty()) {
                            mViewModel.saveTrajectory(
                                9,
                                null,
                                content,
                                null,
                                "",
                                false
                            )
                            startActivity(Intent(this@NewDetailActivity, NewDetailActivity::class.java).apply {
                                putExtra("id", content)
                                putExtra("type", 1)
                                putExtra("source_type", 0)
                            })
                        } else {
                            ToastUtil.show("本条点评相关的法规无效，无法打开")
                        }
                    }
                }?.movementMethod = LinkMovementMethod.getInstance()
            }
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseReviewLayer = this
        }.show()
    }

    /**
     * The title is read from isBottomRvListAboutShowType when the layer binds: 0 shows legal
     * basis, and anything else related cases.
     */
    internal fun showCaseBottomRvListAboutLayerDialog() {
        caseBottomRvListAboutLayer?.let {
            it.dismiss()
            caseBottomRvListAboutLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_bottom_about)
            gravity(Gravity.BOTTOM)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                findViewById<RecyclerView>(R.id.rvCaseBottomAbout)?.adapter =
                    caseRelatedDialogAdapter
                findViewById<TextView>(R.id.tvTitle)?.let { titleTv ->
                    titleTv.text = if (isBottomRvListAboutShowType == 0) {
                        "法律依据"
                    } else {
                        "相关类案"
                    }
                }
            }
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseBottomRvListAboutLayer = this
        }.show()
    }

    /**
     * Anchored to the interpretation bar. Binding replaces the adapter data with a mutable copy of
     * the given list.
     */
    internal fun showArticlesRvListAboutLayerDialog(statuteRespBeans: List<StatuteRespBean>) {
        //对于多次创建弹框，做优化，销毁上次构建弹框
        if (articlesRvListAboutLayer != null) {
            articlesRvListAboutLayer?.dismiss()
            articlesRvListAboutLayer = null
        }
        val layer = MaterialPopupLayer(mBinding.clBottomMenuOriginalInterpretation).apply {
            contentView(R.layout.dialog_article_interpret)
            gravity(Gravity.BOTTOM)
            // 弹出方向，默认VERTICAL垂直方向
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            // 垂直方向显示方式，当弹出内容超出屏幕时会自动调整，默认优先BOTTOM底部
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener { dismiss() }
            onBindData {
                //相关法规
                findViewById<RecyclerView>(R.id.rvArticleInterpret)?.adapter =
                    aboutLawDialogAdapter
                // The adapter is shared, so each bind overwrites the previous article's list.
                aboutLawDialogAdapter.setNewInstance(statuteRespBeans.toMutableList())
                findViewById<TextView>(R.id.tvArticleInterpretTitle)?.text = "相关法规"
            }
        }
        articlesRvListAboutLayer = layer
        layer.show()
    }

    /**
     * Uses the same layout as the related-law layer but anchors to the main bottom bar, showing
     * recommendDialogAdapter's data.
     */
    internal fun showRecommendInterpretationDialog() {
        //对于多次创建弹框，做优化，销毁上次构建弹框
        if (recommendInterpretationLayer != null) {
            recommendInterpretationLayer?.dismiss()
            recommendInterpretationLayer = null
        }
        val layer = MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_article_interpret)
            gravity(Gravity.BOTTOM)
            // 弹出方向，默认VERTICAL垂直方向
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            // 垂直方向显示方式，当弹出内容超出屏幕时会自动调整，默认优先BOTTOM底部
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener { dismiss() }
            onBindData {
                //推荐解读
                findViewById<RecyclerView>(R.id.rvArticleInterpret)?.adapter =
                    recommendDialogAdapter

                findViewById<TextView>(R.id.tvArticleInterpretTitle)?.text = "推荐解读"
            }
        }
        recommendInterpretationLayer = layer
        layer.show()
    }

    /**
     * Focuses the field and opens the keyboard before showing, and hides the keyboard before
     * dismissing. Publishing always closes the dialog.
     */
    private fun showCommentInputDialog() {
        if (commentInputLayer != null) {
            commentInputLayer?.dismiss()
            commentInputLayer = null
        }
        val activity = this
        commentInputLayer = DialogLayer(activity)
            .contentView(R.layout.dialog_comment_input)
            .contentAnimator(NullAnimatorCreator())
            .backgroundDimDefault()
            .addInputMethodCompat(true)
            .onPreShow {
                val etCommentInput = requireViewById<EditText>(R.id.etCommentInput)
                etCommentInput.requestFocus()
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    etCommentInput,
                    InputMethodManager.SHOW_FORCED
                )
            }
            .onBindData {
                val etCommentInput = findViewById<EditText>(R.id.etCommentInput)

                findViewById<TextView>(R.id.tvCancel)?.setOnclickNoRepeat {
                    dismiss()
                }
                findViewById<TextView>(R.id.tvPublish)?.setOnclickNoRepeat {
                    LogUtil.i("")
                    val content = etCommentInput?.text.toString().trim()
                    // Text is trimmed first, so blank or whitespace-only input is not published.
                    if (content.isNotEmpty())
                        mViewModel.publishArticleComment(mId.toInt(),content )
                    dismiss()
                }
            }
            .onPreDismiss {
                val etCommentInput = requireViewById<EditText>(R.id.etCommentInput)
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etCommentInput.windowToken, 0)
            }
        commentInputLayer?.show()
    }

    /**
     * Replaces any earlier list dialog. The input link opens the input dialog while the list stays
     * open.
     */
    private fun showCommentContentDialog() {
        if (commentContentLayer != null) {
            commentContentLayer?.dismiss()
            commentContentLayer = null
        }
        val activity = this
        commentContentLayer = DialogLayer(activity)
            .contentView(R.layout.dialog_comment_content)
            .contentAnimator(NullAnimatorCreator())
            .backgroundDimDefault()
            .addInputMethodCompat(true)
            .onPreShow {

            }
            .onBindData {
                findViewById<RecyclerView>(R.id.rvCommentContent)?.adapter =
                    mArticleCommentListDialogAdapter

                mArticleCommentListDialogAdapter.setNewInstance(
                    mArticleCommentListRespBean?.rows?.toMutableList()
                )
                findViewById<TextView>(R.id.tvCommentContent)?.run {
                    // The header reads 评论(3) when total is 3, and just 评论 when the total is zero
                    // or the list is not loaded.
                    val total = mArticleCommentListRespBean?.total?:0
                    val content= if (total>0)"($total)" else ""

                    text = "评论$content "
                }
                findViewById<TextView>(R.id.tvCommentInput)?.setOnclickNoRepeat {
                    //评论详情-我要评论
                    LogUtil.i("")
                    showCommentInputDialog()
                }
            }
            .onPreDismiss {

            }
        commentContentLayer?.show()
    }

    /**
     * Calls back only when every requested permission is granted. The settings dialog appears only
     * while the preference flag is unset.
     */
    private fun requestPermission(back: () -> Unit) {

        PermissionX.init(this)
            .permissions(
                if (Build.VERSION.SDK_INT >= 33) {
                    listOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            )
            //当被拒绝授权时是否自动向用户解释原因，默认为false
            .explainReasonBeforeRequest()
            //被拒绝授权时执行解释逻辑，仅在 explainReasonBeforeRequest() 设置为 true 后才调用。
            //这里的解释指的是在申请这一个权限前做一定的提示，告诉用户开启这个权限的作用
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒",
                    "同意", "取消"
                )
            }
            //被拒绝授权时执行跳转到设置来让用户手动操作授权的逻辑，这里如果被拒绝就执行内部的弹框逻辑
            .onForwardToSettings { scope, deniedList ->
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒",
                        "去开启", "取消"
                    )
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // A denial shows the toast only before the flag is first set.
                    if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                        ToastUtil.show("拒绝会导致某些功能无法使用")
                    }
                } else {
                    back()
                }
                // Set after every outcome, so the toast and settings dialog show at most once
                // across requests.
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
    }

    /**
     * Web history is walked first, and the activity finishes when AgentWeb has no page to go back
     * to. Before initAgentWeb runs, the default back behaviour applies.
     */
    override fun onBackPressed() {
        if (::mAgentWeb.isInitialized) {
            if (!mAgentWeb.back()) {
                finish()
            }
        } else super.onBackPressed()
    }

    /**
     * Detaches the WebView from its parent before stopping and destroying it. Cookies are cleared
     * only when a WebView was created.
     */
    override fun onDestroy() {
        webView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
            it.stopLoading()
            it.settings?.javaScriptEnabled = false
            it.clearView()
            it.removeAllViews()
            it.destroy()
            webView = null
            //清除cookie
            CookieSyncManager.createInstance(this)
            // Removes every cookie in the app's WebView cookie store, not only this page's.
            CookieManager.getInstance().removeAllCookie()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events go to AgentWeb first, and only unhandled ones reach the default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
