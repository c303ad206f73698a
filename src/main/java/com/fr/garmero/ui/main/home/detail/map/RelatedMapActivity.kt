/*
 * Shows a web preview page, inside an AgentWeb view, for the item whose id comes in the launching
 * intent. initView reads the id and then builds the AgentWeb. The start URL embeds that id and the
 * stored token, so the id must be set before initAgentWeb runs. The back button and the back key
 * first let AgentWeb step back through its history. The screen closes only when AgentWeb has no
 * earlier page left, and onDestroy hands teardown to AgentWeb's lifecycle.
 */
package com.fr.garmero.ui.main.home.detail.map

import android.graphics.Color
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityRelatedMapBinding
import com.fr.garmero.util.CommonUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil

class RelatedMapActivity : BaseVmActivity<ActivityRelatedMapBinding, BaseViewModel>() {

    private var mId:String = ""

    private var mAgentWeb: AgentWeb? = null

    override fun getViewBinding(): ActivityRelatedMapBinding {
        return ActivityRelatedMapBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        super.initView()
        // The id extra is required, and a launch without it throws here.
        mId = intent.getStringExtra(ID)!!
        initAgentWeb()
    }

    private fun initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mBinding.webContent,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(getLoadUrl())
        mAgentWeb!!.webCreator.webParentLayout.setBackgroundColor(Color.BLACK)
        // JavaScript is turned on and zoom is enabled with on-screen controls. A wide viewport
        // without overview mode honours a page's viewport width without zooming the page out to
        // fit the screen.
        val webView = mAgentWeb!!.webCreator.webView
        val webSetting = webView.settings
        webView.requestFocusFromTouch()
        webSetting.javaScriptEnabled = true
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = false
    }

    private fun getLoadUrl(): String {
        // For example, id 42 gives base URL + app/law/42/preview?isApp=true&token=<value saved
        // under "token">.
        return CommonUtil.getBaseUrl() + "app/law/$mId/preview?isApp=true&token=${SpUtil.getString("token")}"
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Only logs each URL being loaded, and returning the superclass result leaves the loading
        // decision to AgentWeb's default client.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            LogUtil.i("RelatedMapActivity",request!!.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.ivMenu.setOnClickListener {

        }
    }

    /**
     * back() returning false means there is no earlier page, so the activity finishes; without an
     * AgentWeb the default back handling applies.
     */
    override fun onBackPressed() {
        if (mAgentWeb != null) {
           if (!mAgentWeb!!.back()) {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key events go to AgentWeb first so the back key walks web history, and keys it leaves
        // unhandled fall through to the activity.
        return if (mAgentWeb!!.handleKeyEvent(keyCode,event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Hands WebView teardown to AgentWeb before the activity itself is destroyed.
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val ID = "id"
    }

}
