/*
 * Wraps a PopupWindow holding a share item and a delete item. The content is measured once in
 * init, so show can read its height before the window has been laid out. Each tap is reported to
 * the registered listener with the window and an index.
 */
package com.fr.garmero.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.fr.garmero.databinding.DialogDelete2ShareBinding

class FileShareAndDeletePopupWindow(
    val context: Context,
) {
    private val TAG = FileShareAndDeletePopupWindow::class.java.simpleName

    private lateinit var popupWindow: PopupWindow
    private lateinit var binding: DialogDelete2ShareBinding
    private var onItemClickListener: ((PopupWindow, Int) -> Unit)? = null
    private var horizontalOffset: Int = 0
    private var verticalOffset: Int = 0

    init {
        binding = DialogDelete2ShareBinding.inflate(LayoutInflater.from(context), null, false)
        // Measuring here is what gives measuredHeight a value in show. Without it the upward
        // offset would use 0.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        setView()
        // -2 is WRAP_CONTENT for both sizes. true makes the window focusable.
        popupWindow = PopupWindow(binding.root, -2, -2, true)
        popupWindow.isOutsideTouchable = true
    }


    fun setOnItemClickListener(onItemClickListener: (PopupWindow, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * For an anchor 100 wide and 40 high and a popup 120 high, isDown gives offsets (50, -20), so
     * the popup drops from the anchor's vertical middle. Otherwise the offsets are (50, -140), so
     * its bottom sits at that middle.
     */
    fun show(anchor: View, isDown: Boolean) {
        val popHeight = this@FileShareAndDeletePopupWindow.popupWindow.contentView.measuredHeight
        horizontalOffset = anchor.width / 2
        verticalOffset = if (isDown) {
            -anchor.height / 2
        } else {
            -popHeight - anchor.height / 2
        }
        this@FileShareAndDeletePopupWindow.popupWindow.showAsDropDown(
            anchor,
            horizontalOffset,
            verticalOffset,
            0
        )
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun getHeight(): Int {
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val contentHeight = popupWindow.contentView.measuredHeight
        return contentHeight
    }

    private fun setView() {
        // Share reports index 0 and delete reports index 1. The window is passed along so the
        // listener can close it.
        binding.tvShare.setOnClickListener {
            onItemClickListener?.invoke(popupWindow, 0)
        }
        binding.tvDelete.setOnClickListener {
            onItemClickListener?.invoke(popupWindow, 1)
        }
    }
}
