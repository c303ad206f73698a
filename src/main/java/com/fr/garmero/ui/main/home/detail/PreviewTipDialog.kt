/*
 * Shows a modal tip with a close icon and two buttons. Each button reports BTN_KNOW or
 * BTN_CONTINUE to the listener and then dismisses, while the close icon dismisses with no
 * callback. Every resume raises a stored show counter by one.
 */
package com.fr.garmero.ui.main.home.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogPreviewTipBinding
import com.yechaoa.yutilskt.SpUtil

class PreviewTipDialog(tip: String? = null, private val listener:(type: String)->Unit = {}): BaseDialogFragment<DialogPreviewTipBinding>() {

    // The tip travels in the arguments, which the system hands back to the dialog it restores.
    init {
        arguments = Bundle().apply { putString("tip", tip) }
    }

    // Requires a non-null tip in the arguments; a null one makes this getter throw when initView
    // reads it.
    private val tip: String get() = requireArguments().getString("tip")!!

    companion object{
        const val BTN_KNOW = "know"
        const val BTN_CONTINUE = "continue"
    }


    override fun getViewBinding(): DialogPreviewTipBinding {
        return DialogPreviewTipBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        mBinding.tvTip.text = tip
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnKnow.setOnClickListener {
            listener(BTN_KNOW)
            dismiss()
        }
        mBinding.btnContinue.setOnClickListener {
            listener(BTN_CONTINUE)
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            //对话框背景设为透明
            isCancelable = false
            it.setCanceledOnTouchOutside(false)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }

    override fun onResume() {
        super.onResume()
        // Counts resumes, not creations: showing the tip, leaving the app and returning raises the
        // count from 0 to 2.
        val previewTipNum = SpUtil.getInt("previewTipNum",0)
        SpUtil.setInt("previewTipNum",previewTipNum+1)
    }
}
