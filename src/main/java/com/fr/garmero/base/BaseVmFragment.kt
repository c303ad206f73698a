/*
 * Base fragment that gets a view model of the class the subclass names and reacts to that view
 * model's login and loading signals. onViewCreated takes the view model from a ViewModelProvider
 * scoped to this fragment, registers the observers, and then calls the three setup hooks, which
 * are empty until a subclass overrides them.
 */
package com.fr.garmero.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fr.garmero.common.FrConstants
import com.fr.garmero.ui.login.LoginActivity
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils

/**
 * The fragment counterpart of BaseVmActivity.
 */
abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var mViewModel: VM
        protected set

    /**
     * The class handed to ViewModelProvider; each fragment instance keeps one view model of this
     * class, and it survives configuration changes.
     */
    protected abstract fun viewModelClass(): Class<VM>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same order as BaseVmActivity; it runs once the view exists, so observe() can use
        // viewLifecycleOwner and mBinding.
        mViewModel = ViewModelProvider(this).get(viewModelClass())

        observe()

        initView()
        initData()
        setListener()
    }

    open fun observe() {
        mViewModel.needLogin.observe(viewLifecycleOwner) {
            // Only a true value acts: it clears the saved IS_LOGIN flag, calls closeAllActivity
            // and then starts LoginActivity.
            if (it) {
                SpUtil.setBoolean(FrConstants.IS_LOGIN, false)
                ActivityUtil.closeAllActivity()//关闭所有页面
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        mViewModel.loadingDialog.observe(viewLifecycleOwner) {
            if (it.second) YUtils.showLoading(requireActivity(), it.first) else YUtils.hideLoading()
        }
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun setListener() {

    }
}
