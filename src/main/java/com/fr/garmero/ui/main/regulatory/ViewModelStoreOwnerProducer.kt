package com.fr.garmero.ui.main.regulatory

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 延迟获取 ViewModelStoreOwner
 */
fun viewModelStoreOwnerProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner =
    {
        ownerProducer()
    }
