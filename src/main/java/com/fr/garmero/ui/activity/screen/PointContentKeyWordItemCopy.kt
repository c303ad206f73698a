/*
 * Wires ContentSearchLayout to PunishmentPointViewModel: the keyword text state flows down, and
 * every keyword string the layout reports is stored with setKeyWordStr.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import kotlin.jvm.internal.Ref

class PointContentKeyWordItemCopy(
    private val keyWordStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val mPunishmentPointViewModel: PunishmentPointViewModel
) {
    @Composable
    operator fun invoke() {
        ContentSearchLayout(
            keyWordStrState = keyWordStrState,
            isReset = isReset.element,
            onEditValueChange = { keyWord ->
                mPunishmentPointViewModel.setKeyWordStr(keyWord)
            },
        )
    }
}
