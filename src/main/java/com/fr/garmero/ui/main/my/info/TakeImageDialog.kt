/*
 * A bottom sheet for choosing an image source. Tapping album or camera passes ALBUM (1) or CAMERA
 * (2) to the listener and then dismisses it, while cancel dismisses it without calling the
 * listener. The listener defaults to a no-op.
 */
package com.fr.garmero.ui.main.my.info

import android.view.View
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.databinding.DialogTakeImageBinding

/**
 * 选择图片来源 dialog
 */
class TakeImageDialog(private val listener: (Int) -> Unit = {}) : BaseBottomSheetDialog<DialogTakeImageBinding>() {

    companion object {
        const val ALBUM = 1
        const val CAMERA = 2
    }


    override fun getViewBinding() = DialogTakeImageBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        mBinding.tvAlbum.setOnClickListener {
            listener.invoke(ALBUM)
            dismiss()
        }

        mBinding.tvCamera.setOnClickListener {
            listener.invoke(CAMERA)
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    // The argument is ignored, and false is always passed to the base class.
    override fun isNeedFull(isNeed: Boolean) {
        super.isNeedFull(false)
    }
}
