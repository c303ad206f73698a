/*
 * Supplies the activity's ViewModelStore, read from the activity on each call rather than kept.
 */
package com.fr.garmero.ui.main.home.statute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
