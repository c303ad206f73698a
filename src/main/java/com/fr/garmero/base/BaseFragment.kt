/*
 * Base class for ViewBinding fragments. The binding is built in onCreateView, init runs once the
 * view exists, and the binding is cleared in onDestroyView. That way a fragment kept on the back
 * stack does not hold its old views.
 */
package com.fr.garmero.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB: ViewBinding>: Fragment() {
    protected open var binding: VB? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView clears binding.
     */
    open val mBinding: VB get() = binding!!

    abstract fun getViewBinding():VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is recreated, such as on return from the back stack, so init
        // must allow repeated calls.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    open fun init (){

    }
}
