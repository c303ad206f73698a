/*
 * Base class for ViewBinding dialog fragments. The binding is created in onCreateView, initView
 * runs once the view exists, and the binding is cleared on view and fragment destroy. onStart
 * sizes the window: when isBottom is true it is pinned to the bottom at full width with a slide
 * animation and transparent background, otherwise it is 88% of screen width.
 */
package com.fr.garmero.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.fr.garmero.R
import com.yechaoa.yutilskt.DisplayUtil

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    open var binding: VB? = null
        protected set

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView clears the binding.
     */
    open val mBinding: VB
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding()
        return mBinding.root
    }

    abstract fun getViewBinding(): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()

        if (isBottom()) {
            val window: Window?  = this.dialog?.window

            // Every step is null-safe, so if the dialog or window is missing, nothing is applied.
            val params: WindowManager.LayoutParams?  = window?.getAttributes()

            params?.gravity = Gravity.BOTTOM
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The changed params only take effect once they are written back with setAttributes.
            window?.setAttributes(params)

            window?.setWindowAnimations(R.style.bottom_unit_animation)
            // 透明背景
            window?.setBackgroundDrawableResource(R.color.transparent)
        } else {
            // For example, a 1080 px wide screen gives 950.4, which toInt truncates to 950 px.
            val width: Double = DisplayUtil.getScreenWidth() * 0.88

            this.dialog?.window?.setLayout(
                width.toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    abstract fun initView(rootView: View)

    open fun isBottom(): Boolean = false
}
