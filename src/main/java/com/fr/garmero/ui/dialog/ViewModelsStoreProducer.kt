/*
 * Returns the ViewModelStore of a lazily resolved owner, reading the owner's viewModelStore each
 * time it is invoked.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 *@ClassName ViewModelsStoreProducer
 */
class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
