/*
 * Declares no state or methods of its own; it just extends BaseViewModel.
 */
package com.fr.garmero.ui.main.home.cases.viewmodel

import com.fr.garmero.base.BaseViewModel

class PenaltyAnalysisDetailViewModel : BaseViewModel() {

}
