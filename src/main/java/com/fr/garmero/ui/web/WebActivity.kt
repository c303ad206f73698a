/*
 * Hosts an H5 page in an AgentWeb-managed WebView and gives that page a JavaScript bridge named
 * App. Through the bridge the page can start WeChat payment, sharing, account deregistration,
 * voice-to-text input and native detail screens. The launch helper packs the URL, title and
 * display flags into the intent, and init reads them back to set up the system bars, back
 * handling, the WeChat API, the web view and the WebViewModel observers. Pay data travels from
 * doPay through the view model's payInfoLiveData into goPay, and a needLogin signal sends the user
 * to the login screen. Back handling, the lifecycle overrides and the voice callback all use
 * mAgentWeb, which is set only in initAgentWeb during init.
 */
package com.fr.garmero.ui.web

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.GoCommonDetailFromH5RespData
import com.fr.garmero.data.bean.GoLearnJSResData
import com.fr.garmero.data.bean.OrderIdFromH5Bean
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.data.bean.ShareToWx
import com.fr.garmero.databinding.ActivityWebBinding
import com.fr.garmero.ui.dialog.DeregisterAccountConfirmDialog
import com.fr.garmero.ui.dialog.ShareDialog
import com.fr.garmero.ui.dialog.VoiceConversionDialog
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.PenaltyAnalysisDetailActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.AndroidBug5497Workaround
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.XLogUtil
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets its base behaviour from ImageBaseActivity through the Hilt entry point; mBinding and noSDK
 * used below come from that base.
 */
@AndroidEntryPoint(ImageBaseActivity::class)
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {

    /**
     * Created in initAgentWeb; the back handlers test isInitialized so that a back press before
     * setup falls back to default handling instead of throwing.
     */
    private lateinit var mAgentWeb: AgentWeb

    /**
     * Each bridge call replaces these references with a newly built dialog; mVoiceConversionDialog
     * is also read by the web view touch listener to stop its animation.
     */
    private var mShareDialog: ShareDialog? = null
    private var mVoiceConversionDialog: VoiceConversionDialog? = null
    private var mDeregisterAccountConfirmDialog: DeregisterAccountConfirmDialog? = null
    /**
     * Kept so that onDestroy can unregister the same receiver instance that regToWx registered.
     */
    private var wxReceiver: BroadcastReceiver? = null
    /**
     * Read lazily from the launch intent; when true, leaving the page (back with no web history,
     * or the page asking to close) first relaunches MainActivity with the flag.
     */
    private val mIsShowAITips by lazy { intent.getBooleanExtra(IS_SHOW_AI_TIPS, false) }

    private val mWebViewModel by viewModels<WebViewModel>()

    companion object {

        const val WEB_TYPE = "type"
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"
        const val IS_FULLSCREEN = "isFullScreen"
        const val IS_PERMISSION = "permission"

        const val IS_SHOW_AI_TIPS = "isShowAITips"

        // Decide how getLoadUrl reads WEB_URL: TYPE_PATH appends it to the base URL, TYPE_URL uses
        // it as a full address, and any other value behaves like TYPE_URL.
        const val TYPE_PATH = 1001
        const val TYPE_URL = 1002


        /**
         * @param isFullScreen 是否全面屏展示,当没有title的时候沉浸展示，有title则不在状态栏显示
         * @param permission 传给 setNoSDK 的开关
         */
        fun launch(
            context: Context,
            url: String,
            title: String = "",
            type: Int = TYPE_PATH,
            isFullScreen: Boolean = true,
            permission: Boolean = false,
            isShowAITips: Boolean = false
        ) {
            // Every option is written as an extra even when left at its default, and init reads
            // them back with the same defaults (fullscreen true, permission false).
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(WEB_URL, url)
                putExtra(WEB_TITLE, title)
                putExtra(WEB_TYPE, type)
                putExtra(IS_FULLSCREEN, isFullScreen)
                putExtra(IS_PERMISSION, permission)
                putExtra(IS_SHOW_AI_TIPS, isShowAITips)
            }
            context.startActivity(intent)
        }

    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: the observers and the WeChat api are set up before initAgentWeb starts
     * loading the page, so bridge calls coming from the page find them ready.
     */
    override fun init() {
        val title = intent.getStringExtra(WEB_TITLE)
        val isFullScreen = intent.getBooleanExtra(IS_FULLSCREEN, true)
        // With isFullScreen and no title the layout is full screen and the status bar is hidden.
        // With a title it is not full screen and the bars stay visible. With isFullScreen false it
        // is full screen but the bars are shown. For example, an empty title with isFullScreen
        // true gives fullScreen(true) and FLAG_HIDE_STATUS_BAR.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .apply {
                if (isFullScreen) {
                    fullScreen(title.isNullOrBlank())
                    hideBar(if (title.isNullOrBlank()) BarHide.FLAG_HIDE_STATUS_BAR else BarHide.FLAG_SHOW_BAR)
                } else {
                    fullScreen(true)
                    hideBar(BarHide.FLAG_SHOW_BAR)
                }
            }
            .init()

        // mAgentWeb.back() pops the page's own history and returns false when nothing is left;
        // only then does the activity finish, opening MainActivity first if the AI-tips flag is
        // set.
        onBackPressedDispatcher.addCallback {
            if (::mAgentWeb.isInitialized) {
                if (!mAgentWeb.back()) {
                    if(mIsShowAITips){
                        MainActivity.launch(this@WebActivity,mIsShowAITips)
                    }
                    finish()
                }
            } else {
                super.onBackPressed()
            }
        }

        // On API 33 and later the same logic is also registered with the platform back-invoked
        // dispatcher at priority 0; here an uninitialized web view simply finishes the activity.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(0, object :
                OnBackInvokedCallback {
                override fun onBackInvoked() {
                    if (::mAgentWeb.isInitialized) {
                        if (!mAgentWeb.back()) {
                            if(mIsShowAITips){
                                MainActivity.launch(this@WebActivity,mIsShowAITips)
                            }
                            finish()
                        }
                    } else {
                        finish()
                    }
                }

            })
        }
        
        AndroidBug5497Workaround.assistActivity(this)

        initObserve()

        setTitle(title)

        regToWx()
        initAgentWeb()
        setListener()

        // The permission extra is copied into the base class's noSDK property after the page has
        // started loading.
        val isPermission = intent.getBooleanExtra(IS_PERMISSION, false)
        noSDK = isPermission
    }




    private fun initObserve() {

        // Receives the pay parameters fetched by getWxPayInfo; null values are ignored, and any
        // other value goes straight to the WeChat client through goPay.
        mWebViewModel.payInfoLiveData.observe(this) {
            it?.let {
                goPay(it)
            }
        }

        // When needLogin emits true, the stored login flag is cleared and every open activity is
        // closed before the login screen starts, so back cannot return to this page.
        mWebViewModel.needLogin.observe(this) {
            if (it) {
                SpUtil.setBoolean("isLogin", false)
                ActivityUtil.closeAllActivity()
                startActivity(Intent(this@WebActivity, LoginActivity::class.java))
            }
        }
    }



    /**
     * Assigned in regToWx during init; goPay and the refresh receiver both use it, so neither can
     * run before init.
     */
    private lateinit var api: IWXAPI
    /**
     * Copies the server-provided fields one to one into a PayReq and sends it to the WeChat
     * client; none of them are changed, because the sign covers them.
     */
    private fun goPay(payBean: PayInfoBean) {
        val request = PayReq()
        request.appId = payBean.appId
        request.partnerId = payBean.partnerId
        request.prepayId = payBean.prepayId
        // The WeChat app-pay protocol expects this fixed package value rather than a value
        // supplied by the server.
        request.packageValue = "Sign=WXPay"
        request.nonceStr = payBean.nonceStr
        request.timeStamp = payBean.timestamp
        request.sign = payBean.sign
        api.sendReq(request)
    }


    private fun setTitle(title: String?) {

        title?.let {
            // Titles longer than 12 characters are cut: a 15-character title shows its first 12
            // characters followed by "...", while a title of exactly 12 characters is shown
            // unchanged.
            mBinding.tvTitle.text =
                if (it.length > 12) {
                    it.substring(0, 12) + "..."
                } else {
                    it
                }
        }

    }


    /**
     * Places the web view in webContent, filling the parent, without a loading indicator, and
     * starts loading getLoadUrl right away; the settings and the bridge below are then applied to
     * the same WebView.
     */
    private fun initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mBinding.webContent,
                LinearLayout.LayoutParams(-1, -1)
            )
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(getLoadUrl())

        LogUtil.i(getLoadUrl().toString())

        val webView = mAgentWeb.webCreator.webView
        val webSetting = webView.settings
        webView.requestFocusFromTouch()//支持获取手势焦点
        /**
         * 设置WebView支持JavaScript能力
         * 如果要设置JavaScript对象，则必须执行此操作
         */
        webSetting.javaScriptEnabled = true

        //  web设置缩放，放大缩小
        webSetting.setSupportZoom(false)
        // 启动内置缩放装置
        webSetting.builtInZoomControls = true
        // 是否显示缩放按钮
        webSetting.displayZoomControls = true
        // With wide viewport and overview mode off, the page is laid out at the WebView's own
        // width instead of a desktop-width viewport.
        webSetting.useWideViewPort = false
        webSetting.loadWithOverviewMode = false

        // 开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        //    添加js监听
        webView.addJavascriptInterface(JsInterface(), "App")
        // Reacts only when the finger lifts, stopping the voice dialog's animation; returning
        // false lets the WebView still handle every touch itself.
        webView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 手指抬起时结束动画
                mVoiceConversionDialog?.endLottieAnimation()
            }
            false
        }
    }

    /**
     * Example: with TYPE_PATH and WEB_URL "/help" the result is getBaseUrl() followed by "/help";
     * with TYPE_URL the extra is returned unchanged.
     */
    private fun getLoadUrl(): String? {
        return if (TYPE_PATH == intent.getIntExtra(WEB_TYPE, TYPE_PATH)) {
            CommonUtil.getBaseUrl() + intent.getStringExtra(WEB_URL)
        } else {
            intent.getStringExtra(WEB_URL)
        }
    }


    /**
     * The toolbar arrow calls the superclass onBackPressed directly instead of this class's
     * override.
     */
    private fun setListener() {
        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
    }


    /**
     * 注册APP 到微信中
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)

        //广播监听
        wxReceiver = object : BroadcastReceiver() {
            // Registers the app with WeChat again each time the WeChat client broadcasts its
            // refresh action.
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
            }
        }
        // Stays registered for the activity's lifetime; onDestroy unregisters it.
        registerReceiver(
            wxReceiver,
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }



    /**
     * Same rule as the dispatcher callback in init: web history first, then finish, with
     * MainActivity relaunched when the AI-tips flag is set.
     */
    override fun onBackPressed() {
        if (::mAgentWeb.isInitialized) {
            if (!mAgentWeb.back()) {
                if(mIsShowAITips){
                    MainActivity.launch(this,mIsShowAITips)
                }
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pause and resume are forwarded to AgentWeb's lifecycle handler before the base call, so the
     * web view is paused and resumed along with the activity.
     */
    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    /**
     * AgentWeb is torn down first, then the WeChat receiver is unregistered if regToWx created
     * one.
     */
    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        wxReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }




    /**
     * 检测权限
     */
    fun checkPermission(
        context: Context,
        permissions: Array<String>
    ): Boolean {
        val packageManager = context.packageManager
        val myPkgName = context.packageName
        // Checks each permission in order and returns false at the first one not granted, logging
        // its name; an empty array returns true.
        for (str in permissions) {
            val i: Int = packageManager.checkPermission(str, myPkgName)
            if (PackageManager.PERMISSION_GRANTED == i) {
                continue
            }
            Log.w("checkPermission", "required permission not granted . permission = $str")
            return false

        }
        return true
    }

    /**
     * Registered under the name App, so the page calls these as App.doPay(json) and so on; the
     * WebView calls them on its own background thread, not the main thread.
     */
    inner class JsInterface {

        /**
         * 微信支付
         */
        @JavascriptInterface
        fun doPay(
            json: String
        ) {
            Log.e("doPay", json)
            try {
                // Parsing and the pay-info request run in a coroutine on lifecycleScope; the
                // result comes back through payInfoLiveData, not as a return value.
                lifecycleScope.launch {
                    val orderIdFromH5 = Gson().fromJson(json, OrderIdFromH5Bean::class.java)
                    mWebViewModel.getWxPayInfo(orderIdFromH5.orderId)
                }
            } finally {
                // This log runs as soon as the coroutine is launched, before the JSON is parsed or
                // the request finishes.
                Log.e("doPay", "finally")
            }
        }

        /**
         * h5发起学习
         * @param json type 为 close、download 或 page
         */
        @JavascriptInterface
        fun goLearn(
            json: String
        ) {
            LogUtil.e("")
            val goLearnJSResData = Gson().fromJson(json, GoLearnJSResData::class.java)
            // Only "close" and "page" act: close leaves the page (opening MainActivity first under
            // the AI-tips flag), and page opens the analysis detail for the given url; "download"
            // and any other type do nothing.
            when (goLearnJSResData.type) {
                "close" -> {
                    if(mIsShowAITips){
                        MainActivity.launch(this@WebActivity,mIsShowAITips)
                    }
                    finish()
                }
                "download" -> {
                }
                "page" -> {
                    PenaltyAnalysisDetailActivity.startInstance(
                        this@WebActivity, goLearnJSResData.url
                    )
                }
            }
        }

        /**
         * 账号注销
         */
        @JavascriptInterface
        fun deregisterAccount(
        ) {
            Log.e("deregisterAccount", "finally")
            // The view model is asked to deregister only after the user confirms in the dialog.
            mDeregisterAccountConfirmDialog = DeregisterAccountConfirmDialog {
                mWebViewModel.deregisterAccount()
            }
            mDeregisterAccountConfirmDialog?.show(
                supportFragmentManager,
                "DeregisterAccountConfirmDialog"
            )
        }


        /**
         * startAudio
         */
        @JavascriptInterface
        fun startAudio(
        ) {
            Log.e("startAudio", "startAudio")
            // If recording is granted the voice dialog opens; if not, only the permission request
            // runs and no dialog is shown, so the page must call startAudio again.
            if (checkPermission(this@WebActivity, arrayOf("android.permission.RECORD_AUDIO"))) {
                mVoiceConversionDialog = VoiceConversionDialog {

                    if (it.isNotBlank()) {
                        // Gson turns the recognised text into a quoted, escaped JavaScript string,
                        // so hello becomes "hello" and the code evaluated is
                        // javascript:sendMsg("hello").
                        val wcv = Gson().toJson(it)
                        //往 js 传送数据
                        val value = "javascript:sendMsg($wcv)"
                        XLogUtil.i("切换标签向h5发送的值$value")
                        mAgentWeb.webCreator.webView.evaluateJavascript(value) {
                            XLogUtil.i("切换标签h5返回的值$it")
                        }
                    }

                }
                mVoiceConversionDialog?.show(
                    supportFragmentManager,
                    "VoiceConversionDialog"
                )
            } else {
                // 询问用户是否获取权限
                lifecycleScope.launch {
                    // Switches to the main thread, because bridge methods run off it and the
                    // permission request needs the activity's UI.
                    withContext(Dispatchers.Main) {
                        CommonUtil.initPermission(
                            this@WebActivity, listOf(
                                Manifest.permission.RECORD_AUDIO
                            ),
                            "您需要同意录音权限，未开启的话，将导致语音转文字功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                            "您需要同意录音权限，未开启的话，将导致语音转文字功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                            onSuccess = {
                                ToastUtil.show("已获取授权，接下来可正常使用语音转文字功能")
                            },
                            onFailed = {
                                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                                    // This refusal toast is skipped once the
                                    // IS_PERMISSION_APPLY_USE preference is true.
                                    ToastUtil.show("拒绝会导致无法使用此功能")
                                }
                            })

                    }
                }

            }
        }


        /**
         * shareToWx
         */
        @JavascriptInterface
        fun shareToWx(
            json: String
        ) {
            Log.e("shareToWx", json)
            val shareToWx = Gson().fromJson(json, ShareToWx::class.java)
            mShareDialog = ShareDialog(shareToWx)
            mShareDialog?.show(supportFragmentManager, "ShareDialog")
        }

        /**
         * 打开内容详情
         */
        @JavascriptInterface
        fun onOpenWindow(
            json: String
        ) {
            XLog.e("onOpenWindow")
            XLog.e(json)
            val goCommonDetailFromH5RespData =
                Gson().fromJson(json, GoCommonDetailFromH5RespData::class.java)

            // 按 url 路径确定详情页类型
            val type = if (goCommonDetailFromH5RespData.url.contains("/law")
                && !goCommonDetailFromH5RespData.url.contains("preview")
            ) {
                // Branches are tested top to bottom and the first match wins, so a URL holding
                // several markers, such as /law/case/7, gets type 1 from the /law check.
                1
            } else if (goCommonDetailFromH5RespData.url.contains("/full")) {
                5
            } else if (goCommonDetailFromH5RespData.url.contains("/fucas")) {
                4
            } else if (goCommonDetailFromH5RespData.url.contains("/case")) {
                3
            } else if (goCommonDetailFromH5RespData.url.contains("/eassy")) {
                2
            } else if (goCommonDetailFromH5RespData.url.contains("/dynamic")) {
                8
            } else if (goCommonDetailFromH5RespData.url.contains("/law") && goCommonDetailFromH5RespData.url.contains(
                    "/preview"
                )
            ) {
                // Example: /law/preview/42 fails the first branch because it contains preview,
                // matches none of /full, /fucas, /case, /eassy or /dynamic, and gets 13 here; a
                // URL matching nothing gets 1.
                13
            } else {
                1
            }

            // Takes the last path segment and strips any query and fragment: "/case/987?x=1#top"
            // becomes "987"; a URL ending in "/" gives an empty id.
            val id =
                goCommonDetailFromH5RespData.url.split("/").last().split("?").first().split("#")
                    .first()

            val intent1 = Intent(
                this@WebActivity,
                NewContentActivity::class.java
            )
            // Along with the id and type, the detail screen gets an empty title, isFromPoint and
            // isCompleteUrl set to true, and the full source URL.
            intent1.putExtra("title", "")
            intent1.putExtra("id", id)
            intent1.putExtra("type", type)
            intent1.putExtra("isFromPoint", true)
            intent1.putExtra("isCompleteUrl", true)
            intent1.putExtra("sourceCompleteUrl", goCommonDetailFromH5RespData.url)
            startActivity(intent1)
        }
    }

}
