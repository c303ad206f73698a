/*
 * Base class for bottom-sheet dialogs. onCreate applies the BottomSheetDialog style, and
 * onCreateDialog builds the binding, sets it as the dialog content and calls initView. onStart
 * stretches the sheet to full screen and expands it while isFull is true. Cancel and dismiss both
 * hide the soft keyboard before closing.
 */
package com.fr.garmero.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.fr.garmero.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yechaoa.yutilskt.DisplayUtil

abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {
    open lateinit var mBinding: VB
        protected set

    private var isFull = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 BottomSheetDialog 样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        mBinding = getViewBinding()
        dialog.setContentView(mBinding.root)

        // Calls with the default true, so isFull ends up true unless a subclass overrides
        // isNeedFull to store a different value.
        isNeedFull()

        initView(mBinding.root)
        return dialog
    }

    open fun isNeedFull(isNeed: Boolean = true) {
        isFull = isNeed
    }

    // 全屏展开
    override fun onStart() {
        super.onStart()
        if (isFull) {
            // design_bottom_sheet is the Material sheet container; the !! below throws if the
            // window or that view is absent.
            val layout = dialog?.window?.findViewById<FrameLayout>(com.fr.garmero.R.id.design_bottom_sheet)
            layout!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(layout)
            // Setting peek height to the full screen height means even the collapsed state shows
            // the whole sheet, and the state is set to expanded so it opens fully.
            behavior.peekHeight = DisplayUtil.getScreenHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The keyboard is hidden before super closes the dialog, while the focused view and its
        // window token still exist.
        hideKeyBoard()
        super.onCancel(dialog)
    }

    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        // The fragment must be attached; with a null context this cast throws.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = dialog?.window?.currentFocus
        v?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    abstract fun getViewBinding(): VB
    abstract fun initView(rootView: View)
}
