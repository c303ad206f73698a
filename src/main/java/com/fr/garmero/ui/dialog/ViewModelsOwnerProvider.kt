/*
 * Forwards each call to the supplied owner lambda, so any caching depends entirely on that lambda.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsOwnerProvider
 */
class ViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
