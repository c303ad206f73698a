/*
 * Selects the factory for creating ViewModels by preferring the owner's default factory over the
 * Fragment's own.
 */
package com.fr.garmero.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsFactoryProvider
 */
class ViewModelsFactoryProvider(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // When the owner does not implement HasDefaultViewModelProviderFactory, the cast gives
        // null and the Fragment's factory is returned.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
