/*
 * A bottom dialog with a photo-album choice and a cancel button; the caller supplies
 * itemClickListener to react to the choice.
 */
package com.fr.garmero.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogSelectPhotoBinding

class SelectPhotoTypeDialog : BaseDialogFragment<DialogSelectPhotoBinding>() {

    companion object {

        const val TYPE_PHOTO_ALBUM = "photoAlbum"

        @JvmStatic
        fun newInstance() = SelectPhotoTypeDialog()
    }

    /**
     * Receives TYPE_PHOTO_ALBUM when the album row is tapped. Tapping does not dismiss the dialog,
     * and while the listener is null the tap does nothing.
     */
    var itemClickListener: ((dataList: String) -> Unit)? = null

    override fun getViewBinding(): DialogSelectPhotoBinding {
        return DialogSelectPhotoBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initListener()
        val window = dialog?.window
        window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun initListener() {
        mBinding.tvPhotoAlbum.setOnClickListener {
            itemClickListener?.invoke(TYPE_PHOTO_ALBUM)
        }

        mBinding.tvCancel.setOnClickListener {
            // The AllowingStateLoss variant lets cancel work even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun isBottom(): Boolean = true
}
