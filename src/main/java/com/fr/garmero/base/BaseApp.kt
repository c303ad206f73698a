/*
 * Application base class that is its own ViewModelStoreOwner, so ViewModels from
 * getAppViewModelProvider live as long as the process. onCreate publishes appContext, creates the
 * shared BaseViewModel and then initializes MMKV and XLog.
 */
package com.fr.garmero.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.fr.garmero.util.XLogUtil
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

open class BaseApp: Application(), ViewModelStoreOwner {
    private var mFactory: ViewModelProvider.Factory? = null
    override val viewModelStore: ViewModelStore = ViewModelStore()

    companion object {
        // The notNull delegate throws IllegalStateException if this is read before onCreate
        // assigns it.
        var appContext: Context by Delegates.notNull()
        lateinit var baseViewModel: BaseViewModel
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // This runs before MMKV.initialize, so BaseViewModel's construction happens before MMKV is
        // ready.
        baseViewModel = this.getAppViewModelProvider()[BaseViewModel::class.java]

        MMKV.initialize(this)
        initXLog()
    }

    private fun initXLog() {
        XLogUtil.init()
    }

    /**
     * 返回一个以 Application 为 [ViewModelStoreOwner] 的 [ViewModelProvider]
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, this.getAppViewModelFactory())
    }

    /**
     * 首次调用时创建 [ViewModelProvider.AndroidViewModelFactory] 并缓存
     */
    private fun getAppViewModelFactory(): ViewModelProvider.Factory {
        // The factory is created lazily on the first request, and later providers reuse the cached
        // one.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }

        return mFactory!!
    }
}
