/*
 * Hosts AddEmailDialogScreen in a dialog fragment's Compose view, filled with fixed labels for
 * adding a company email. Whatever address and independence flag the user confirms are handed to
 * confirmSendAction. Setup follows the same order as the other dialogs: the helpers run first,
 * then observe() goes into a lifecycle coroutine, then the navigation bar is set to white.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogAddEmailBinding
import com.fr.garmero.ui.main.home.detail.screen.AddEmailDialogScreen
import kotlinx.coroutines.launch

/**
 * confirmSendAction defaults to a lambda that ignores both arguments, so a dialog built without
 * one drops the entered email.
 */
class AddEmailDialog(private val confirmSendAction: (String, Boolean) -> Unit = { _, _ -> }) :
    BaseDialogFragment<DialogAddEmailBinding>() {

    override fun getViewBinding(): DialogAddEmailBinding {
        return DialogAddEmailBinding.inflate(layoutInflater)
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
        // Only the close action and the dismiss request call dismiss(). The confirm action just
        // forwards the email and flag, so closing after a send is left to the caller or to the
        // screen.
        mBinding.addEmailCompose.setContent {
            // This always opens in add mode, with an empty address and the default switch off.
            AddEmailDialogScreen(
                title = "添加邮箱信息",
                topTip = "请输入要添加的公司邮箱信息",
                btnContent = "添加并发送",
                closeAction = {
                    dismiss()
                },
                confirmAction = { email, isIndependent ->
                    confirmSendAction.invoke(email, isIndependent)
                },
                onDismissRequest = {
                    dismiss()
                }
            )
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
