/*
 * Shows a VIP expiry reminder with the expiry date, a close icon that records when the tip was
 * closed, and a background tap that opens the VIP detail page in WebActivity. The member info is
 * held only in a constructor property, not in the arguments, so a dialog built without it closes
 * itself in initView. Touches outside the dialog do not close it.
 */
package com.fr.garmero.ui.main.my

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.http.Api
import com.fr.garmero.databinding.DialogVipExpireTipBinding
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.SingletonHolder
import com.fr.garmero.util.setOnclickNoRepeat
import com.yechaoa.yutilskt.SpUtil

/**
 * Describe: VIP到期提醒
 */
class VipExpireTipsDialog(private var mUserVIP: UserVIP? = null) :
    BaseDialogFragment<DialogVipExpireTipBinding>() {

    companion object : SingletonHolder<VipExpireTipsDialog, UserVIP>(::VipExpireTipsDialog)

    override fun getViewBinding(): DialogVipExpireTipBinding =
        DialogVipExpireTipBinding.inflate(layoutInflater)


    override fun initView(view: View) {
        // A dialog the system restores is handed no member info to show, so it closes.
        val mUserVIP = mUserVIP ?: return dismiss()
        val expireTime = mUserVIP.expireTime
        /**
         * Keeps the first ten characters of expireTime, so a 19-character value shows only its
         * first 10. A string shorter than ten makes substring throw, and null shows an empty date.
         */
        mBinding.tvDesc.text = "有效期至：${expireTime?.substring(0, 10) ?: ""}"
        mBinding.ivClose.setOnclickNoRepeat {
            SpUtil.setString("LAST_VIP_EXPIRE_TIP_TIME", DateUtils.longToString(System.currentTimeMillis()))
            dialog?.dismiss()
        }
        mBinding.ivBg.setOnclickNoRepeat {
            // The URL uses hostSetting when it is set, or else the fixed host, and appends the
            // stored token as a query parameter.
            WebActivity.launch(
                requireContext(),
                "${Api.hostSetting ?: "https://www.legalapp.example/"}app/vip/detail?token=${SpUtil.getString("token")}",
                "",
                1002
            )
        }
    }

    override fun onStart() {
        super.onStart()

        //覆盖默认背景色
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)

    }

}
