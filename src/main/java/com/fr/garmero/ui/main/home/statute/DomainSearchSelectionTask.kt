/*
 * Finds the domain classification whose reports contain the selected id, saves that domain's name
 * and the id to shared preferences, and then asks the view model to load its default catalogue.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.DomainClassificationBean
import com.yechaoa.yutilskt.SpUtil

internal class DomainSearchSelectionTask(
    private val domainClassificationBeans: List<DomainClassificationBean>?,
    private val selectedId: String,
    private val viewModel: StatuteClassificationViewModel
) {
    suspend fun run() {
        // A null or empty list does nothing.
        if (domainClassificationBeans?.isNotEmpty() == true) {
            domainClassificationBeans.forEach { domainClassificationBean ->
                // Only a report id that matches exactly once counts as selected
                if (domainClassificationBean.reports.count { it.id == selectedId } == 1) {
                    SpUtil.setString(
                        "REGULATION_CLASSIFICATION_SELECTED_1",
                        domainClassificationBean.name
                    )
                    SpUtil.setString(
                        "REGULATION_CLASSIFICATION_SELECTED_2",
                        selectedId
                    )
                    // Every matching domain does its own writes and reload, so the last match's
                    // name is the one that stays stored.
                    viewModel.getDefaultCatalogue()
                }
            }
        }
    }
}
