/*
 * Shows detail content in an AgentWeb WebView and loads the URLs emitted by the activity-scoped
 * DetailViewModel. The WebViewClient intercepts navigations. It opens AuthActivity for the card
 * upload path, rewrites .html web links to their /app pages while reporting a page type back to
 * DetailViewModel, and hands query-less URLs to the hosting NewContentActivity. Page start and
 * finish events for http(s) pages also go to that activity, and SSL errors proceed only when the
 * server certificate's SHA-256 matches an embedded value. Back presses step through web history
 * before finishing the activity, and scroll changes go to an optional listener.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import com.fr.garmero.base.BaseVmFragment
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.fr.garmero.databinding.FragmentNewDetailContentWebBinding
import com.fr.garmero.ui.main.home.detail.DetailViewModel
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.util.collectWithLifecycle
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

@AndroidEntryPoint(BaseVmFragment::class)
class NewDetailContentFragment : Hilt_NewDetailContentFragment<FragmentNewDetailContentWebBinding, NewDetailContentViewModel>() {

    companion object {
        fun newInstance() = NewDetailContentFragment()
    }

    /**
     * This is an activity-scoped instance from ViewModelProvider(activity), so URLs and page types
     * are shared with the hosting activity. It is assigned in onCreate only when an activity is
     * present, yet observe reads it without a check.
     */
    private lateinit var detailViewModel: DetailViewModel

    /**
     * Built on first access inside mBinding.webContent with both clients below, so the first read
     * must happen after the binding exists. initView triggers it through initAgentWeb, and every
     * later read, including the back-press callback, reuses the same instance.
     */
    val mAgentWeb: AgentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            detailViewModel = ViewModelProvider(it)[DetailViewModel::class.java]
        }
    }

    override fun viewModelClass(): Class<NewDetailContentViewModel> = NewDetailContentViewModel::class.java

    override fun getViewBinding() = FragmentNewDetailContentWebBinding.inflate(layoutInflater)

    override fun initView() {
        initAgentWeb()
    }

    override fun onResume() {
        super.onResume()

        mAgentWeb.webLifeCycle?.onResume()
    }

    override fun onPause() {
        super.onPause()

        mAgentWeb.webLifeCycle?.onPause()
    }

    override fun observe() {
        super.observe()
        // Each emitted URL is loaded on top of the current history. Nothing happens while webView
        // is still null, that is, before initAgentWeb has run.
        detailViewModel.webUrlFlow.collectWithLifecycle(lifecycle) { url ->
            webView?.loadUrl(url)
        }
        detailViewModel.webUrlWithClearHistoryFlow.collectWithLifecycle(lifecycle) { url ->
            webView?.loadUrl(url)
            // History is cleared 2000 ms after the load is issued rather than at once, so it runs
            // after the new load has begun. After that, mAgentWeb.back() finds no earlier page and
            // a back press finishes the activity.
            webView?.postDelayed({
                webView?.clearHistory()
            }, 2000)

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        //拦截返回
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back() steps back through web history when it can. When it reports false, for
                // example on the first page or after the delayed clearHistory, the activity is
                // finished instead.
                if (!mAgentWeb.back()) {
                    activity?.finish()
                }
            }
        }

        //获取系统OnBackPressedDispatcher对象
        activity?.onBackPressedDispatcher?.addCallback(
            this,  //和fragment的生命周期绑定
            callback
        )
    }


    /**
     * Only resultCode is compared, so any returning activity that sets 1001 triggers a reload,
     * whatever the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AuthActivity answers 1001 after the card upload; the page is then reloaded.
        if (resultCode == 1001) {
            webView?.reload()
        }
    }

    /**
     * Holds the WebView that AgentWeb created, cached by initAgentWeb. It stays null until then,
     * so every use goes through ?. and does nothing earlier.
     */
    private var webView: WebView? = null
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtil.i("onProgressChanged", newProgress.toString())
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // Checks run in a fixed order and the first match wins: card upload, then the four .html
        // rewrites, then the preview flag, then query-less URLs. Returning true means this code
        // has handled the navigation itself. request is dereferenced with !!, so a null request
        // throws.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val u = request!!.url
            LogUtil.i("webview load url === $u")
            if (!request.url.path.isNullOrEmpty()) {
                val path = request.url.path!!
                val url = request.url.toString()
                // Opens AuthActivity with needGiveFreeArticleNum set and cancels the navigation.
                // The reply comes back through onActivityResult.
                if (request.url.path!!.contains("/to/upload/card")) {
                    startActivityForResult(
                        Intent(context, AuthActivity::class.java).apply {
                            putExtra("needGiveFreeArticleNum", true)
                        },
                        1001
                    )
                    return true
                }
                // 将网页链接改写为对应的 /app 页面
                if (path.contains(".html") && (path.contains("/laws")) && !path.contains("/app")) {
                    val replaceUrl = url.replace(".html", "").replace("/laws", "/app/laws")
                    mAgentWeb.webCreator.webView.loadUrl(replaceUrl)
                    detailViewModel.setWebPageType(0)
                    return true
                }
                if (path.contains(".html") && path.contains("/cases") && !path.contains("/app")) {
                    // Cases map to the singular /app/case, so /cases/7.html becomes /app/case/7.
                    val replaceUrl = url.replace(".html", "").replace("/cases", "/app/case")
                    mAgentWeb.webCreator.webView.loadUrl(replaceUrl)
                    detailViewModel.setWebPageType(3)
                    return true
                }
                if (path.contains(".html") && path.contains("/fucas") && !path.contains("/app")) {
                    val replaceUrl = url.replace(".html", "").replace("/fucas", "/app/fucas")
                    mAgentWeb.webCreator.webView.loadUrl(replaceUrl)
                    detailViewModel.setWebPageType(4)
                    return true
                }
                if (path.contains(".html") && path.contains("/articles") && !path.contains("/app")) {
                    // Articles map to /app/eassy as written, so /articles/3.html becomes
                    // /app/eassy/3.
                    val replaceUrl = url.replace(".html", "").replace("/articles", "/app/eassy")
                    mAgentWeb.webCreator.webView.loadUrl(replaceUrl)
                    detailViewModel.setWebPageType(5)
                    return true
                }
                // Preview pages only set page type 13 and fall through, so the query-less check
                // below can still catch them.
                if (path.contains("/preview")) {
                    detailViewModel.setWebPageType(13)
                }
                // URLs without a query string are handed to NewContentActivity for a replacement.
                // True is returned either way, so the WebView never loads such a URL itself, and
                // nothing loads when no replacement comes back or the host is another activity.
                if (!url.contains("?")) {
                    return (activity as? NewContentActivity)?.getShouldOverrideUrlLoadingUrl(url)?.let {
                        mAgentWeb.webCreator.webView.loadUrl(it)
                        true
                    } ?: true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }


        // Only http and https page starts are reported to NewContentActivity. Other schemes never
        // reach it.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtil.i("url---$url")
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                (activity as? NewContentActivity)?.setViewDefaultFromUrlPageStart(
                    uri
                )
            }

        }

        // Mirrors onPageStarted for finished loads and also passes the WebView to the activity.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                if (uri.scheme == "http" || uri.scheme == "https") {
                    (activity as? NewContentActivity)?.setViewDefaultFromUrlPageFinish(
                        view,
                        uri
                    )
                }
            }

        }

        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:$url")
            super.onLoadResource(view, url)
        }


        // Proceeds only for the four listed primary errors and only when chkMySSLCNCert matches
        // the server certificate. A null error, any other error type or a fingerprint mismatch
        // falls through to cancel.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            XLog.e("onReceivedSslError")
            if (error != null) {
                LogUtil.i(error.primaryError.toString())
                val primaryErrorArray = intArrayOf(
                    SslError.SSL_DATE_INVALID, SslError.SSL_EXPIRED,
                    SslError.SSL_INVALID, SslError.SSL_UNTRUSTED
                )
                // 仅当证书与内置指纹一致时继续加载
                if (primaryErrorArray.contains(error.primaryError)) {
                    if (chkMySSLCNCert(error.certificate)) {
                        handler?.proceed()
                        return
                    }
                }
            }
            handler?.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            LogUtil.i("onReceivedError:$view $request $error")
            XLog.e(error)
            LogUtil.i("onReceivedError:${error?.description}")
            super.onReceivedError(view, request, error)
        }

    }

    /**
     * Assigns webView, which observe's callbacks and setListener depend on. Reading mAgentWeb here
     * is also what first builds it.
     */
    private fun initAgentWeb() {
        webView = mAgentWeb.webCreator.webView
        webView?.let {
            val webSetting: WebSettings? = it.settings
            webSetting?.let { webSettings ->
                webView?.requestFocusFromTouch()
                webSettings.javaScriptEnabled = true
                webSettings.setSupportZoom(false)
                webSettings.builtInZoomControls = true
                webSettings.displayZoomControls = true
                webSettings.useWideViewPort = false
                webSettings.loadWithOverviewMode = false
                webSettings.domStorageEnabled = true
                // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                // 允许https页面中加载http的图片、媒体等被动混合内容
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // Resumes the WebView directly after configuration, in addition to the webLifeCycle call
        // in onResume.
        webView?.onResume()
    }

    override fun setListener() {
        super.setListener()
        // The listener gets the current and previous scroll positions. Although its third
        // parameter is named deltaY, it receives oldScrollY, not a difference. If webView is still
        // null, no listener is attached.
        webView?.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            onWebScrollChangedListener?.invoke(
                webView,
                scrollY,
                oldScrollY
            )
        }
    }

    /**
     * Returns true only when the SHA-256 of the certificate's encoding equals the embedded 32-byte
     * value. Missing bytes, or any parse or digest exception, yields false.
     */
    private fun chkMySSLCNCert(cert: SslCertificate): Boolean {
        // 受信任证书的 SHA-256 指纹
        val certSha256 = byteArrayOf(
            35, 76, 110, -121, -68, -104, -12, 84, 39, 119, -55, 101, 95, -8, -90, 9,
            36, -108, 5, -57, 76, -98, -19, -73, 91, -37, 18, 64, 32, -41, 0, 109
        )
        // The certificate is saved into a Bundle and its bytes are read back under the
        // x509-certificate key to rebuild an X509Certificate.
        val bundle = SslCertificate.saveState(cert)
        val bytes = bundle.getByteArray("x509-certificate")
        if (bytes != null) {
            try {
                val ins: InputStream = ByteArrayInputStream(bytes)
                val ret =
                    CertificateFactory.getInstance("X.509").generateCertificate(ins) as X509Certificate

                val algorithm = "SHA-256"
                // Arrays.equals compares the length and every byte, so a digest of any other
                // certificate gives false.
                val digest = MessageDigest.getInstance(algorithm).digest(ret.encoded)
                return Arrays.equals(digest, certSha256)
            } catch (e: Exception) {
            }
        }
        return false
    }

    //滚动监听
    private var onWebScrollChangedListener: ((webView: WebView?, scrollY: Int, deltaY: Int) -> Unit)? =
        null

    //设置滚动监听
    fun setOnWebScrollChangedListener(listener: ((webView: WebView?, scrollY: Int, deltaY: Int) -> Unit)?) {
        // Replaces any earlier listener. Passing null stops forwarding, since the scroll lambda
        // calls it through ?.invoke.
        onWebScrollChangedListener = listener
    }

}
