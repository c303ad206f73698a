/*
 * Supplies the CreationExtras used when a ViewModel is built, trying several sources in a fixed
 * order.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *@ClassName ViewModelsExtrasProducer
 */
class ViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras)? = null,
                               private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // A supplied producer wins, and then the lazy owner is never resolved. Otherwise the
        // owner's default extras are used, or Empty if the owner has no default factory.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
