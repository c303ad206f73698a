/*
 * Composes the title search field: TitleSearchLayout gets the title text state and current reset
 * flag, and each edited title is saved through PunishmentPointViewModel.setTitleStr.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import kotlin.jvm.internal.Ref

class PointContentTitleSearchItem(
    private val titleStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val mPunishmentPointViewModel: PunishmentPointViewModel
) {
    @Composable
    operator fun invoke() {
        TitleSearchLayout(
            titleStrState = titleStrState,
            isReset = isReset.element,
            onEditValueChange = { title ->
                mPunishmentPointViewModel.setTitleStr(title)
            }
        )
    }

}
