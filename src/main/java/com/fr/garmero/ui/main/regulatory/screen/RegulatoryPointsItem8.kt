/*
 * Supplies the lazy-list row for the knowledge-point tag condition. PointTagLayout receives the
 * tag state, the general reset flag and a separate tag-only reset flag, and tag edits are sent to
 * mViewModel.setPointTagStr.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import kotlin.jvm.internal.Ref

/***
 *
 * description: 搜索条件主体知识点标签
 */
class RegulatoryPointsItem8(
    private val pointTagStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val isResetPointTag: MutableState<Boolean>,
    private val mViewModel: RegulatoryPointViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposition of the row is skipped when the masked change flags equal 16 and the
        // composer permits it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // isReset is read through its holder at each composition. isResetPointTag is held
        // directly, so the layout always gets the same MutableState that was given at
        // construction.
        PointTagLayout(
            pointTagStrState = pointTagStrState,
            isReset = isReset.element,
            isResetPointTag = isResetPointTag,
            pointTagStrStateChanged = { mViewModel.setPointTagStr(it) },
            composer,
            0
        )
    }
}
