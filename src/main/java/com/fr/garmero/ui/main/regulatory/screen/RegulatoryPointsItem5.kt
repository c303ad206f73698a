/*
 * Supplies the lazy-list row for the keyword search condition. It renders LawKeywordLayout with
 * the shared keyword state and the current reset flag, and forwards each keyword edit to
 * mViewModel.setKeyWordStr.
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
 * description: 搜索条件主体关键词
 */
class RegulatoryPointsItem5(
    private val keyWordStrState: State<String>,
    private val isReset: Ref.ObjectRef<MutableState<Boolean>>,
    private val mViewModel: RegulatoryPointViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposing this row when the masked change flags equal 16 and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The reset flag is unwrapped from its holder on each composition, so the layout receives
        // whichever MutableState is stored there at that moment.
        LawKeywordLayout(
            keyWordStrState = keyWordStrState,
            isReset = isReset.element,
            keyWordStrStateChanged = { mViewModel.setKeyWordStr(it) },
            composer,
            0
        )
    }
}
