/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels kept there are scoped to that
 * activity.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class NewDetailActivitySpecialStore5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
