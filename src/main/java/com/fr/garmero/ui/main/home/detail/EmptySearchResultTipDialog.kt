/*
 * Shows a centered, non-cancelable dialog telling the user a search found nothing. Tapping the
 * fuzzy-search link runs the supplied back callback and then dismisses, while close only
 * dismisses. Window size and background are set in onStart, once the dialog exists.
 */
package com.fr.garmero.ui.main.home.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogEmptySearchResultTipBinding

//Tip shown when a search has no results, with a jump to fuzzy search
class EmptySearchResultTipDialog(private val back: () -> Unit = {}) :
    BaseDialogFragment<DialogEmptySearchResultTipBinding>() {

    override fun getViewBinding() = DialogEmptySearchResultTipBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        mBinding.tvJumpFuzzySearch.setOnClickListener {
            back()
            dismiss()
        }
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Set on the fragment; together with the outside-touch flag, neither back presses nor
            // outside taps can close it.
            this@EmptySearchResultTipDialog.setCancelable(false)
            setCanceledOnTouchOutside(false)

            val params = dialog?.window?.attributes
            params?.gravity = Gravity.CENTER
            // Width comes from the dp_270 dimension in pixels, truncated to Int; height wraps
            // content.
            val width: Int = resources.getDimension(R.dimen.dp_270).toInt()
            params?.width = width
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = params
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
