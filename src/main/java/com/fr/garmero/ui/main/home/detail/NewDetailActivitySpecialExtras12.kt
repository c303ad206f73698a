/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when one is set,
 * otherwise the activity's default extras.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class NewDetailActivitySpecialExtras12(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
