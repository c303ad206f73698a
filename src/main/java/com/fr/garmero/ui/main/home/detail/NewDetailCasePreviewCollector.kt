/*
 * Stores each emitted case preview text on the detail activity and shows the review section only
 * for non-empty text. It then refreshes the bottom menu.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class NewDetailCasePreviewCollector(private val activity: NewDetailActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.casePreviewContent = value
        activity.mBinding.clLawCaseReview.visibility =
            if (value.isNotEmpty()) View.VISIBLE else View.GONE
        activity.setClCaseBottomMenuShow()
    }
}
