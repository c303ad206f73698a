/*
 * Wraps an owner-producing lambda in its own function type, calling the lambda again on every
 * invocation without caching.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsOwnerProducer
 */
class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
