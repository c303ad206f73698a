/*
 * Gives the ViewModelStore of the owner behind the Lazy delegate, so the owner is first needed
 * when a store is requested.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsStoreProvider
 */
class ViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
