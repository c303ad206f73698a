/*
 * Hosts LogOffTipDialogScreen inside a dialog fragment's Compose view and passes its confirm
 * action on to the caller. initView runs the setup helpers in a fixed order and starts a coroutine
 * for observe(). It then paints the window's navigation bar white. The dialog and its window are
 * nullable on a DialogFragment, so that step is skipped when either is absent.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogAccountErrorTipBinding
import com.fr.garmero.ui.main.home.detail.screen.LogOffTipDialogScreen
import kotlinx.coroutines.launch

class AccountErrorTipDialog(
    private val onChangeWxAccount: () -> Unit = {}
) : BaseDialogFragment<DialogAccountErrorTipBinding>() {

    override fun getViewBinding(): DialogAccountErrorTipBinding {
        return DialogAccountErrorTipBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        lifecycleScope.launch {
            observe()
        }
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun initInfo() {
    }

    private fun initBaseView() {
        mBinding.accountErrorTipCompose.setContent {
            LogOffTipDialogScreen(
                closeAction = {
                    dismiss()
                }) {
                // The caller's callback runs before dismiss(), so it still fires even though the
                // dialog closes straight afterwards.
                onChangeWxAccount.invoke()
                dismiss()
            }
        }
    }

    private fun initListener() {
    }

    private fun observe() {

    }

    private fun setData() {
    }

    override fun isBottom() = false

}
