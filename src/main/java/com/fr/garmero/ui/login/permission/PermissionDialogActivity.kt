/*
 * Shows a privacy-consent dialog that takes 80% of the screen, loads the privacy page in an
 * embedded AgentWeb view, and renders three text blocks whose bracketed titles open WebActivity.
 * onCreate inflates the binding before init, because every later setup step reads mBinding. Agree
 * stores isShowPermission as true and then routes through checkLogin. Cancel stores false, sets
 * result 1 and finishes. Back presses are ignored, so these two buttons are the only way out, and
 * onDestroy releases the web view when it was created.
 */
package com.fr.garmero.ui.login.permission

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.fr.garmero.R
import com.fr.garmero.databinding.DialogActivityPermissionBinding
import com.fr.garmero.ui.intro.IntroActivity
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionDialogActivity : AppCompatActivity() {

    private lateinit var mBinding: DialogActivityPermissionBinding
    private lateinit var mAgentWeb: AgentWeb
    /**
     * Logs the URL of each navigation request and then returns the default decision, so it does
     * not change navigation inside the embedded page.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request!!.url
            LogUtil.i("RelatedMapActivity", uri.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogActivityPermissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // init must run after setContentView, since it sizes the window and fills views from
        // mBinding.
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        val wm = this
            .getSystemService(WINDOW_SERVICE) as WindowManager
        val params = this.window.attributes
        // Each side is scaled by 0.8 and truncated: a 1080x2340 display gives a 864x1872 dialog
        // window.
        params.width = (wm.defaultDisplay.width * 0.8).toInt()
        params.height = (wm.defaultDisplay.height * 0.8).toInt()
        // Assigning the attributes back is what applies the new size; editing params alone does
        // not.
        this.window.attributes = params


        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()

        initAgentWeb()
        setText()
        setListener()
    }


    private fun initAgentWeb() {
        // This builder fills frameWeb with a match-parent layout and removes the progress
        // indicator. go(loadUrl) starts loading the privacy page at once, and mAgentWeb becomes
        // initialized here, which is the state onDestroy checks.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mBinding.frameWeb, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .closeIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(loadUrl)
        mAgentWeb.webCreator.webParentLayout.setBackgroundColor(Color.BLACK)

        val agentWeb: AgentWeb = mAgentWeb
        val webView: WebView = agentWeb.webCreator.webView
        webView.isVerticalScrollBarEnabled = false
        val webSetting: WebSettings = webView.settings
        webView.requestFocusFromTouch()
        // JavaScript, zoom support, on-screen zoom controls and wide viewport are all switched on
        // for the loaded page.
        webSetting.javaScriptEnabled = true
        webSetting.setSupportZoom(true)

        //设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSetting.builtInZoomControls = true
        //显示webview缩放按钮
        webSetting.displayZoomControls = true
        //是否使用wideViewport（一个HTML的元标签） 告诉浏览器，使用html自身的宽度，而不是屏幕的宽度。（如果html自身支持缩放）， 默认为false
        webSetting.useWideViewPort = true
        //是否使用overviewMode加载页面
        webSetting.loadWithOverviewMode = false
    }

    /**
     * 链接
     */
    private val loadUrl: String
        get() = CommonUtil.getBaseUrl() + "static/private"

    private fun setListener() {
        // The consent flag is written before checkLogin, which finishes this activity on every
        // branch.
        mBinding.btAgree.setOnclickNoRepeat {
            // 已读隐私协议
            SpUtil.setBoolean("isShowPermission", true)
            checkLogin()
        }

        mBinding.tvCancel.setOnClickListener {
            // 关闭APP
            SpUtil.setBoolean("isShowPermission", false)
            // Result 1 is set only on this path, so the caller can tell a decline apart from the
            // agree path, which sets no result.
            setResult(1)
            finish()
        }
    }

    /**
     * 登录判断
     */
    private fun checkLogin() {
        // Two callbacks go to CommonUtil.isGoOnline. The first writes a fixed token and opens
        // MainActivity. The second routes by stored flags, where the first matching branch wins
        // and missing keys read as false. A fresh install goes to IntroActivity. If the intro was
        // seen but isLogin is false, it goes to LoginActivity. A logged-in user with either phone
        // flag set goes to MainActivity, and otherwise to VerifyActivity.
        CommonUtil.isGoOnline({
            // 写入固定 token 后进入主页
            lifecycleScope.launch {
                // The one-second delay runs in lifecycleScope, so navigation is cancelled if the
                // activity is destroyed first.
                SpUtil.setString("token", "YOUR_TOKEN_HERE")

                delay(1000)
                startActivity(Intent(this@PermissionDialogActivity, MainActivity::class.java))
                finish()
            }
        }, {
            // 判断登陆状态
            when {
                // 引导页
                !SpUtil.getBoolean("isShowIntro", false) -> {
                    startActivity(Intent(this@PermissionDialogActivity, IntroActivity::class.java))
                    finish()
                }
                // 登录
                !SpUtil.getBoolean("isLogin", false) -> {
                    startActivity(Intent(this@PermissionDialogActivity, LoginActivity::class.java))
                    finish()
                }
                // 已验证手机号
                SpUtil.getBoolean("isVerifyPhoneNumber", false) -> {
                    startActivity(Intent(this@PermissionDialogActivity, MainActivity::class.java))
                    finish()
                }
                // 修改手机号后
                SpUtil.getBoolean("afterVerifyPhoneNumber", false) -> {
                    startActivity(Intent(this@PermissionDialogActivity, MainActivity::class.java))
                    finish()
                }

                else -> {
                    // Reached only when the intro was seen, the user is logged in, and neither
                    // phone-number flag is set.
                    startActivity(Intent(this@PermissionDialogActivity, VerifyActivity::class.java))
                    finish()
                }
            }
        })
    }

    /**
     * 富文本
     */
    private fun setText() {
        // One link colour is resolved once and shared by all three text blocks.
        val mColor = ContextCompat.getColor(applicationContext, R.color.color_3B96F3)
        //Span 1
        val stringBuilderSpan1 = SpannableStringBuilder("您选择”同意并使用”，即表示您已充分阅读、理解和接受")
        val spanString1 = SpannableString("《用户服务协议》")
        // The clickable span covers the whole bracketed title, so a tap anywhere on it passes the
        // service-agreement path and title to WebActivity.launch.
        spanString1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@PermissionDialogActivity, "static/service", "用户服务协议")
            }
        }, 0, spanString1.length, 33)

        spanString1.setSpan(
            ForegroundColorSpan(mColor),
            0,
            spanString1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilderSpan1.append(spanString1)
        stringBuilderSpan1.append("和")
        val spanString12 = SpannableString("《隐私政策》")
        spanString12.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This link passes the same path, static/private, that loadUrl appends to the base
                // URL.
                WebActivity.launch(this@PermissionDialogActivity, "static/private", "隐私政策")
            }
        }, 0, spanString12.length, 33)

        spanString12.setSpan(
            ForegroundColorSpan(mColor),
            0,
            spanString12.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilderSpan1.append(spanString12)
        stringBuilderSpan1.append("。您也可以选择“不同意并退出”，法询智库APP将无法为您提供产品或服务。")
        mBinding.tvSpan1.text = stringBuilderSpan1
        // LinkMovementMethod makes the TextView deliver taps to its ClickableSpans; without it the
        // links would not respond. A transparent highlight hides the tap highlight.
        mBinding.tvSpan1.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvSpan1.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)


        //Span 2
        val stringBuilderSpan2 = SpannableStringBuilder("我们根据最新的监管要求更新了法询智库")
        // Each block builds its own SpannableString, so its spans cover only its own bracketed
        // text.
        val spanString2 = SpannableString("《隐私政策》")
        spanString2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@PermissionDialogActivity, "static/private", "隐私政策")
            }
        }, 0, spanString2.length, 33)

        spanString2.setSpan(
            ForegroundColorSpan(mColor),
            0,
            spanString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilderSpan2.append(spanString2)
        stringBuilderSpan2.append("，特向您说明如下：")
        mBinding.tvSpan2.text = stringBuilderSpan2
        // Like the first block, this needs its own movement method and highlight colour, because
        // these settings belong to each TextView.
        mBinding.tvSpan2.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvSpan2.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)

        //Span 3
        val stringBuilderSpan3 = SpannableStringBuilder("您可通过阅读")
        val spanString3 = SpannableString("《隐私政策》")
        spanString3.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@PermissionDialogActivity, "static/private", "隐私政策")
            }
        }, 0, spanString3.length, 33)

        spanString3.setSpan(
            ForegroundColorSpan(mColor),
            0,
            spanString3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilderSpan3.append(spanString3)
        stringBuilderSpan3.append("了解全部的条款内容。")
        mBinding.tvSpan3.text = stringBuilderSpan3
        mBinding.tvSpan3.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvSpan3.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    //屏蔽返回
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // The isInitialized check keeps onDestroy from throwing if the activity is destroyed
        // before initAgentWeb assigned mAgentWeb. The web lifecycle is torn down before
        // super.onDestroy runs.
        if (this::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

}
