/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore.
 */
package com.fr.garmero.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * Supplies the activity's ViewModelStore.
 */
class ActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store is read from the activity on each call rather than stored when this object is
        // built.
        return activity.viewModelStore
    }
}
