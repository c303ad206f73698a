/*
 * A bottom-sheet dialog stores a user id in its arguments, reads it back during view setup, and
 * then, inside its lifecycle scope, asks the detail view model to query regulations for that id
 * before collecting its regulation list flow.
 */
package com.fr.garmero.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.databinding.DialogRelevantLawBinding
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  Description: 相关法规弹窗
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class RelevantLawDialog : Hilt_RelevantLawDialog<DialogRelevantLawBinding>() {
    private val detailInfoViewModel by viewModels<DetailInfoViewModel>()
    private var userId = ""

    companion object {
        @JvmStatic
        fun newInstance(userId: String): RelevantLawDialog {
            val dialog = RelevantLawDialog()
            val bundle = Bundle()
            bundle.putString(USER_ID, userId)
            dialog.arguments = bundle
            return dialog
        }

        const val USER_ID = "user_id"
    }

    override fun getViewBinding(): DialogRelevantLawBinding {
        return DialogRelevantLawBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // An absent bundle or key leaves the id empty.
        userId = arguments?.getString(USER_ID, "") ?: ""
        observe()
    }

    private fun observe() {
        // The work is cancelled when the lifecycle scope ends; until then collect keeps
        // suspending.
        lifecycleScope.launch(Dispatchers.IO) {
            detailInfoViewModel.queryRegulationLaw(userId)
            // Results are only collected; nothing is rendered from them here
            detailInfoViewModel.relevantLawList.collect { }
        }
    }

}
