/*
 * Embeds the penalty analysis report for users whose stored role is one of three accepted values;
 * any other role sees a no-permission panel and no web view is built. With permission,
 * initAgentWeb loads an address made from Api.hostSetting and the stored token, registers a script
 * bridge as "App" and configures the WebView. A "page" action from script opens
 * PenaltyAnalysisDetailActivity at the given url. Certificate errors go through the same SHA-256
 * fingerprint check as the detail activity, and AgentWeb is torn down together with the fragment's
 * view.
 */
package com.fr.garmero.ui.main.home.cases

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.http.Api
import com.fr.garmero.data.bean.GoLearnJSResData
import com.fr.garmero.databinding.FragmentPenaltyAnalysisBinding
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.main.home.cases.viewmodel.PenaltyAnalysisViewModel
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

/**
 * Des:处罚解析Fragment
 */
class PenaltyAnalysisFragment : BaseVmFragment<FragmentPenaltyAnalysisBinding, PenaltyAnalysisViewModel>() {

    companion object {}

    override fun viewModelClass(): Class<PenaltyAnalysisViewModel> {
        return PenaltyAnalysisViewModel::class.java
    }

    override fun getViewBinding(): FragmentPenaltyAnalysisBinding {
        return FragmentPenaltyAnalysisBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only when usePermission is true, so onDestroyView checks isInitialized first.
     */
    private lateinit var mAgentWeb: AgentWeb

    private var webView: WebView? = null

    override fun initView() {
        //是否有权限使用服务
        if (usePermission) {
            mBinding.llNoPermissionYet.visibility = View.GONE
            initAgentWeb()
        } else {
            mBinding.llNoPermissionYet.visibility = View.VISIBLE
        }

        // Runs in both branches, so the contact button is wired with or without permission.
        initListener()
    }

    override fun initData() {
        super.initData()
    }

    //是否有服务权限
    private val usePermission: Boolean
        get() =
            when (SpUtil.getString("userRole", "")) {
                "senior" -> true
                "employees" -> true
                "general" -> true
                else -> false
            }

    private fun initListener() {
        mBinding.ivContactAssistant.setOnclickNoRepeat {
            // activity?.let skips the dialog when the fragment has no host activity.
            activity?.let {
                ContactServiceDialog().show(
                    it.supportFragmentManager,
                    "ContactServiceDialog"
                )
            }
        }
    }

    // 证书指纹校验：比对服务端证书的SHA-256摘要
    private fun chkMySSLCNCert(cert: SslCertificate): Boolean {
        // Same digest as in PenaltyAnalysisDetailActivity; when the server certificate changes,
        // both copies must change together.
        val myEncodeMD = byteArrayOf(
            0x23,
            0x4C,
            0x6E,
            0x87.toByte(),
            0xBC.toByte(),
            0x98.toByte(),
            0xF4.toByte(),
            0x54,
            0x27,
            0x77,
            0xC9.toByte(),
            0x65,
            0x5F,
            0xF8.toByte(),
            0xA6.toByte(),
            0x09,
            0x24,
            0x94.toByte(),
            0x05,
            0xC7.toByte(),
            0x4C,
            0x9E.toByte(),
            0xED.toByte(),
            0xB7.toByte(),
            0x5B,
            0xDB.toByte(),
            0x12,
            0x40,
            0x20,
            0xD7.toByte(),
            0x00,
            0x6D
        )
        // The encoded certificate bytes come back from the saved Bundle under the x509-certificate
        // key; without them the check fails.
        val bundle = SslCertificate.saveState(cert)
        val certbuffer = bundle!!.getByteArray("x509-certificate")
        if (certbuffer == null) {
            return false
        } else {
            // Any parse, cast or algorithm exception counts as a mismatch, never as a pass.
            try {
                val cf = CertificateFactory.getInstance("X.509")
                val bais = ByteArrayInputStream(certbuffer)
                val x509cert = cf.generateCertificate(bais) as X509Certificate

                val md = MessageDigest.getInstance("SHA-256")
                val b = md.digest(x509cert.encoded)
                if (Arrays.equals(b, myEncodeMD)) {
                    return true
                } else return false
            } catch (e: Exception) {
                return false
            }
        }
    }

    /**
     * Logs each progress step, from 0 to 100, before nothing else is done with it.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtil.i("onProgressChanged", "$newProgress")
        }
    }


    /**
     * Only onReceivedSslError alters loading; the other overrides log or keep the defaults.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            LogUtil.i("url---$url")
            val uri: Uri = Uri.parse(url)
            when (uri.scheme) {
                "http" -> {
                }
                "https" -> {
                }
                else -> {
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            //页面加载完成
            when (Uri.parse(url).scheme) {
                "http" -> {

                }
                "https" -> {}
                else -> {
                }
            }

        }

        // Logs every subresource URL the page requests, before the default handling runs.
        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:$url");
            super.onLoadResource(view, url)
        }

        // A null error cancels; the four listed certificate problems proceed only on a fingerprint
        // match, and any other error cancels, so the handler always gets exactly one answer.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (error == null) handler?.cancel()
            error?.let {
                LogUtil.i(error.primaryError.toString())
                if (error?.primaryError == SslError.SSL_DATE_INVALID ||
                    error?.primaryError == SslError.SSL_EXPIRED ||
                    error?.primaryError == SslError.SSL_INVALID ||
                    error?.primaryError == SslError.SSL_UNTRUSTED) {
                    val certificate = error?.certificate
                    if(chkMySSLCNCert(certificate!!)){
                        handler?.proceed()
                    } else {
                        handler?.cancel()
                    }
                } else {
                    handler?.cancel()
                }
            }

        }
    }

    private fun initAgentWeb() {
        // AgentWeb is bound to the fragment, and the loadUrl getter is evaluated once here with
        // the token stored at that moment.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.wbPenaltyAnalysis, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .go(loadUrl)
        webView = mAgentWeb.webCreator.webView

        // The bridge is attached only if the fragment has a context; JsInterface keeps that
        // context to start the detail activity.
        context?.let {
            webView?.addJavascriptInterface(JsInterface(it), "App")
        }

        webView?.settings?.apply {
            webView?.requestFocusFromTouch()//触摸焦点起作用
            // Must stay true for the report page to run script and call App.goLearn.
            javaScriptEnabled = true //是否允许执行js默认为false
            setSupportZoom(true)
            builtInZoomControls = true    //设置缩放按钮
            displayZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }

    override fun onDestroyView() {
        // The WebView sits in the view binding, so it is released with the view rather than with
        // the fragment.
        if (this::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    //加载url; the garmero.baseUrl setting replaces the report host
    private val loadUrl: String? get() = "${Api.hostSetting ?: "https://www.reports.example/"}app/report?token=${SpUtil.getString("token")}"



    //给js提供调用的对象
    class JsInterface(private val mContext: Context) {
        /**
         * Only "page" acts here, opening the detail activity at the url from the JSON; the same
         * JSON shape is used by the detail activity's bridge.
         */
        @JavascriptInterface
        fun goLearn(json: String) {
            //获取到json数据，解析，跳转

            LogUtil.e("")

            // Malformed JSON makes fromJson throw, and no screen opens.
            val data: GoLearnJSResData = Gson().fromJson(json, GoLearnJSResData::class.java)
            when (data.type) {
                "page" -> {//路由
                    PenaltyAnalysisDetailActivity.startInstance(mContext,data.url)
                }
                "download" -> {//下载

                }
                "close" -> {//关闭

                }
            }

        }
    }
}
