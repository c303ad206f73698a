/*
 * Returns the activity's default ViewModel factory on each call, usable wherever a factory
 * producer is expected.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryLambda(private val activity: ComponentActivity): ()-> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
