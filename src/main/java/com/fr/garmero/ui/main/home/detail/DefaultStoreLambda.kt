/*
 * Returns the activity's ViewModelStore on each call, usable wherever a store producer is
 * expected.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultStoreLambda(private val activity: ComponentActivity): ()-> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
