/*
 * Holds a view model and a callback, and exposes them as a lazy-list item body that draws
 * OriginalTypeLayout.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel

class OriginalTypeItemContent(
    private val mPunishmentPointViewModel: PunishmentPointViewModel,
    val onOrganizationTypeSetAction: () -> Unit
) {
    /**
     * Both values reach the layout unchanged; only the callback is public.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        OriginalTypeLayout(mPunishmentPointViewModel, onOrganizationTypeSetAction)
    }

}
