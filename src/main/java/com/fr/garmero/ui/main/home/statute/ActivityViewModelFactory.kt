/*
 * Supplies the activity's default ViewModel factory, read from the activity on each call rather
 * than kept.
 */
package com.fr.garmero.ui.main.home.statute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
