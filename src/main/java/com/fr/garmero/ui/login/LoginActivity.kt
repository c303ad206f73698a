/*
 * Runs the WeChat login screen. The login button checks the agreement box and network, then sends
 * an SDK auth request. The auth code comes back as an FrEvent over EventBus while the activity is
 * started, and is passed to the view model's wxOauth. View-model LiveData observers save the
 * isLogin and isVerifyPhoneNumber flags and then open the main or verify screen. They also show
 * the login-error and account-error dialogs. The SDK refresh receiver is registered in initView
 * and released in onDestroy.
 */
package com.fr.garmero.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.FrEvent
import com.fr.garmero.databinding.ActivityLoginBinding
import com.fr.garmero.ui.dialog.AccountErrorTipDialog
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseVmActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun viewModelClass() = LoginViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()

        // The api and wxReceiver are lateinit. They must be set here, before any click reaches
        // wxLogin or onDestroy unregisters the receiver.
        regToWx()
        setText()
    }

    override fun setListener() {
        // The checks run in order: agreement box first, then connectivity. Each failed check shows
        // a toast and sends no request.
        mBinding.btnLogin.setOnclickNoRepeat {
            if (!mBinding.cbServiceAgreement.isChecked) {
                ToastUtil.show("同意法询服务协议与隐私政策后才能登录")
                return@setOnclickNoRepeat
            }
            if (!NetworkUtil.isConnected()) {
                ToastUtil.show("没有连接网络")
                return@setOnclickNoRepeat
            }
            wxLogin()
        }
    }

    /**
     * The SendAuth result is not returned here. It comes back later as the wxLoginSuccess event
     * handled in onEventMainThread.
     */
    private fun wxLogin() {
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "none"
            }
            api.sendReq(req)
        } else {
            ToastUtil.show("APP需微信登录，您还没有安装微信，请先安装")
        }
    }

    override fun observe() {
        super.observe()

        mViewModel.loginSuccess.observe(this) {
            // This is saved under the same isLogin key that IntroActivity reads, so later launches
            // skip the login screen.
            SpUtil.setBoolean("isLogin", it)

            if (it) {
                // Null values are ignored. True opens MainActivity, false opens VerifyActivity,
                // and this activity finishes in both cases.
                mViewModel.isVerifyPhoneNumber.observe(this) {
                    it?.let {
                        SpUtil.setBoolean("isVerifyPhoneNumber", it)
                        val intent = if (it) {
                            Intent(this, MainActivity::class.java)
                        } else {
                            Intent(this, VerifyActivity::class.java)
                        }
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                ToastUtil.show("登录失败")
            }

        }

        mViewModel.loginError.observe(this) {
            it?.let {
                val dialog = MaterialAlertDialogBuilder(this)
                dialog.setTitle(R.string.app_name)
                dialog.setMessage(it)
                // Dials the number saved under helperNumber only when the device reports a SIM;
                // otherwise it shows a toast.
                dialog.setPositiveButton("联系客服") { _, _ ->
                    if (YUtils.hasSim()) {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${SpUtil.getString("helperNumber")}")
                            )
                        )
                    } else {
                        ToastUtil.show("当前设备不支持通话")
                    }
                }
                dialog.create().show()
            }
        }

        mViewModel.accountError.observe(this) {
            if (it) {
                // Retrying clicks btnLogin, so the retry goes through the same agreement and
                // network checks.
                mAccountErrorTipDialog = AccountErrorTipDialog {
                    mBinding.btnLogin.callOnClick()
                }
                mAccountErrorTipDialog?.show(supportFragmentManager, "AccountErrorTipDialog")
            }
        }

        mViewModel.user.observe(this) {
            // Tags crash reports with this user's id as a string.
            it?.let { bean ->
                CrashReport.setUserId(bean.userId.toString())
            }
        }
    }

    private var mAccountErrorTipDialog: AccountErrorTipDialog? = null

    companion object {
        /**
         * This key is compared with FrEvent.key to spot the auth result.
         */
        const val wxLoginSuccess = "wxLoginSuccess"
    }

    private lateinit var api: IWXAPI
    private lateinit var wxReceiver: BroadcastReceiver
    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        // Registers the app with the SDK again whenever the refresh broadcast arrives.
        wxReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api.registerApp("YOUR_WX_APP_ID")
            }
        }
        registerReceiver(
            wxReceiver,
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events posted while this activity is
        // stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: FrEvent) {
        if (event.key == wxLoginSuccess) {
            // The request map carries the auth code from event.value, along with fixed productType
            // "21" and returnUrl "/".
            val map = hashMapOf<String, String>()
            map["code"] = event.value
            map["productType"] = "21"
            map["returnUrl"] = "/"
            mViewModel.wxOauth(map)
        }
    }

    /**
     * Builds the agreement line. Its two linked segments are colored and clickable, and open
     * WebActivity at static/service and static/private.
     */
    private fun setText() {
        val spBuilder = SpannableStringBuilder("同意法询")
        val color = ContextCompat.getColor(applicationContext, R.color.color_D1894A)

        val service = "服务协议"
        val serviceSpan = SpannableString(service)

        serviceSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@LoginActivity, "static/service", "服务协议")
            }

        }, 0, serviceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        serviceSpan.setSpan(
            ForegroundColorSpan(color), 0, serviceSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spBuilder.append(serviceSpan)
        spBuilder.append("与")
        val private = "隐私政策"
        val privateSpan = SpannableString(private)

        privateSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@LoginActivity, "static/private", "隐私政策")
            }

        }, 0, privateSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privateSpan.setSpan(
            ForegroundColorSpan(color), 0, privateSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spBuilder.append(privateSpan)

        // LinkMovementMethod is needed for ClickableSpan to get taps. A transparent highlight
        // hides the tap highlight.
        mBinding.tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvServiceAgreement.text = spBuilder
        mBinding.tvServiceAgreement.highlightColor =
            ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    override fun onBackPressed() {
        // Back closes every activity through ActivityUtil.
        ActivityUtil.closeAllActivity()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This matches the registerReceiver call in regToWx.
        unregisterReceiver(wxReceiver)
    }
}
