/*
 * Shows one penalty analysis report in a full-screen AgentWeb page whose address arrives as an
 * intent extra, and lets page script drive the app through an object registered as "App".
 * startInstance packs the address, initView builds the web view and starts the load, and
 * JsInterface can open another instance of this screen, show a download dialog or finish the
 * activity. Certificate errors are accepted only when the server certificate's SHA-256 digest
 * equals the fixed value in chkMySSLCNCert. The back key walks the web history before closing, and
 * onDestroy hands teardown to AgentWeb's lifecycle.
 */
package com.fr.garmero.ui.main.home.cases

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.GoLearnJSResData
import com.fr.garmero.databinding.ActivityPenaltyAnalysisDetailBinding
import com.fr.garmero.ui.dialog.PenaltyAnalysisDownloadDialog
import com.fr.garmero.ui.main.home.cases.viewmodel.PenaltyAnalysisViewModel
import com.fr.garmero.util.AndroidBug5497Workaround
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
 * Des:处罚解析详情
 */
class PenaltyAnalysisDetailActivity : BaseVmActivity<ActivityPenaltyAnalysisDetailBinding, PenaltyAnalysisViewModel>() {

    companion object {
        /**
         * The only extra key, written by startInstance and read by the lazy url property; both
         * sides must use it or the page opens with an empty address.
         */
        const val WEB_URL = "web_url"

        /**
         * @param url 传递进来的url链接
         */
        @JvmStatic
        fun startInstance(context: Context, url: String) {
            // Called from both script bridges, so each "page" action stacks one more detail screen
            // on top of the current one.
            val intent = Intent(context, PenaltyAnalysisDetailActivity::class.java)
            intent.putExtra(WEB_URL, url)
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<PenaltyAnalysisViewModel> {
        return PenaltyAnalysisViewModel::class.java
    }

    override fun getViewBinding(): ActivityPenaltyAnalysisDetailBinding {
        return ActivityPenaltyAnalysisDetailBinding.inflate(layoutInflater)
    }

    //activity传递进来的网页链接
    private val url by lazy { intent.getStringExtra(WEB_URL) ?: "" }

    /**
     * Taken from AgentWeb's creator in initAgentWeb; null until then, so every use goes through
     * safe calls.
     */
    private var webView: WebView? = null

    /**
     * Guarded with isInitialized in onBackPressed and onDestroy, so neither touches AgentWeb
     * before initAgentWeb has assigned it.
     */
    private lateinit var mAgentWeb: com.just.agentweb.AgentWeb

    override fun initView() {
        super.initView()
        // The lazy url reads the intent extra for the first time here, when go() needs it.
        initAgentWeb()
    }

    override fun init() {
        super.init()
        AndroidBug5497Workaround.assistActivity(this)
    }

    // 证书指纹校验：比对服务端证书的SHA-256摘要
    private fun chkMySSLCNCert(cert: SslCertificate): Boolean {
        // Expected SHA-256 digest, 32 bytes; values above 0x7F need toByte() because Kotlin bytes
        // are signed.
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
        // The certificate's encoded bytes are read back from the saved Bundle under the
        // x509-certificate key; if that entry is missing the check returns false.
        val bundle = SslCertificate.saveState(cert)
        val certbuffer = bundle!!.getByteArray("x509-certificate")
        if (certbuffer == null) {
            return false
        } else {
            // A parse failure, a result that is not X.509, or an unavailable algorithm all land in
            // the catch and count as a mismatch.
            try {
                val cf = CertificateFactory.getInstance("X.509")
                val bais = ByteArrayInputStream(certbuffer)
                val x509cert = cf.generateCertificate(bais) as X509Certificate

                val md = MessageDigest.getInstance("SHA-256")
                // The digest covers the whole encoded certificate, not just its public key, so a
                // reissued certificate with the same key no longer matches.
                val b = md.digest(x509cert.encoded)
                if (Arrays.equals(b, myEncodeMD)) {
                    return true
                } else return false
            } catch (e: Exception) {
                return false
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }


    /**
     * Only onReceivedSslError changes behaviour; the other overrides log or defer to AgentWeb's
     * defaults.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(webView, url)

        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)

        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)

            LogUtil.i("url---" + url)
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

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            //页面加载完成
            when (Uri.parse(url).scheme) {
                "http" -> {
                }
                "https" -> {
                }
                else -> {
                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        // Exactly one of proceed or cancel is called per error: a null error cancels, the four
        // listed certificate problems proceed only when the fingerprint matches, and any other
        // error code cancels.
        override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (error == null) handler?.cancel()
            error?.let {
                LogUtil.i(error.primaryError.toString())
                if (error?.primaryError == SslError.SSL_DATE_INVALID ||
                    error?.primaryError == SslError.SSL_EXPIRED ||
                    error?.primaryError == SslError.SSL_INVALID ||
                    error?.primaryError == SslError.SSL_UNTRUSTED
                ) {
                    val certificate = error?.certificate
                    if (chkMySSLCNCert(certificate!!)) {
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

    /**
     * -1 is MATCH_PARENT for both width and height; go() requests the load of url before the
     * bridge and settings below are applied.
     */
    private fun initAgentWeb() {
        mAgentWeb = com.just.agentweb.AgentWeb.with(this)
            .setAgentWebParent(mBinding.wbPenaltyAnalysisDetail, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .go(url)
        webView = mAgentWeb.webCreator.webView
        // Page script reaches JsInterface as window.App; only methods annotated with
        // @JavascriptInterface, here goLearn, are callable.
        webView?.addJavascriptInterface(JsInterface(this, this, mAgentWeb), "App")


        webView?.settings?.apply {
            webView?.requestFocusFromTouch()//触摸焦点起作用
            // Must stay true, or the page cannot run script or call App.goLearn.
            javaScriptEnabled = true //是否允许执行js默认为false
            setSupportZoom(true)
            builtInZoomControls = true    //设置缩放按钮
            displayZoomControls = true
            // With loadWithOverviewMode the page is laid out at its viewport width and then zoomed
            // out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }

    /**
     * back() steps through the page history and returns false once there is nothing left, and then
     * the activity finishes; before AgentWeb exists, default back handling runs.
     */
    override fun onBackPressed() {
        if (this::mAgentWeb.isInitialized) {
            //页面回退
            if (!mAgentWeb.back()) {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (this::mAgentWeb.isInitialized) {
            // Lets AgentWeb release its WebView before the activity's own teardown.
            mAgentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }


    //给js提供调用的对象
    class JsInterface(
        private val mContext: Context,
        private val mActivity: FragmentActivity,
        mAgentWeb: AgentWeb,
    ) {
        /**
         * The JSON's type selects the action: "page" opens a detail screen at url, "download"
         * shows a dialog with content and fileName, "close" finishes mActivity; any other type
         * does nothing.
         */
        @JavascriptInterface
        fun goLearn(json: String) {
            //获取到json数据，解析，跳转

            LogUtil.e("")


            // Malformed JSON makes fromJson throw before any action runs.
            val data: GoLearnJSResData = Gson().fromJson(json, GoLearnJSResData::class.java)
            when (data.type) {
                "page" -> {//路由
                    startInstance(mContext, data.url)
                }
                "download" -> {//下载
                    // The dialog goes to the activity's own fragment manager under a fixed tag.
                    PenaltyAnalysisDownloadDialog.newInstance(data.content,data.fileName).show(mActivity.supportFragmentManager,"PenaltyAnalysisDownloadDialog")
                }
                "close" -> {//关闭
                    // mActivity is the activity that registered the bridge, so this closes the
                    // current detail screen.
                    mActivity.finish()
                }
            }
        }
    }


    //加载url
    private val loadUrl: String? get() = "http://192.168.0.27:9002/app/report?token=${SpUtil.getString("token")}"

}
