/*
 * Shows a screen where the download button and the underlined text both run the same action. That
 * action launches the other app when CommonUtil reports it installed, and otherwise opens its
 * download page in a browser. The toolbar's back icon closes the screen.
 */
package com.fr.garmero.ui.main.my.download

import android.graphics.Paint
import android.net.Uri
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityDownloadBinding
import com.fr.garmero.util.CommonUtil

class DownloadActivity : BaseActivity<ActivityDownloadBinding>() {

    override fun getViewBinding(): ActivityDownloadBinding = ActivityDownloadBinding.inflate(layoutInflater)


    override fun init() {
        super.init()

        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
        mBinding.btnDownload.setOnClickListener {
            downloadApp()
        }
        //设置文字撪下划线
        mBinding.tvOpen.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning flags above replaces every earlier paint flag, so anti-aliasing has to be
        // switched back on after the underline flag is set.
        mBinding.tvOpen.paint.isAntiAlias = true
        mBinding.tvOpen.setOnClickListener {
            downloadApp()
        }
    }

    private fun downloadApp() {
        // The installed check runs again on every click, so installing the app while this screen
        // is open changes what the next tap does.
        if (CommonUtil.appIsInstalled()) {
            CommonUtil.launchApp()
        } else {
            CommonUtil.openWebPage(this, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.fr.lawapp"))
        }
    }


}
