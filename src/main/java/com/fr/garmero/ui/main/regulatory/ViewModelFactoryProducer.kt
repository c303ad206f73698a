/*
 * Returns a supplier that picks the owner's default ViewModel factory when the owner offers one,
 * and otherwise the fragment's.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 优先使用持有者的默认工厂，否则使用 Fragment 的默认工厂
 */
inline fun viewModelFactoryProducer(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    // Reading ownerDelegate inside the lambda keeps the lazy owner unresolved until a factory is
    // requested.
    return {
        ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
    }
}
