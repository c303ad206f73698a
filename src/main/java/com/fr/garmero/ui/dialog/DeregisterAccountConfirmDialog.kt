/*
 * Asks the user to confirm account deregistration, using LogOffConfirmDialogScreen hosted in the
 * binding's Compose view as its content. The first callback only dismisses. The second runs
 * confirmAction and then dismisses, so the caller's action happens before the dialog closes.
 * confirmAction defaults to doing nothing.
 */
package com.fr.garmero.ui.dialog

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogConfirmDeregisterAccountBinding
import com.fr.garmero.ui.main.home.detail.screen.LogOffConfirmDialogScreen

import kotlinx.coroutines.launch

/*
* 注销账号确认
*/
class DeregisterAccountConfirmDialog(private val confirmAction: () -> Unit = {}) :
    BaseDialogFragment<DialogConfirmDeregisterAccountBinding>() {
    override fun getViewBinding(): DialogConfirmDeregisterAccountBinding =
        DialogConfirmDeregisterAccountBinding.inflate(layoutInflater)

    // initInfo, setData, initListener and observe have empty bodies, so the real work here is
    // installing the Compose content and setting the window's navigation bar to white; the safe
    // calls skip that when there is no dialog or window.
    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        lifecycleScope.launch {
            observe()
        }
        //白色导航栏
        dialog?.window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun initInfo() {
    }

    private fun initBaseView() {
        mBinding.deregisterAccountConfirmCompose.setContent {
            LogOffConfirmDialogScreen({
                    this.dismiss()
                },{
                    confirmAction()
                    dismiss()
                }
            )
        }
    }

    private fun setData() {

    }

    private fun initListener() {

    }

    private fun observe() {

    }

    override fun isBottom(): Boolean {
        return false
    }
}
