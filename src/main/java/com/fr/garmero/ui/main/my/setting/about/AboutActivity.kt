/*
 * Shows the installed version, asks the view model for the latest published version and, once it
 * arrives, either reveals an update button tied to its download address or marks the app as
 * current. setListener wires the taps, and observe handles the version result and fills
 * mDownloadUrl, which the update button reads. Tapping the logo five times within two seconds
 * stores the isShow2 flag in shared preferences.
 */
package com.fr.garmero.ui.main.my.setting.about

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityAboutBinding
import com.fr.garmero.ui.main.my.MyViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.compareVersion
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

class AboutActivity : BaseVmActivity<ActivityAboutBinding, MyViewModel>() {

    /**
     * Tap-counting state for continuousClick: maxCount taps must land within time milliseconds of
     * firstTime, which is the moment of the first tap in the current run.
     */
    private val maxCount: Int = 5
    private var count: Int = 0
    private var firstTime: Long = 0
    private var clickTime: Long = 0
    private val time: Int = 2000

    /**
     * Stays null until observe finds a newer version, so the update button does nothing before
     * then.
     */
    private var mDownloadUrl: String? = null

    override fun getViewBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<MyViewModel> = MyViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        mBinding.tvVersion.text = "当前版本 ${YUtils.getVersionName()}"

    }

    override fun initData() {
        super.initData()
        mViewModel.getVersion(2)
    }

    override fun setListener() {
        super.setListener()

        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        mBinding.ivLogo.setOnClickListener {
            continuousClick()
        }

        mBinding.btnUpdate.setOnClickListener {
            mDownloadUrl?.let { it1 -> CommonUtil.openWebPage(this, Uri.parse(it1)) }
        }
    }

    private fun continuousClick() {
        if (count == 0) {
            firstTime = System.currentTimeMillis()
        }
        clickTime = System.currentTimeMillis()
        // A tap outside the window resets the run without being counted, and the next tap starts a
        // new window; for example, taps at 0, 400, 800, 1200 and 1600 ms reach count 5.
        if (clickTime - firstTime < time) {
            count++
        } else {
            count = 0
        }
        // Fires only on the tap that makes count equal maxCount; later taps in the same window
        // push count past it and show nothing.
        if (count == maxCount) {
            if (!SpUtil.getBoolean("isShow2")) {
                SpUtil.setBoolean("isShow2", true)
                ToastUtil.show("已开启，请关闭重新打开")
            } else {
                ToastUtil.show("已开启")
            }
        }
    }

    override fun observe() {
        super.observe()

        mViewModel.versionBean.observe(this) {
            it?.run {
                // Versions are compared part by part as integers.
                if (compareVersion(version, YUtils.getVersionName()!!) > 0) {
                    mBinding.tvVersionTip.text = "有新版本${version}可更新"
                    mBinding.tvVersionTip.setTextColor(
                        ContextCompat.getColor(
                            this@AboutActivity,
                            R.color.color_EC942A
                        )
                    )
                    mBinding.btnUpdate.visibility = View.VISIBLE
                    mDownloadUrl = downloadUrl
                } else {
                    mBinding.tvVersionTip.text = "已是最新版本"
                    mBinding.tvVersionTip.setTextColor(
                        ContextCompat.getColor(
                            this@AboutActivity,
                            R.color.color_313238
                        )
                    )
                }
            }
        }
    }


}
