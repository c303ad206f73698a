/*
 * Returns the activity's own view model store on each call, so view models are scoped to that
 * activity.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer3(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
