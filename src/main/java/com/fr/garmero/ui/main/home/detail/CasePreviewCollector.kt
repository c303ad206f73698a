/*
 * Stores each emitted case summary string on the activity, replacing the previous one.
 */
package com.fr.garmero.ui.main.home.detail

import kotlinx.coroutines.flow.FlowCollector

class CasePreviewCollector(val activity: NewContentActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // 案件综述
        activity.casePreviewContent = value
    }
}
