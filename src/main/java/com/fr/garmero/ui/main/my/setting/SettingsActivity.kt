/*
 * Drives the settings screen, which shows notification state and the installed version, opens
 * policy and account pages in WebActivity, checks for updates and logs out. initData asks
 * MyViewModel for version information, observe caches it in mVersionBean and toggles the
 * new-version tag, and the check-update tap reuses that cache instead of fetching again. onResume
 * rereads notification state, so returning from the settings page opened by goSysSet refreshes the
 * label and switch.
 */
package com.fr.garmero.ui.main.my.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.JPushInterface
import com.elvishew.xlog.XLog
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.databinding.ActivitySettingsBinding
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.main.my.MyViewModel
import com.fr.garmero.ui.main.my.UpdateDialog
import com.fr.garmero.ui.main.my.setting.about.AboutActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.compareVersion
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

class SettingsActivity : BaseVmActivity<ActivitySettingsBinding, MyViewModel>() {
    /**
     * Set on every check-update tap; observe clears it when a null version arrives while a tap is
     * pending.
     */
    private var isUpdateClick: Boolean = false
    override fun getViewBinding(): ActivitySettingsBinding =
        ActivitySettingsBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<MyViewModel> = MyViewModel::class.java
    override fun initView() {
        super.initView()

    }

    override fun onResume() {
        super.onResume()
        // The user can change this system-level setting outside the app, so it is read on every
        // resume rather than once.
        val isPushEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isPushEnable) {
            mBinding.tvPushStatus.text = "推送已开启"
        } else {
            mBinding.tvPushStatus.text = "推送已关闭"
        }
        mBinding.switchButtonLaw.isChecked = isPushEnable

        mBinding.tvVersion.text = "当前版本" + YUtils.getVersionName()
    }

    override fun initData() {
        super.initData()
        // Requests version information once; the answer arrives later through versionBean in
        // observe.
        mViewModel.getVersion(2)
    }

    /**
     * Null until the first version response arrives, and again whenever a null response is
     * delivered.
     */
    private var mVersionBean: VersionBean? = null   //版本信息
    override fun setListener() {

        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
        mBinding.tvAgreement.setOnClickListener {
            WebActivity.launch(this, "static/private", "隐私政策")
        }
        mBinding.tvService.setOnClickListener {
            WebActivity.launch(this, "static/service", "服务协议")
        }
        // Unlike the other pages, this one is given a full URL with the stored token as a query
        // parameter, so it opens as type 1002 (TYPE_URL).
        mBinding.tvPersonalInfoCollectedList.setOnclickNoRepeat {
            XLog.tag("地址").e(CommonUtil.getBaseUrl() + "static/info")
            WebActivity.launch(
                this,
                CommonUtil.getBaseUrl() + "static/info?token=" + SpUtil.getString("token"),
                "个人信息收集清单",
                type = 1002
            )
        }

        mBinding.tvThirdInfoCollectedList.setOnclickNoRepeat {
            XLog.tag("地址").e(CommonUtil.getBaseUrl() + "static/other")
            WebActivity.launch(
                this, "static/other",
                "第三方信息共享清单"
            )
        }

        mBinding.tvCheckUpdate.setOnClickListener {
            isUpdateClick = true
            // Before the version request has answered, mVersionBean is null and this branch shows
            // neither the dialog nor a toast.
            if (null != mVersionBean) {
                // Versions are compared part by part with the installed version name.
                if (compareVersion(mVersionBean!!.version, YUtils.getVersionName()!!) > 0) { //如果当前版本小于最新版本则显示Dialog
                    //显示更新Dialog
                    UpdateDialog.getInstance(mVersionBean!!)
                        .show(supportFragmentManager, "UpdateDialog")
                } else {
                    ToastUtil.show("已是最新版本")
                }
            }
            if (it == null) {
                if (isUpdateClick) {
                    ToastUtil.show("已是最新版本")
                    isUpdateClick = false
                }
            }


        }
        mBinding.tvDeleteUser.setOnClickListener {
            WebActivity.launch(this, "static/del", "删除个人信息")
        }

        mBinding.tvLogoutUser.setOnClickListener {
            WebActivity.launch(this, "static/off", "注销账号")

        }
        mBinding.tvAbout.setOnClickListener {
            //关于
            ActivityUtil.start(AboutActivity::class.java)
        }

        mBinding.rlPush.setOnClickListener {
            goSysSet()
        }

        // Logout needs confirmation: the positive button runs logout, and the negative button has
        // no listener, so it only dismisses the dialog.
        mBinding.btnClear.setOnclickNoRepeat {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.app_name)
            builder.setMessage("确定退出吗")
            builder.setPositiveButton("确定") { _, _ ->
                logout()
            }
            builder.setNegativeButton("取消", null)
            builder.create().show()
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.apply {
            // Each emission overwrites the cached mVersionBean, so the check-update button
            // compares against the latest response.
            versionBean.observe(this@SettingsActivity) {
                mVersionBean = it
                if (null != it) {
                    // A positive result means the server version is ahead of the installed one;
                    // the !! throws if the installed version name is unavailable.
                    val isNewer = compareVersion(it.version, YUtils.getVersionName()!!) > 0

                    mBinding.tvTagNewVersion.visibility =
                        if (isNewer) View.VISIBLE else View.GONE

                    if (isNewer) {
                        LogUtil.i("存在新版新版本")
                    } else {
                        LogUtil.i("已是最新版本")
                    }
                }
                // A null response while a tap is pending only logs and resets isUpdateClick; the
                // user sees no toast here.
                if (mVersionBean == null) {
                    if (isUpdateClick) {
                        LogUtil.i("已是最新版本")
                        isUpdateClick = false
                    }
                }

            }


        }
    }

    /**
     * The login flag and push alias are cleared before the activity stack is closed, and
     * LoginActivity is then started as the new entry point.
     */
    private fun logout() {
        SpUtil.setBoolean("isLogin", false)
        // Removes this device's push alias; 111 is the sequence value that JPush reports back in
        // its alias callback.
        JPushInterface.deleteAlias(this, 111)
        ActivityUtil.closeAllActivity()
        val intent = Intent(this@SettingsActivity, LoginActivity::class.java)
        startActivity(intent)
    }


    /**
     * Opens this app's application details page in the system settings, where notification
     * permission can be changed; onResume then shows the result.
     */
    private fun goSysSet() {
        val mIntent = Intent()
        try {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            mIntent.data = Uri.fromParts("package", packageName, null)
            startActivity(mIntent)
        } catch (e: Exception) {
            // If the first start throws, the same intent is retried with a fixed package name and
            // launched only when an activity resolves it, so a missing settings page is silently
            // ignored.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            mIntent.data = Uri.fromParts("package", "com.fr.garmero", null)
            if (mIntent.resolveActivity(App.instance.packageManager) != null) {
                startActivity(mIntent)
            }
        }
    }
}
