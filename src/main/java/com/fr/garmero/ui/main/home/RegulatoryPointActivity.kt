/*
 * Screen for regulatory points, built on BaseActivity through Hilt with a view-binding layout. It
 * writes a log entry on init, and setFullView passes the requested orientation to an
 * OrientationDetector.
 */
package com.fr.garmero.ui.main.home

import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityRegulatoryPointBinding
import com.fr.garmero.util.OrientationDetector
import com.fr.garmero.util.XLogUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RegulatoryPointActivity() : Hilt_RegulatoryPointActivity<ActivityRegulatoryPointBinding>() {

    // 屏幕方向检测
    private val mOrientationDetector: OrientationDetector  by lazy {
        // Lazy, so the detector is built from this activity only on first access.
        OrientationDetector(this)
    }

    override fun getViewBinding(): ActivityRegulatoryPointBinding {
        return ActivityRegulatoryPointBinding.inflate(layoutInflater)
    }

    override fun init() {
        super.init()
        XLogUtil.e("RegulatoryPointActivity")
    }

    /**
     * 描述：刷新 横竖屏
     */
    fun setFullView(isFull: Boolean, original: Int) {
        //设置屏幕方向
        mOrientationDetector.setRequestedOrientation(original);
    }
}
