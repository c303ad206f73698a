package com.fr.garmero.ui.main.home.statute

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 调用 [ownerProducer] 获取 [ViewModelStoreOwner] 实例。
 * @param [ownerProducer] 用于获取 [ViewModelStoreOwner] 实例的函数
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls ownerProducer on every invoke; no result is cached here.
        return ownerProducer()
    }
}
