/*
 * Shows the point-tag editor through ImportantPoint, feeding it the tag text state and reset
 * flags, and stores every edited tag string in PunishmentPointViewModel via setPointTagStr.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import kotlin.jvm.internal.Ref

class PointContentImportantPointItemCopy(
    private val pointTagStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val isResetPointTag: MutableState<Boolean>,
    private val mPunishmentPointViewModel: PunishmentPointViewModel
) {
    @Composable
    operator fun invoke() {
        ImportantPoint(
            pointTagStrState = pointTagStrState,
            isReset = isReset.element,
            isResetPointTag = isResetPointTag,
            onEditValueChange = { pointTag ->
                // 设置要点标签
                mPunishmentPointViewModel.setPointTagStr(pointTag)
            },
        )
    }

}
