/*
 * Shows a title and an HTML body passed as intent extras, rendering the body in a WebView that is
 * configured before loading. Missing extras become empty strings, so the lateinit fields are
 * always set before use.
 */
package com.fr.garmero.ui.main.home.detail

import android.util.Base64
import android.webkit.WebSettings
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityRegulationInterpretationBinding

class RegulationInterpretationActivity : BaseVmActivity<ActivityRegulationInterpretationBinding,BaseViewModel>() {


    private lateinit var mTitle : String
    private lateinit var mContent : String

    companion object{
        const val TITLE = "title"
        const val CONTENT = "content"
    }
    override fun viewModelClass() = BaseViewModel::class.java

    override fun getViewBinding() = ActivityRegulationInterpretationBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mTitle = intent.getStringExtra(TITLE)?:""
        mContent = intent.getStringExtra(CONTENT)?:""
        // Settings are applied before loadData, so the first render already uses them.
        initWebset()
        mBinding.tvTitle.text = mTitle
        // The charset travels in the MIME type; the data is passed base64-encoded.
        mBinding.webView.loadData(Base64.encodeToString(mContent.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64")
        mBinding.ivClose.setOnClickListener { finish() }

    }

    private fun initWebset() {
        val settings = mBinding.webView.settings
        // SINGLE_COLUMN lays content out in one column so the text fits the screen width.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //设置编码格式
        settings.defaultTextEncodingName = "UTF-8"
        //设置 Javascript
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        //设置可以支持缩放
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // A wide viewport together with overview mode zooms the page out to fit its width on first
        // load.
        settings.useWideViewPort = true
        // Built-in zoom with displayZoomControls off allows pinch zoom without on-screen zoom
        // buttons.
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false

    }
}
