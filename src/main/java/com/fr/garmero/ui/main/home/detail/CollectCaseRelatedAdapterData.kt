/*
 * Fills and shows the related-case bottom dialog on each emitted list.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewContentActivity.collectCaseRelatedAdapterData() {
    mViewModel.caseRelationAdapterDataFlow.flowWithLifecycle(lifecycle).collect {
        // A non-numeric first-item type falls back to mode 0.
        isBottomRvListAboutShowType = it[0].type.toIntOrNull() ?:0
        caseRelatedDialogAdapter.setList(it)
        showCaseBottomRvListAboutLayerDialog()
    }
}
