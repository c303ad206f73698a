/*
 * Shows a confirmation dialog before an email account is deleted, drawing a Compose AlertDialog
 * inside the view-bound layout. initView runs the setup steps in a fixed order. initBaseView
 * supplies the Compose content: the confirm button runs the caller's action and then closes the
 * fragment, while the cancel button only closes it.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogDeleteEmailBinding
import kotlinx.coroutines.launch

/**
 * The delete work is passed in as a lambda that defaults to doing nothing, so a dialog built
 * without one only closes on confirm.
 */
class ConfirmDeleteEmailDialog(private val confirmDeleteAction: () -> Unit = {}) :
    BaseDialogFragment<DialogDeleteEmailBinding>() {
    override fun getViewBinding(): DialogDeleteEmailBinding {
        return DialogDeleteEmailBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initListener()
        // observe runs inside a coroutine tied to the fragment's lifecycle, so it does not block
        // the other setup steps.
        lifecycleScope.launch {
            observe()
        }
        // Paints the system navigation bar white to match the dialog's white container.
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun isBottom(): Boolean {
        return false
    }


    private fun initInfo() {

    }


    private fun initListener() {

    }

    private fun initBaseView() {
        mBinding.deleteEmailCompose.setContent {
            // onDismissRequest is left empty, so the Compose dialog's own dismiss request does
            // nothing. Only the two buttons call dismiss() here.
            AlertDialog(
                onDismissRequest = {
                },
                confirmButton = {
                    Button(
                        onClick = {
                            confirmDeleteAction.invoke()
                            dismiss()
                        },
                        colors= ButtonColors(
                            containerColor =Color.White,
                            contentColor =Color.White,
                            disabledContainerColor =Color.White ,
                            disabledContentColor =Color.White
                        )
                    ) {
                        // The button's contentColor is white on a white container, so the label
                        // sets black explicitly to stay readable. The label means "OK".
                        Text("确定", color = Color.Black)
                    }
                },
                dismissButton = {
                    Button(
                        onClick = { dismiss() },
                        colors=ButtonColors(
                            containerColor =Color.White,
                            contentColor =Color.White,
                            disabledContainerColor =Color.White ,
                            disabledContentColor =Color.White
                        )

                    ) {
                        // The label means "Cancel". The prompt below asks whether to delete the
                        // current mailbox and warns that all its past mail goes with it.
                        Text("取消", color = Color.Black)
                    }
                },
                title = {
                    Text(text = "删除当前邮箱信息?")
                },
                text = {
                    Text(
                        text = "删除此邮箱将同时删除所有历史邮件信息",
                        color = Color.Black
                    )
                },
                shape = RoundedCornerShape(8.dp),
                containerColor = Color.White
            )
        }
    }

    private fun observe() {

    }

    private fun setData() {

    }
}
