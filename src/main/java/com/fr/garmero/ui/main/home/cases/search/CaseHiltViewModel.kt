/*
 * A Hilt view model for case search that receives the HiltRepository through constructor injection
 * and declares nothing else.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.repository.HiltRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CaseHiltViewModel @Inject constructor(private val repository: HiltRepository) : BaseHiltViewModel() {
}
