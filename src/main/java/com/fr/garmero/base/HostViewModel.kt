package com.fr.garmero.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The view model of class [VM] that the screen showing this dialog holds, the one its caller hands
 * in. A dialog the system restores is handed none, so it takes this one.
 */
inline fun <reified VM : BaseViewModel> Fragment.hostViewModel(): VM =
    ViewModelProvider(parentFragment ?: requireActivity())[VM::class.java]
