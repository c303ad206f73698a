/*
 * Returns the activity's default view model factory on each call, as a function that takes no
 * arguments.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer6(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
