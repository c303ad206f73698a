/*
 * Composes the regulatory agencies section by passing the case view model and the caller's string
 * callback straight to RegulatoryAgencies, unchanged.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.runtime.Composable
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

class PointContentRegulatoryAgenciesItem(
    private val mCaseViewModel: CaseViewModel,
    private val onRegulatoryAgenciesSetAction: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        RegulatoryAgencies(mCaseViewModel, onRegulatoryAgenciesSetAction)
    }
}
