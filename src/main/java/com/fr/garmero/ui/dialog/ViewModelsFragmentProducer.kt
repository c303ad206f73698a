/*
 * Wraps a Fragment as a no-argument function that returns that same Fragment instance on every
 * call.
 */
package com.fr.garmero.ui.dialog

import androidx.fragment.app.Fragment

/**
 *@ClassName ViewModelsFragmentProducer
 */
class ViewModelsFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
