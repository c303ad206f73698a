/*
 * Yields the extras for creating a ViewModel: the given producer's result when a producer exists,
 * otherwise the activity's default creation extras.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }

        return activity.defaultViewModelCreationExtras
    }

}
