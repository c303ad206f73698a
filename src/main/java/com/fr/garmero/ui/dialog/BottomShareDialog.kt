/*
 * Share sheet with two targets: a tap on either reports its constant through shareListener and
 * then dismisses, while cancel only dismisses.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogShareBottomBinding

class BottomShareDialog : BaseDialogFragment<DialogShareBottomBinding>() {

    companion object{
        const val WX_CIRCLE = "circle"
        const val WX_FRIENDS = "friends"
    }
    /**
     * Assign this before the user taps; if it is null, a tap still dismisses but reports nothing.
     */
    var shareListener: ((String) -> Unit)? = null

    override fun getViewBinding(): DialogShareBottomBinding {
        return DialogShareBottomBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initListener()
    }

    private fun initListener() {
        mBinding.llCircle.setOnClickListener {
            shareListener?.invoke(WX_CIRCLE)
            dismiss()
        }
        mBinding.llFriends.setOnClickListener {
            shareListener?.invoke(WX_FRIENDS)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun isBottom() = true

}
