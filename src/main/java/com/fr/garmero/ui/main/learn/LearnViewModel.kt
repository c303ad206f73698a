/*
 * Holds a fixed label in private mutable LiveData and exposes it read-only, so only this class can
 * change it.
 */
package com.fr.garmero.ui.main.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel

class LearnViewModel : BaseViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
