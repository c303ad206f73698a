/*
 * Presents share targets in a bottom sheet, passing CIRCLE, FRIENDS or SERVICE to the listener and
 * then dismissing; Cancel dismisses with no callback. The layout is inflated and set from the
 * constructor, and onCreate then opens the sheet fully expanded.
 */
package com.fr.garmero.ui.main.home.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.fr.garmero.R
import com.fr.garmero.databinding.DialogShareBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareDialog(context: Context,private val listener:(type: String) -> Unit) : BottomSheetDialog(context) {

    companion object{
        const val CIRCLE = "circle"
        const val FRIENDS = "friends"
        const val SERVICE = "service"
    }
    private lateinit var mBinding: DialogShareBinding
    init {
        // Runs in the constructor, so the content and click handlers exist before the dialog is
        // ever shown.
        initView()
    }

    private fun initView() {
        mBinding = DialogShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.llCircle.setOnClickListener {
            listener(CIRCLE)
            dismiss()
        }
        mBinding.llFriends.setOnClickListener {
            listener(FRIENDS)
            dismiss()
        }
        mBinding.llService.setOnClickListener {
            listener(SERVICE)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container with id design_bottom_sheet is looked up after super.onCreate. Setting it
        // to expanded skips the default, partly shown peek state.
        val mDialog = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(mDialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
