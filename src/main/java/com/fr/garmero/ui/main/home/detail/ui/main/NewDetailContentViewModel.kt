/*
 * Declares no state or behaviour of its own beyond BaseViewModel.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import com.fr.garmero.base.BaseViewModel

class NewDetailContentViewModel : BaseViewModel() {

}
