/*
 * View model for the notes screen, adding nothing to BaseViewModel.
 */
package com.fr.garmero.ui.main.my.note

import com.fr.garmero.base.BaseViewModel

class MyNotesViewModel : BaseViewModel()
