package com.fr.garmero.ui.main.home.statute

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 返回 [owner] 中 [ViewModelStoreOwner] 的 [ViewModelStore]。
 * @param owner 延迟获取的 [ViewModelStoreOwner]
 */
class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first read of owner.value runs the lazy initializer, and later calls reuse that
        // owner.
        return owner.value.viewModelStore
    }
}
