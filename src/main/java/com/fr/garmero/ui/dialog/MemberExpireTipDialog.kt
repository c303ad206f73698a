/*
 * Tells a member how many days are left before the membership expires. The count comes from the
 * fragment arguments, and the number is shown in highlight color inside the message. Tapping the
 * confirm view saves the current time and then dismisses.
 */
package com.fr.garmero.ui.dialog

import android.os.Bundle
import android.view.View
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogMemberExpireTipBinding
import com.fr.garmero.util.spanText
import com.yechaoa.yutilskt.SpUtil

class MemberExpireTipDialog : BaseDialogFragment<DialogMemberExpireTipBinding>() {

    companion object {
        const val SURPLUS_DAY = "SURPLUS_DAY"

        @JvmStatic
        fun newInstance(surplusDay: Int = 0): MemberExpireTipDialog {
            val dialog = MemberExpireTipDialog()
            val args = Bundle()
            args.putInt(SURPLUS_DAY, surplusDay)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * This is read lazily, once. Missing arguments or a missing key both give 0.
     */
    private val surplusDay by lazy { arguments?.getInt(SURPLUS_DAY) ?: 0 }

    override fun getViewBinding(): DialogMemberExpireTipBinding {
        return DialogMemberExpireTipBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // With surplusDay 3, the text "3" inside the sentence is styled with color_FF4400.
        binding?.tvTipsDesc?.spanText(
            surplusDay.toString(),
            "您的会员将在 $surplusDay 天后到期，为了不影响您的使用，请及时联系小助手续费哟~",
            R.color.color_FF4400
        )
        initListener()
    }

    private fun initListener() {
        mBinding.tvIKnow.setOnClickListener {
            // The time is saved as a millisecond string under "lastMembershipExpireTip" before
            // dismiss runs.
            val currentTimeMillis = System.currentTimeMillis().toString()
            SpUtil.setString("lastMembershipExpireTip", currentTimeMillis)
            dismiss()
        }
    }

    override fun isBottom(): Boolean {
        return false
    }
}
