/*
 * Returns a supplier that resolves ViewModel creation extras only when called, reading the lazy
 * owner at that point.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用传入的 extras，其次是持有者的默认 extras，最后为空 extras
 */
inline fun creationExtrasProducer(
    noinline extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    return {
        // A supplied producer always wins, and the owner's defaults apply only when there is none.
        extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
