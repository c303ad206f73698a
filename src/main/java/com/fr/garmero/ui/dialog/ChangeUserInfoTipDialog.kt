/*
 * Shows a centred, non-bottom dialog whose content is a Compose screen about changing user info.
 * The privacy-policy tap goes straight to the caller, while continue runs the caller's action and
 * then closes the dialog. initView runs the setup steps in order, launches observe in
 * lifecycleScope and then sets the navigation bar colour. initInfo, setData, initListener and
 * observe have empty bodies.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogChangeUserinfoBinding
import com.fr.garmero.ui.main.home.detail.screen.ChangeUserInfoTipDialogScreen
import kotlinx.coroutines.launch

/**
 * 变更用户信息提示Dialog
 *
 * @property onContinueAction Function0<Unit> 点击确定
 * @property onShowPrivacyPolicyAction Function0<Unit> 点击隐私政策
 */
class ChangeUserInfoTipDialog (
    private val onContinueAction: () -> Unit = {},
    private val onShowPrivacyPolicyAction: () -> Unit = {},
) : BaseDialogFragment<DialogChangeUserinfoBinding>() {

    // The inflated layout's changeUserInfoCompose view hosts the Compose screen set up in
    // initBaseView.
    override fun getViewBinding() = DialogChangeUserinfoBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        lifecycleScope.launch {
            observe()
        }
        // 导航栏颜色设为白色
        dialog?.window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun initInfo() {
    }

    private fun initBaseView() {
        mBinding.changeUserInfoCompose.apply {
            setContent {
                // Both wrapped actions are remembered with this dialog as the key, so
                // recomposition reuses the same lambda objects.
                ChangeUserInfoTipDialogScreen(
                    onShowPrivacyPolicyAction = onShowPrivacyPolicyAction,
                    onContinueAction = remember(this@ChangeUserInfoTipDialog) {
                        {
                            onContinueAction()
                            // Dismiss runs after the caller's action, so that action runs before
                            // the dialog starts to close.
                            dismiss()
                        }
                    },
                    onGiveUpAction = remember(this@ChangeUserInfoTipDialog) {
                        {
                            // Giving up only closes the dialog and calls nothing on the caller.
                            dismiss()
                        }
                    }
                )
            }
        }
    }

    private fun initListener() {
    }

    private fun setData() {
    }

    private fun observe() {
    }

    override fun isBottom(): Boolean = false
}
