/*
 * Base class for ViewBinding activities. onCreate inflates the subclass's binding, sets it as
 * content, locks portrait orientation, styles the status bar and then calls init. onResume and
 * onPause report to JPush unless noSDK is set.
 */
package com.fr.garmero.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.jpush.android.api.JPushInterface
import com.fr.garmero.R
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    open lateinit var mBinding: VB
        protected set

    /**
     * Only checked in onResume and onPause, so a subclass must set it before onResume, for example
     * in init, for the first resume to skip JPush.
     */
    var noSDK = false

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .init()
    }

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built after super.onCreate and before init, so mBinding is ready by the
        // time subclass init code runs.
        mBinding = getViewBinding()

        setContentView(mBinding.root)

        LogUtil.e("onCreate: $localClassName")

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initImmersionBar()
        init()
    }

    open fun init(){}

    override fun onResume() {
        super.onResume()
        if (!noSDK) {
            LogUtil.i("onResume JPush")
            JPushInterface.onResume(this)

        }
    }

    override fun onPause() {
        super.onPause()
        if (!noSDK) {
            LogUtil.i("onPause JPush")
            JPushInterface.onPause(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every activity destroy, not only the last one.
        ToastUtil.release()
    }
}
