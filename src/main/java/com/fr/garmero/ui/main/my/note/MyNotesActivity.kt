/*
 * Shows a web page inside an AgentWeb container and gives it a back control that closes the
 * screen. init wires the click handler first, then builds the AgentWeb, which starts loading the
 * address from getLoadUrl. After that, the WebView settings are adjusted for JavaScript, zoom,
 * wide viewport and DOM storage. The WebViewClient mostly logs navigation, except on certificate
 * errors: four error kinds are let through only when chkMySSLCNCert finds the certificate's
 * SHA-256 equal to a fixed value, and all others are cancelled. onDestroy forwards to the AgentWeb
 * lifecycle only once the AgentWeb exists.
 */
package com.fr.garmero.ui.main.my.note

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityMyNotesBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

class MyNotesActivity : BaseActivity<ActivityMyNotesBinding>() {
    /**
     * Assigned in initAgentWeb; being lateinit, it is checked with isInitialized in onDestroy
     * before use.
     */
    private lateinit var mAgentWeb: AgentWeb

    /**
     * The WebView created by AgentWeb, kept so its settings can be changed after creation.
     */
    private var webView: WebView? = null

    override fun getViewBinding() = ActivityMyNotesBinding.inflate(layoutInflater)

    override fun init() {
        super.init()
        initBaseView()
        initAgentWeb()
    }

    override fun onDestroy() {
        // Guarded so a screen destroyed before initAgentWeb assigned the field does not throw; the
        // AgentWeb is torn down before the base class runs its own onDestroy.
        if (this::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    private fun initBaseView() {
        mBinding.flBack.setOnclickNoRepeat {
            finish()
        }
    }

    private fun initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(mBinding.webContent, LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .useDefaultIndicator() // 使用默认进度条
            .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
            .setWebViewClient(mWebViewClient) //设置WebViewClient
            .createAgentWeb()
            .ready()
            .go(getLoadUrl())

        // The settings below are applied after go() has already been given the URL.
        webView = mAgentWeb.webCreator.webView

        if (webView != null) {
            val webSettings = webView!!.settings

            if (webSettings != null) {
                webView!!.requestFocusFromTouch()
                webSettings.javaScriptEnabled = true // js
                webSettings.setSupportZoom(true) //支持放大缩小
                webSettings.builtInZoomControls = true //有这两行 会有放大缩小的按钮
                webSettings.displayZoomControls = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings?.domStorageEnabled = true //开启 DOM storage API 功能
            }
        }
    }

    // 请求加上token 免登录
    private fun getLoadUrl(isAddGps: Boolean = false, isAddToken: Boolean = true): String {
        // If getBaseUrl() returns B and the stored token is T, the result is B +
        // "ucenter/notes?hidenav=true&&token=" + T; the path is appended directly, so B has to end
        // with a slash.
        var address = CommonUtil.getBaseUrl() + "ucenter/notes?hidenav=true"
        address += "&&token=" + SpUtil.getString("token")
        return address
    }

    private val mWebViewClient = object : WebViewClient() {
        // Both overloads return AgentWeb's default decision, so navigation behaves as in the
        // library; the request overload only adds logging.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val uri: Uri = request.url // 拿到url
            LogUtil.i("webview load url === $uri")
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtil.i("url---" + url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:$url")
            super.onLoadResource(view, url)
        }

        // 证书错误时，只放行与固定证书SHA256一致的证书
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // A null error cancels the load.
            if (error == null) {
                handler?.cancel()
                return
            }
            error?.run {
                LogUtil.i(primaryError.toString())
                // Only these four kinds reach the pin check; any other error cancels the
                // load.
                when (primaryError) {
                    //表明证书的日期无效
                    SslError.SSL_DATE_INVALID,
                    //表明证书已过期
                    SslError.SSL_EXPIRED,
                    //表明发生了一般错误
                    SslError.SSL_INVALID,
                    //表明该证书未经验证
                    SslError.SSL_UNTRUSTED -> {
                        //获取证书
                        val cert: SslCertificate = certificate
                        // A certificate whose digest differs cancels the load, and return@run
                        // skips the proceed below.
                        if (!chkMySSLCNCert(cert)) {
                            //验证失败，取消连接
                            handler?.cancel()
                            return@run
                        }
                        // Reached only when the digest matched, so this page loads despite the
                        // reported error.
                        handler?.proceed()
                    }

                    else -> {
                        // Any other primary error, for example SSL_IDMISMATCH or SSL_NOTYETVALID,
                        // is cancelled without a digest check.
                        handler?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Only logs progress; the visible bar comes from useDefaultIndicator.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtil.i("onProgressChanged", newProgress.toString())
        }
    }

    /**
     * Returns true only when the certificate's DER encoding hashes to the 32-byte SHA-256 value
     * below. The Android SslCertificate is saved to a Bundle, its raw bytes under
     * "x509-certificate" are re-parsed by an X.509 CertificateFactory, and the encoded form is
     * digested. A null byte array or any exception during parsing, casting or hashing gives false.
     */
    private fun chkMySSLCNCert(cert: SslCertificate): Boolean {
        //原ssl证书SHA256值
        val cn_sha256 = byteArrayOf(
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
        //提取ssl证书
        val bundle: Bundle = SslCertificate.saveState(cert)
        val arr = bundle.getByteArray("x509-certificate")
        return try {
            if (arr != null) {
                val certFac = CertificateFactory.getInstance("X.509")
                val certificate: Certificate = certFac.generateCertificate(ByteArrayInputStream(arr))
                val X509cer: X509Certificate = certificate as X509Certificate
                //对证书进行SHA256校验
                val md: MessageDigest = MessageDigest.getInstance("SHA-256")
                val sha256: ByteArray = md.digest(X509cer.encoded)
                // Arrays.equals checks length and every byte, so any other certificate fails,
                // including a reissued one for the same host.
                return Arrays.equals(sha256, cn_sha256)
            }
            false
        } catch (e: java.lang.Exception) {
            false
        }
    }
}
