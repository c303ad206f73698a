/*
 * Shows one batch's web page inside an AgentWeb-hosted WebView and lets that page call back into
 * the app. initView builds the WebView through the lazy mAgentWeb and registers a JavaScript
 * object named "App", and initData then loads the page URL. The page can send a result back to the
 * caller with onDetailTagClick, or open NewContentActivity with onOpenWindow. Four kinds of SSL
 * errors are allowed only when the server certificate's SHA-256 digest matches a fixed value. The
 * download button first asks for storage or media permissions and then shows PointDownloadDialog.
 */
package com.fr.garmero.ui.activity

import com.fr.garmero.base.BaseVmActivity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher

import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.GoCommonDetailFromH5RespData
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.ActivityPointDetailBinding
import com.fr.garmero.ui.activity.viewmodel.PointDetailViewModel
import com.fr.garmero.ui.dialog.PointDownloadDialog
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

@AndroidEntryPoint(BaseVmActivity::class)
class PointDetailActivity :
    Hilt_PointDetailActivity<ActivityPointDetailBinding, PointDetailViewModel>() {
    /**
     * Each extra is read once, on first access; a missing extra becomes an empty string, which
     * passes unchanged into the URL and the dialog.
     */
    private val projectId by lazy { intent.getStringExtra(PROJECT_ID) ?: "" }
    private val projectTitle by lazy { intent.getStringExtra(PROJECT_TITLE) ?: "" }
    private val batchId by lazy { intent.getStringExtra(BATCH_ID) ?: "" }
    /**
     * Set in initAgentWeb and null until then, so the safe calls on it do nothing if they run
     * before that.
     */
    private var webView: WebView? = null

    companion object {
        const val PROJECT_ID = "project_id"
        const val PROJECT_TITLE = "project_title"
        const val BATCH_ID = "batch_Id"

        /**
         * Starts the screen without waiting for a result; projectTitle falls back to a fixed
         * label.
         */
        @JvmStatic
        fun newInstance(context: Context, batchId: String, projectId: String, projectTitle: String = "要点详情") {
            context.startActivity(Intent(context, PointDetailActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
                putExtra(PROJECT_TITLE, projectTitle)
                putExtra(BATCH_ID, batchId)
            })
        }

        /**
         * Launches through a result launcher, so the caller receives the "data" extra that
         * onDetailTagClick sets.
         */
        @JvmStatic
        fun newInstance(actionViewLauncher: ActivityResultLauncher<Intent>, context: Context, batchId: String, projectId: String, projectTitle: String = "要点详情") {
            actionViewLauncher.launch(Intent(context, PointDetailActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
                putExtra(PROJECT_TITLE, projectTitle)
                putExtra(BATCH_ID, batchId)
            })
        }
    }

    override fun viewModelClass(): Class<PointDetailViewModel> {
        return PointDetailViewModel::class.java
    }

    override fun getViewBinding(): ActivityPointDetailBinding {
        return ActivityPointDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // mAgentWeb attaches its WebView into mBinding.webContent, so the binding must already be
        // inflated when this runs.
        initAgentWeb()
        initListener()
    }

    private fun initListener() {
        mBinding.flBack.setOnclickNoRepeat { finish() }
        // The dialog opens only from the granted callback of requestPermission.
        mBinding.ivDownLoad.setOnclickNoRepeat {
            requestPermission {
                PointDownloadDialog.newInstance(batchId, projectTitle).show(supportFragmentManager, "PointDownloadDialog")
            }
        }
    }

    override fun initData() {
        super.initData()
        // With batchId "b1" and projectId "p9" this loads baseUrl +
        // "app/points/b1.html?token=<stored token>&&projectId=p9"; the token is read from SpUtil
        // on every load.
        webView?.loadUrl("${WebUrl.baseUrl}app/points/$batchId.html?token=" + SpUtil.getString("token") + "&&projectId=$projectId")
    }

    /**
     * Page scripts call these methods as App.name(json); WebView runs them on its own background
     * thread, not on the main thread.
     */
    inner class JsInterface {
        @JavascriptInterface
        fun onDetailTagClick(json: String) {
            XLog.e("onDetailTagClick")
            XLog.e(json)
            // The JSON is passed back without parsing, under "data"; the caller receives RESULT_OK
            // and this screen then closes.
            val intent = Intent()
            intent.putExtra("data", json)
            setResult(RESULT_OK, intent)
            finish()
        }

        @JavascriptInterface
        fun onOpenWindow(json: String) {
            XLog.e("onOpenWindow")
            XLog.e(json)
            // Only the url field is used; if parsing throws, the exception leaves this callback
            // and nothing opens.
            val dataObj = Gson().fromJson(json, GoCommonDetailFromH5RespData::class.java)
            // The first matching branch wins. ".../law/7" gives 1, and ".../law/preview/7" skips
            // the first branch because it contains "preview", matches none of the middle branches,
            // and gives 13. A URL that contains both "/full" and "/case" gives 5, and one that
            // matches nothing gives 1.
            val type = when {
                dataObj.url.contains("/law") && !dataObj.url.contains("preview") -> 1
                dataObj.url.contains("/full") -> 5
                dataObj.url.contains("/fucas") -> 4
                dataObj.url.contains("/case") -> 3
                dataObj.url.contains("/eassy") -> 2
                dataObj.url.contains("/dynamic") -> 8
                dataObj.url.contains("/law") && dataObj.url.contains("/preview") -> 13
                else -> 1
            }

            // The id is the last path segment without its query: ".../case/123?x=1" gives "123". A
            // URL ending in "/" gives an empty id.
            val newData = dataObj.url.split("/").last().split("?").first()
            val intent = Intent(this@PointDetailActivity, NewContentActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("id", newData)
            intent.putExtra("type", type)
            intent.putExtra("isFromPoint", true)

            startActivity(intent)
        }
    }

    private fun initAgentWeb() {
        // Reading mAgentWeb here builds it through its lazy block.
        webView = mAgentWeb.webCreator.webView
        // The bridge is registered before initData loads the page, so page scripts can reach "App"
        // from the start.
        webView?.addJavascriptInterface(JsInterface(), "App")
        webView?.settings?.apply {
            // This focuses the WebView itself, not its settings, although it sits inside the apply
            // block.
            webView?.requestFocusFromTouch()
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }

    /**
     * 创建代理 AgentWeb 对象, 展示
     */
    val mAgentWeb by lazy {
        // mWebChromeClient and mWebViewClient are declared below, but they are set during
        // construction and this lazy block runs later, so both are non-null here.
        AgentWeb.with(this)
            .setAgentWebParent(
                mBinding.webContent,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()// 使用默认进度条
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .get()
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtil.i("onProgressChanged", "$newProgress")
        }
    }
    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        // Both overloads hand the request to AgentWeb's default handling; no URL is intercepted
        // here.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Only logs the URL; page start and finish have no extra behaviour.
            LogUtil.i("url---$url")

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

        }

        override fun onLoadResource(view: WebView?, url: String?) {
            LogUtil.i("onLoadResource:" + url)
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            if (error != null) {
                LogUtil.i(error.primaryError.toString())
                // Only these four error codes are checked against the pinned digest; any other SSL
                // error goes straight to cancel.
                if (error.primaryError == SslError.SSL_EXPIRED || error.primaryError == SslError.SSL_UNTRUSTED || error.primaryError == SslError.SSL_DATE_INVALID || error.primaryError == SslError.SSL_INVALID) {
                    val cert = error.certificate
                    // The load continues only when the digest matches and a handler exists; every
                    // other path falls through to cancel below.
                    if (chkMySSLCNCert(cert)) {
                        if (handler != null) {
                            handler.proceed()
                            return
                        }
                    }
                }
            }
            // A null error, an unlisted code, a mismatch or a null handler all end here.
            handler?.cancel()
        }
    }

    // Accepts the certificate only if its SHA-256 fingerprint matches the pinned one
    private fun chkMySSLCNCert(cert: SslCertificate): Boolean {
        var thumb = byteArrayOf(
            0x23.toByte(), 0x4C.toByte(),
            0x6E.toByte(), 0x87.toByte(), 0xBC.toByte(), 0x98.toByte(), 0xF4.toByte(), 0x54.toByte(),
            0x27.toByte(), 0x77.toByte(), 0xC9.toByte(), 0x65.toByte(), 0x5F.toByte(), 0xF8.toByte(),
            0xA6.toByte(), 0x09.toByte(), 0x24.toByte(), 0x94.toByte(), 0x05.toByte(), 0xC7.toByte(),
            0x4C.toByte(), 0x9E.toByte(), 0xED.toByte(), 0xB7.toByte(), 0x5B.toByte(), 0xDB.toByte(),
            0x12.toByte(), 0x40.toByte(), 0x20.toByte(), 0xD7.toByte(), 0x00.toByte(), 0x6D.toByte()
        )

        // The certificate's encoded bytes are taken from the bundle that saveState produces; if
        // the key is missing, the result is false.
        val bundle = SslCertificate.saveState(cert)
        val bytes = bundle.getByteArray("x509-certificate")

        if (bytes != null) {
            try {
                val certFactory = CertificateFactory.getInstance("X.509")
                val x509Cert = certFactory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
                val digest = MessageDigest.getInstance("SHA-256")
                // The digest covers the whole encoded certificate, not just its public key, so a
                // reissued certificate no longer matches the 32-byte value.
                return Arrays.equals(digest.digest(x509Cert.encoded), thumb)
            } catch (e: Exception) {
                // Any parse or digest failure rejects the certificate.
                return false
            }
        }

        return false
    }


    /**
     * The list depends on the API level: 33 and above asks for media read permissions, and older
     * versions ask for external storage read and write.
     */
    private fun requestPermission(back: () -> Unit) {
        CommonUtil.initPermission(
            this@PointDetailActivity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            ) else listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            {
                // On grant, the caller's action runs first and then the flag is recorded.
                back()

                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            },
            {
                // The denial toast appears only while the flag is unset; both outcomes set it, so
                // it shows at most once.
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致某些功能无法使用")
                }
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)

            }
        )
    }
}
