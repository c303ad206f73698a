/*
 * Shows an app-update prompt built from a VersionBean: the new version number, its description, an
 * update button that opens the download URL, and a close icon. The bean's status, and its
 * minVersion checked against the installed version, decide whether the close icon shows. The bean
 * lives in the fragment arguments and is read back on each access through mVersionBean. Because
 * isCancelable is false, a dialog whose close icon is hidden cannot be left, and the update button
 * only dismisses it when the icon is visible.
 */
package com.fr.garmero.ui.main.my

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.databinding.DialogUpdateBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.SingletonHolder
import com.fr.garmero.util.compareVersion
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

/**
 * Describe: 更新弹窗
 */
class UpdateDialog(versionBean: VersionBean? = null) : BaseDialogFragment<DialogUpdateBinding>() {

    // The bean travels in the arguments, which the system hands back to the dialog it restores.
    init {
        arguments = Bundle().apply { putSerializable("versionBean", versionBean) }
    }

    /**
     * A dialog built with the default null bean stores null, and the cast then throws on first
     * access.
     */
    private val mVersionBean: VersionBean
        get() = requireArguments().getSerializable("versionBean") as VersionBean

    companion object : SingletonHolder<UpdateDialog, VersionBean>(::UpdateDialog)

    override fun getViewBinding(): DialogUpdateBinding =
        DialogUpdateBinding.inflate(layoutInflater)


    override fun initView(view: View) {

        mBinding.tvNewVersionNumber.text = "新版本：" + mVersionBean.version

        //不能点外部取消
        isCancelable = false

        /**
         * Status 2 hides close when minVersion is empty or above the installed version. Versions
         * are compared numerically segment by segment, a missing segment counting as 0. A
         * non-numeric part makes toInt throw.
         */
        if (mVersionBean.status == 2) {
            if (TextUtils.isEmpty(mVersionBean.minVersion)) {
                mBinding.ivClose.visibility = View.GONE
            } else {
                if (compareVersion(mVersionBean.minVersion, YUtils.getVersionName()!!) > 0) {
                    mBinding.ivClose.visibility = View.GONE
                } else {
                    mBinding.ivClose.visibility = View.VISIBLE
                }
            }
        } else {
            // For status 3, close is hidden only when minVersion equals the installed version;
            // otherwise the icon keeps whatever visibility the layout gave it.
            if (mVersionBean.status == 3) {
                if (!TextUtils.isEmpty(mVersionBean.minVersion) &&
                    compareVersion(mVersionBean.minVersion, YUtils.getVersionName()!!) == 0
                ) {
                    mBinding.ivClose.visibility = View.GONE
                }
            } else {
                mBinding.ivClose.visibility = View.VISIBLE
            }
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvDesc.text = mVersionBean.desc

        mBinding.btnUpdate.setOnClickListener {
            if (!mVersionBean.downloadUrl.isNullOrEmpty()) {
                CommonUtil.openWebPage(requireContext(), Uri.parse(mVersionBean.downloadUrl))
            } else {
                ToastUtil.show("无下载地址")
            }

            // A dialog with close hidden stays open after the download page is launched.
            if (mBinding.ivClose.visibility == View.VISIBLE) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        //覆盖默认背景色
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
