package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.main.home.cases.AboutLawDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseClassDialogAdapter
import com.fr.garmero.ui.main.home.cases.CaseRelatedDialogAdapter
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewDetailActivity : BasicActivity<ActivityDetailNewBinding, DetailViewModel>() {

    private lateinit var mAgentWeb: AgentWeb

    //region *****len******
    /*** 详情类型  1.法规   2.文章   3.案例  4.法律解析    8.图文解析*/
    internal var mType = 0

    internal var mIsStatuteRelation = false

    internal lateinit var mId: String

    private var menuParagraphId = 0

    // 文章内容组装
    private var mContent: String = ""

    //文章来源
    /** 未定义 */
    internal var mSourceType = -1

    /** 设置的文字大小，默认16 */
    private var textSize = 16

    /** 网页背景颜色 */
    internal var webColor = ""
    //endregion

    internal val caseClassDialogAdapter by lazy {
        CaseClassDialogAdapter()
    }

    internal val caseRelatedDialogAdapter by lazy {
        CaseRelatedDialogAdapter()
    }
    private val aboutLawDialogAdapter by lazy {
        AboutLawDialogAdapter()
    }

    //region*****viewModel*****
    private val detailViewModel by viewModels<DetailInfoViewModel>()

    private val detailSettingViewModel by viewModels<DetailSettingViewModel>()
    private val aboutLawViewModel by viewModels<DetailAboutLawViewModel>()
    private val mPushMsgViewModel by viewModels<PushMsgViewModel>()
//endregion

    //  ======================================

    private val mWebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url
            LogUtil.i("webview load url === $url")
            if (!request.url.path.isNullOrEmpty()) {
                val path = request.url.path!!
                val urlStr = request.url.toString()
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
                } else if (!urlStr.contains("?") && url.authority == authority) {//如果本站url后面没有跟随参数，则拼接token等参数后重新加载
                    menuParagraphId = 0//段落归0

                    val tempUrl = "$urlStr?token=${SpUtil.getString("token")}&backgroundColor=${webColor}&gps=${menuParagraphId}${if (mContent.isNotEmpty()) "&content=${URLEncoder.encode(mContent, "UTF-8")}" else ""}#fontSize=${textSize}"
                    mAgentWeb.webCreator.webView.loadUrl(tempUrl)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 日志中不输出参数（含token）
            LogUtil.i("url---${url?.substringBefore("?")}")
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                if (uri.authority == authority) {
                    LogUtil.i(uri.path.toString())
                    if (uri.path!!.contains("law") && uri.path!!.contains("preview")) {
                        mIsStatuteRelation = true
                        //开始请求预览的时候，隐藏底部菜单
                        mBinding.clBottomMenu.visibility = View.GONE
                        //隐藏头部更多按钮，头部下载按钮
                        mBinding.ivBasicInfo.visibility = View.GONE
                        mBinding.ivDownLoad.visibility = View.GONE
                        return
                    } else {
                        mIsStatuteRelation = false
                        mBinding.clBottomMenu.visibility = View.VISIBLE


                        // 取路径最后一段作为ID
                        if (uri.path!!.contains("law")) {//法规标签
                            mBinding.ivBasicInfo.visibility = View.VISIBLE
                            mBinding.ivDownLoad.visibility = View.GONE

                            mType = 1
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

                            mType = 8

                            mId = uri.path!!.substring(uri.path!!.lastIndexOf("/") + 1)
                        }
                    }
                    lifecycleScope.launch { loadResources() }
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                if (uri.authority == authority) {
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
                        lifecycleScope.launch { loadStatusResources() }
                    }
                    val currentTime = System.currentTimeMillis()
                    if (lastFinishTime != 0L && currentTime - lastFinishTime < 1000) {
                        //1秒内重复的完成回调只处理第一次
                        return
                    } else {
                        lastFinishTime = currentTime
                    }
                    lifecycleScope.launch { loadDuringTimeResources(view) }
                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:$url")
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            error?.let {
                LogUtil.i(error.primaryError.toString())
                if (error.primaryError == SslError.SSL_INVALID ||
                    error.primaryError == SslError.SSL_EXPIRED ||
                    error.primaryError == SslError.SSL_DATE_INVALID ||
                    error.primaryError == SslError.SSL_UNTRUSTED
                ) {
                    val sslCertificate = error.certificate
                    val flag = chkMySSLCNCert(sslCertificate)
                    if (flag) {
                        handler?.proceed() //接受证书
                    }


                }
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
    }

    private var baseUrl = "https://www.portal.example/"

    //region *******初始化dialog的参数******

    internal var aboutTitle: List<String> = mutableListOf()

    //endregion


}
