/*
 * Shows a consent screen whose text links to two web pages, then asks for phone-call and storage
 * permissions once the user agrees. init styles the status bar, builds the linked text and wires
 * the two buttons. Agreeing starts a PermissionX request. Only when every permission is granted is
 * the isShowPermission flag stored as true, after which checkLogin picks the next screen from
 * saved flags. Cancelling stores false under the same key and closes the screen, and the back key
 * is ignored.
 */
package com.fr.garmero.ui.login.permission

import android.Manifest
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityPermissionBinding
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.setOnclickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override fun getViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .transparentStatusBar().init()
        setText()
        setListener()
    }

    private fun setListener() {
        mBinding.btnAgree.setOnclickNoRepeat {
            requestPermission()
        }
        mBinding.btnCancel.setOnClickListener {
            // Writes false under the same key that a full grant sets to true, so the stored value
            // records the user's last choice here.
            SpUtil.setBoolean("isShowPermission", false)
            finish()
        }
    }


    /**
     * 请求权限
     */
    private fun requestPermission() {
        // The reason dialog appears before the system prompt, and the settings dialog handles
        // permissions the system will no longer prompt for.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    resources.getString(R.string.app_name) + "需要您同意以下权限才能正常使用",
                    "确定", "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中同意权限", "确定"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    SpUtil.setBoolean("isShowPermission", true)
                    checkLogin()
                } else {
                    // Nothing is stored and the screen stays open, so the user can tap agree
                    // again.
                    ToastUtil.show("拒绝会导致某些功能无法使用哦~")
                }
            }
    }

    /**
     * Login is checked first, so a logged-out user goes to LoginActivity whatever the phone flags
     * say. Either phone flag leads to MainActivity, and otherwise VerifyActivity opens. Every
     * branch finishes this screen, so pressing back on the next screen does not return here.
     */
    private fun checkLogin() {
        //判断是否登录
        if (!SpUtil.getBoolean("isLogin")) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        //判断是否已验证手机号
        if (SpUtil.getBoolean("isVerifyPhoneNumber")) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }else if(SpUtil.getBoolean("afterVerifyPhoneNumber")){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {

            startActivity(Intent(this, VerifyActivity::class.java))
            finish()
        }
    }

    private fun setText() {
        // The links are appended after this sentence, so it reads: content, privacy link, the
        // joining character, service link.
        var content = "3.你可随时查看、更正、删除你的个人信息，示例应用将提供注销和投诉的方式。请查看完整"
        var ssb = SpannableStringBuilder()
        ssb.append(content)
        //加入隐私政策span
        var ssbColor=ContextCompat.getColor(getApplicationContext(),R.color.color_3B96F3)
        var privacy = SpannableString("隐私政策")
        // Both spans cover the whole link word and are exclusive, so text appended after it does
        // not inherit the click or the colour.
        privacy.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@PermissionActivity,"static/private","隐私政策")
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(ForegroundColorSpan(ssbColor), 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(privacy)

        ssb.append("和")
        //加入服务协议span
        val protocol = SpannableString("服务协议")
        protocol.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@PermissionActivity,"static/service","服务协议")
            }
        }, 0, protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(ForegroundColorSpan(ssbColor), 0, protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(protocol)

        //设置ssb
        mBinding.textView4.setMovementMethod(LinkMovementMethod.getInstance());
        // The ClickableSpans only receive taps because LinkMovementMethod is set on the view just
        // above.
        mBinding.textView4.setText(ssb)
        // A transparent highlight stops a tapped link from keeping a coloured background.
        mBinding.textView4.highlightColor = ContextCompat.getColor(
            getApplicationContext(),
            R.color.transparent
        )
    }

    /**
     * Not calling super makes the hardware back key do nothing on this screen.
     */
    override fun onBackPressed() {
        //应用内，禁止物理返回
    }
}
