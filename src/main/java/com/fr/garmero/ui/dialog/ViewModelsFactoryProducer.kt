/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup: the owner's default factory if it
 * offers one, else the given Fragment's.
 */
package com.fr.garmero.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsFactoryProducer
 */
class ViewModelsFactoryProducer(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here means the owner must be reachable whenever a factory is
        // requested.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
