package com.fr.garmero.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class SecondaryCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    /**
     * Uses the extras from the producer if present, otherwise the activity's defaults.
     */
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through to the activity's
        // defaults.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
