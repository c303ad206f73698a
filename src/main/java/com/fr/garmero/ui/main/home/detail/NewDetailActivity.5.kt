package com.fr.garmero.ui.main.home.detail

import android.net.http.SslCertificate
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.ScreenshotDetector
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewDetailActivity : BaseActivity<ActivityDetailNewBinding, DetailViewModel>() {

    lateinit var mId: String
    var mIsStatuteRelation: Boolean = false
    var mSourceType: Int = -1

    var lastFinishTime = 0L

    //是否纯享模式
    var pure = false

    //是否显示问题
    var question = true

    //是否显示笔记
    var note = true

    //目录的章节id
    private var menuParagraphId = 0

    //文字大小
    private var textSize = 16

    private lateinit var mAgentWeb:AgentWeb

    var webView: WebView? = null
    //创建WebViewClient
    private lateinit var mWebViewClient: WebViewClient
    //创建WebChromeClient
    private lateinit var mWebChromeClient: WebChromeClient

    private var screenshotDetector: ScreenshotDetector? = null

    private fun initBottomData() {
        // Selects what to load by source type; the default of -1 matches no branch, so nothing is
        // loaded.
        when (mSourceType) {
            0 -> lifecycleScope.launch {
                detailViewModel.queryBasicInfo(mId)
            }

            1 -> lifecycleScope.launch {
                // Related statutes skip the query but still collect the list already held by the
                // view model.
                if (!mIsStatuteRelation) {
                    detailViewModel.queryDynamicBasicInfo(mId)
                }
                // collect suspends for as long as lifecycleScope lives, which is why it runs in
                // its own coroutine.
                detailViewModel.dynamicBasicInfoList.collect(dynamicBasicInfoCollector())
            }

            2 -> lifecycleScope.launch {
                detailViewModel.queryFullBasicInfo(mId)
            }

            3 -> lifecycleScope.launch {
                detailViewModel.getCaseInfo(mId, 1)
                mViewModel.getCaseRelationCasus(mId, 1)
                mViewModel.getCaseRelatedStatute(mId)
            }

            4 -> lifecycleScope.launch {
                detailViewModel.getCaseInfo(mId, 2)
            }

            5 -> {
                // toInt() throws NumberFormatException if mId is not numeric.
                mViewModel.getArticleDetail(mId.toInt())
                mViewModel.getArticleCommentList(articleId = mId.toInt())
                mViewModel.getUserVIP()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The detector starts only from the second callback, after permission is granted; onStop
        // stops it on each stop.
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

    override fun onStop() {
        super.onStop()
        stopDetector()
    }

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
        // mWebChromeClient and mWebViewClient must be assigned before this point, or lateinit
        // access throws.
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
        // webView stays null until the page load has been started.
        webView = mAgentWeb.webCreator.webView

        webView?.let {
            it.settings?.apply {
                webView?.requestFocusFromTouch()
                javaScriptEnabled = true
                //支持缩放，默认为true
                supportZoom = true
                //设置使用内置的缩放机制
                builtInZoomControls = true
                displayZoomControls = true
                useWideViewPort = true // 打开“桌面模式”。这会让较大的内容适合显示，并且允许缩小窗口。
                loadWithOverviewMode = true // 打开“概览模式”。这会在窗口缩小时设置比例。
                domStorageEnabled = true
            }
        }

    }

    private fun setDetailBackground() {
        detailSettingViewModel.detailBackground.observe(this) {
            lifecycleScope.launch {
                applyDetailBackground(it)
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
                applyShowQuestion(it)
            }
        }
    }

    private fun setShowNote() {
        detailSettingViewModel.note.observe(this) {
            lifecycleScope.launch {
                applyShowNote(it)
            }
        }
    }

    private fun setDetailTextSize() {
        detailSettingViewModel.detailTextSize.observe(this) {
            // Stored before launching so applyDetailTextSize reads the newest size.
            textSize = it
            lifecycleScope.launch {
                applyDetailTextSize()
            }
        }
    }

    private fun setMenuParagraphId() {
        detailViewModel.paragraphId.observe(this) {
            // Stored first so applyMenuParagraphId uses the newest id.
            menuParagraphId = it
            lifecycleScope.launch {
                applyMenuParagraphId()
            }
        }
    }

    //检查证书的 SHA-256 指纹是否与内置值一致
    private fun chkMySSLCNCert(crt: SslCertificate?): Boolean {
        // Expected SHA-256 fingerprint: 32 bytes, the digest length, compared against the digest
        // of the certificate's DER encoding.
        val bytesBussines = byteArrayOf(
            0x23, 0x4c, 0x6e, 0x87.toByte(), 0xbc.toByte(), 0x98.toByte(), 0xf4.toByte(),
            0x54, 0x27, 0x77, 0xc9.toByte(), 0x65, 0x5f, 0xf8.toByte(),
            0xa6.toByte(), 0x09, 0x24, 0x94.toByte(), 0x05, 0xc7.toByte(),
            0x4c, 0x9e.toByte(), 0xed.toByte(), 0xb7.toByte(), 0x5b, 0xdb.toByte(),
            0x12, 0x40, 0x20, 0xd7.toByte(), 0x00, 0x6d
        )
        val `val`: Bundle = SslCertificate.saveState(crt)
        // The saved bundle carries the encoded certificate under this key; without it the check
        // fails rather than passes.
        val bytes = `val`.getByteArray("x509-certificate") ?: return false
        // Any parse or cast failure drops to the final return, so a certificate that cannot be
        // read never matches.
        try {
            val factory = CertificateFactory.getInstance("X.509")
            val cert: Certificate = factory.generateCertificate(ByteArrayInputStream(bytes))
            val digest = MessageDigest.getInstance("SHA-256").digest((cert as X509Certificate).encoded)
            // contentEquals compares byte by byte; == on arrays would compare references and never
            // match.
            return digest.contentEquals(bytesBussines)
        } catch (e: Exception) {

        }

        return false
    }
}
