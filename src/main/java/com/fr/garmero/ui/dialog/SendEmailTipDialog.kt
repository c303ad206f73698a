/*
 * A bottom dialog that hosts a Compose screen listing the user's email addresses. The constructor
 * takes the address list and caller callbacks for selecting, removing, confirming a send and
 * adding a company. initView sets the navigation bar to white and sets the Compose content, which
 * turns each UserEmailRespBean into an EmailInfo held in a remembered state list. Removal edits
 * that local list before reporting to the caller, so the screen updates without the caller having
 * to rebuild the dialog. The remaining init steps and the coroutine launched for observe are empty
 * hooks.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.databinding.DialogSendEmailTipBinding
import com.fr.garmero.ui.main.home.detail.screen.EmailInfo
import com.fr.garmero.ui.main.home.detail.screen.SendEmailTipDialogScreen
import kotlinx.coroutines.launch

class SendEmailTipDialog(
    private val data: List<UserEmailRespBean> = emptyList(),
    private val selectedItemAction: () -> Unit = {},
    private val removeItemAction: (data: EmailInfo) -> Unit = {},
    private val confirmSendAction: (data: EmailInfo) -> Unit = {},
    private val addCompanyAction: () -> Unit = {},
) : BaseDialogFragment<DialogSendEmailTipBinding>() {

    override fun getViewBinding(): DialogSendEmailTipBinding {
        return DialogSendEmailTipBinding.inflate(layoutInflater)
    }

    override fun isBottom(): Boolean = true

    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        lifecycleScope.launch {
            observe()
        }
        val window = dialog?.window
        window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun initInfo() {

    }


    private fun initBaseView() {
        mBinding.sendEmailCompose.setContent {
            SetComposeView()
        }

    }

    @Composable
    fun SetComposeView() {
        // An empty data list composes nothing, so the dialog shows no screen content.
        if (data.isNotEmpty()) {
            // A single address is always passed true as the third argument; with several, only
            // those with status 2 are. The fourth argument is the negation of isDefault.
            val tempList = if (data.size == 1) {
                data.map {
                    EmailInfo(it.id, it.email, true, !it.isDefault)
                }
            } else {
                data.map {
                    EmailInfo(it.id, it.email, it.status == 2, !it.isDefault)
                }
            }
            // remember keeps this one state list across recompositions. It is filled from data
            // only when first composed.
            val list = remember { mutableStateListOf<EmailInfo>().apply { addAll(tempList) } }
            // The removeEmail lambda updates the local state list first so the row disappears at
            // once, then passes the same item to removeItemAction.
            SendEmailTipDialogScreen(
                listEmail = list,
                removeEmail = { item ->
                    list.remove(item)
                    removeItemAction.invoke(item)
                },
                closeAction = {
                    dismiss()
                },
                selectedItemAction = {
                    selectedItemAction.invoke()
                },
                confirmSendAction = { info ->
                    confirmSendAction.invoke(info)
                },
                addCompanyAction = {
                    addCompanyAction.invoke()
                }
            )
        }
    }


    private fun initListener() {

    }

    private fun setData() {

    }

    private fun observe() {

    }
}
