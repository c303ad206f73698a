package com.fr.garmero.ui.splash

import android.content.Intent
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.common.FrConstants
import com.fr.garmero.databinding.ActivitySplashBinding
import com.fr.garmero.ui.intro.IntroActivity
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.permission.PermissionDialogActivity
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.my.helper.HelperRepository
import com.yechaoa.yutilskt.SpUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The launcher: privacy consent first, then the intro, then login, verification or main.
 */
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun init() {
        super.init()
        // The helper's number (first mobile of config type "2") for the screens that dial it, login errors included.
        MainScope().launch {
            runCatching { HelperRepository().queryConfig() }.getOrNull()?.firstOrNull { it.type == "2" }?.let {
                SpUtil.setString(FrConstants.HELPER_NUMBER, JSONObject(it.value).getJSONArray("mobile").getString(0))
            }
        }
        if (!SpUtil.getBoolean("isShowPermission", false)) {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, PermissionDialogActivity::class.java), 1)
            return
        }
        val next = when {
            !SpUtil.getBoolean("isShowIntro", false) -> IntroActivity::class.java
            !SpUtil.getBoolean("isLogin", false) -> LoginActivity::class.java
            SpUtil.getBoolean("isVerifyPhoneNumber", false) -> MainActivity::class.java
            SpUtil.getBoolean("afterVerifyPhoneNumber", false) -> MainActivity::class.java
            else -> VerifyActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1 is a refusal, which closes the app; on agreement the dialog has already routed on.
        if (requestCode == 1) finish()
    }
}
