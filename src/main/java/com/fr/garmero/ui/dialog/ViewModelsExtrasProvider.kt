/*
 * Produces the CreationExtras for ViewModel creation by falling back through the same sources as
 * the producer class.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *@ClassName ViewModelsExtrasProvider
 */
class ViewModelsExtrasProvider(private val extrasProducer: (() -> CreationExtras)? = null,
                               private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // The owner is consulted only when no extrasProducer was given. An owner lacking a default
        // factory yields CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
