/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, as a function object used
 * during ViewModel creation.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class NewDetailActivitySpecialFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
