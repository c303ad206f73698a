/*
 * Handles each related-case list emission by storing the first item's type as a display mode,
 * loading the whole list into the dialog adapter, and then showing the dialog.
 */
package com.fr.garmero.ui.main.home.detail

import kotlinx.coroutines.flow.FlowCollector

import com.fr.garmero.data.bean.CaseRelatedAdapterBean

class CaseRelatedAdapterEmitter(private val activity: NewDetailActivity) : FlowCollector<List<CaseRelatedAdapterBean>> {

    override suspend fun emit(value: List<CaseRelatedAdapterBean>) {
        // Only the first element is read. A type of "2" gives 2, and an empty or non-numeric type
        // falls back to 0.
        activity.isBottomRvListAboutShowType = value[0].type.toIntOrNull() ?: 0
        activity.caseRelatedDialogAdapter.setList(value)
        activity.showCaseBottomRvListAboutLayerDialog()
    }
}
