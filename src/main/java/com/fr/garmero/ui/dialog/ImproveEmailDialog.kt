/*
 * Hosts a Compose email form inside a bottom dialog fragment. initView runs the setup steps in
 * order, launches observe in the view's lifecycle scope, and paints the navigation bar white. The
 * only behaviour is inside initBaseView: the screen's confirm callback wraps the entered text and
 * the switch state in EmailInfo and passes it to the constructor callback. The default callback
 * does nothing.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogAddImproveEmailBinding
import com.fr.garmero.ui.main.home.detail.screen.AddEmailDialogScreen
import com.fr.garmero.ui.main.home.detail.screen.EmailInfo
import kotlinx.coroutines.launch

/**
 * Bottom dialog that asks for an email. Confirming hands the entered text and the default-switch
 * choice to confirmSendAction.
 */
class ImproveEmailDialog(private val confirmSendAction: (EmailInfo) -> Unit = {}) :
    BaseDialogFragment<DialogAddImproveEmailBinding>() {
    override fun getViewBinding(): DialogAddImproveEmailBinding {
        return DialogAddImproveEmailBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        lifecycleScope.launch {
            observe()
        }

        //白色导航栏
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun isBottom(): Boolean {
        return true
    }

    private fun initInfo() {
    }

    private fun initBaseView() {
        // setContent puts AddEmailDialogScreen inside the ComposeView from the layout, so the form
        // lives in Compose while the dialog frame stays view-based.
        mBinding.improveEmailCompose.setContent {
            // Confirming does not dismiss, so the caller has to close the dialog; only close
            // dismisses it here.
            AddEmailDialogScreen(
                title = "完善邮箱信息",
                topTip = "您还未设置邮箱信息，请完善公司邮箱：",
                btnContent = "完善并发送",
                closeAction = {
                    dismiss()
                },
                confirmAction = { text, saveUsed ->
                    confirmSendAction.invoke(EmailInfo(email = text, isChecked = saveUsed))
                },
                onDismissRequest = {
                    dismiss()
                }
            )
        }
    }

    private fun observe() {
    }

    private fun setData() {
    }

    private fun initListener() {
    }
}
