/*
 * Wraps a case view model and a string callback into a lazy-list item body that draws
 * RegulatoryAgencies with both.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

class RegulatoryAgenciesItemContent(
    private val mCaseViewModel: CaseViewModel,
    val onRegulatoryAgenciesSetAction: (String) -> Unit
) {
    /**
     * Created once at construction, so every composition of this item gets the same view model and
     * callback.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        RegulatoryAgencies(mCaseViewModel, onRegulatoryAgenciesSetAction)
    }

}
