/*
 * Records a clicked item's id as the current selection, then passes the same id to an optional
 * callback.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.runtime.MutableState
import com.fr.garmero.data.bean.CurCatalogueRespBean

class StatuteClassificationSelectAction(
    private val curSelectedId: MutableState<String>,
    private val item: CurCatalogueRespBean.ReportDetail,
    private val setOnItemSelectedAction: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The selection is updated even when no callback is set.
        curSelectedId.value = item.id
        setOnItemSelectedAction?.invoke(item.id)
    }
}
