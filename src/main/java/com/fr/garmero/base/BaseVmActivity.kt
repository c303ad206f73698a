/*
 * Serves as the base for screens that own a view model. onCreate gets the view model from
 * ViewModelProvider using the class the subclass returns. It then registers the observers and runs
 * the initView, initData and setListener hooks in that order.
 */
package com.fr.garmero.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fr.garmero.common.FrConstants
import com.fr.garmero.ui.login.LoginActivity
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils

abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    lateinit var mViewModel: VM
        protected set

    protected abstract fun viewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before observe, which reads the lateinit mViewModel and would otherwise
        // throw.
        initViewModel()

        observe()

        initView()
        initData()
        setListener()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(viewModelClass())
    }



    /**
     * Subclasses that override this must call super, or the forced logout and the loading dialog
     * stop working.
     */
    open fun observe(){
        mViewModel.needLogin.observe(this, Observer {
            if (it) {
                SpUtil.setBoolean(FrConstants.IS_LOGIN, false)
                ActivityUtil.closeAllActivity()//关闭所有页面
                startActivity(
                    Intent(
                        this@BaseVmActivity,
                        LoginActivity::class.java
                    )
                )
            }
        })
        mViewModel.loadingDialog.observe(this) {
            // The pair's second value chooses between showing and hiding the loading dialog; its
            // first value is passed to showLoading.
            if (it.second) YUtils.showLoading(this, it.first) else YUtils.hideLoading()
        }
    }


    open fun initView(){

    }

    open fun initData(){

    }

    open fun setListener(){

    }




}
