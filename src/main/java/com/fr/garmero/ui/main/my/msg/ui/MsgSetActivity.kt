/*
 * Shows whether system notifications are allowed for the app and lets the user switch three notice
 * categories on or off. onResume reads the system notification permission, toggles the prompt and
 * the category panel to match, and requests the current config. observe mirrors each category's
 * LiveData onto both its label and its switch. A switch change is sent through modifyNoticeConfig
 * only when the view model already holds that category's id. Tapping the state label or the open
 * prompt leads to the app's system details page.
 */
package com.fr.garmero.ui.main.my.msg.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.fr.garmero.App
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.ConfigRespBean
import com.fr.garmero.databinding.ActivityMsgSetBinding
import com.fr.garmero.ui.main.my.msg.vm.MsgSetViewModel
import com.yechaoa.yutilskt.LogUtil

class MsgSetActivity : BaseVmActivity<ActivityMsgSetBinding, MsgSetViewModel>() {

    override fun viewModelClass(): Class<MsgSetViewModel> {
        return MsgSetViewModel::class.java
    }

    override fun getViewBinding(): ActivityMsgSetBinding {
        return ActivityMsgSetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Listeners are attached once, while the view is being set up, not on every resume.
        initListener()
    }

    override fun onResume() {
        super.onResume()

        //返回页面的时候按需或手动要求更新一下通知
        val notificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // The prompt and the panel always take opposite states: enabled hides the prompt and shows
        // the panel, disabled does the reverse.
        mBinding.tvOpenNotification.visibility = if (notificationEnable) View.GONE else View.VISIBLE
        if (notificationEnable) {
            mBinding.tvMsgPushOpenState.setText("消息推送已开启")
            mBinding.clServiceMsgSet.visibility = View.VISIBLE
        } else {
            mBinding.tvMsgPushOpenState.setText("消息推送已关闭")
            mBinding.clServiceMsgSet.visibility = View.GONE
        }

        // The config is requested on every resume, and its values reach the screen only through
        // the observers in observe.
        mViewModel.getNoticeConfig()
    }

    override fun observe() {
        super.observe()

        mViewModel.let {
            it.lawConfig.observe(this, Observer {
                // A null value is treated as enabled, so both the label and the switch show
                // checked.
                mBinding.tvLaw.setChecked(it ?: true)
                mBinding.switchButtonLaw.setChecked(it ?: true)
            })

            it.caseConfig.observe(this, Observer {
                mBinding.tvPunishmentCase.setChecked(it ?: true)
                mBinding.switchButtonPunishmentCase.setChecked(it ?: true)
            })

            it.dynamicConfig.observe(this, Observer {
                mBinding.tvArticle.setChecked(it ?: true)
                mBinding.switchButtonArticle.setChecked(it ?: true)
            })
        }
    }

    private fun initListener() {
        mBinding.flBack.setOnClickListener {
            finish()
        }

        mBinding.tvMsgPushOpenState.setOnClickListener {
            goSysSet()
        }
        mBinding.tvOpenNotification.setOnClickListener {
            goSysSet()
        }

        mBinding.switchButtonLaw.setOnCheckedChangeListener { _, isChecked ->
            val lawId = mViewModel.lawConfigId
            // The id stays null until the config has loaded. In that case nothing is sent and only
            // an error is logged, but the switch keeps the position the user chose.
            if (lawId != null) {
                mBinding.tvLaw.setChecked(isChecked)
                // Status is 1 when on and 2 when off. The third field is the config type (1 law).
                mViewModel.modifyNoticeConfig(ConfigRespBean(lawId, if (isChecked) 1 else 2, 1))
            } else {
                LogUtil.e("未获取到有效的法规配置Id")
            }
        }

        mBinding.switchButtonPunishmentCase.setOnCheckedChangeListener { _, isChecked ->
            val caseId = mViewModel.caseConfigId
            if (caseId != null) {
                mBinding.tvPunishmentCase.setChecked(isChecked)
                // Same encoding as the law switch, with config type 2.
                mViewModel.modifyNoticeConfig(ConfigRespBean(caseId, if (isChecked) 1 else 2, 2))
            } else {
                LogUtil.e("未获取到有效的案例配置Id")
            }
        }

        mBinding.switchButtonArticle.setOnCheckedChangeListener { _, isChecked ->
            val dynamicId = mViewModel.dynamicConfigId
            if (dynamicId != null) {
                mBinding.tvArticle.setChecked(isChecked)
                // Same encoding, with config type 3.
                mViewModel.modifyNoticeConfig(ConfigRespBean(dynamicId, if (isChecked) 1 else 2, 3))
            } else {
                LogUtil.e("未获取到有效的动态配置Id")
            }
        }
    }


    private fun goSysSet() {
        //跳转到app info页
        val intent = Intent()
        // The first attempt opens the details page for the running package's name, in a new task.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", "com.fr.garmero", null)
            intent.data = uri
            if (intent.resolveActivity(App.instance.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

}
