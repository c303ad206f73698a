/*
 * Pushes a given classification list into the view model's domain classification state unchanged.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.DomainClassificationBean

/**
 * 默认层级列表
 */
class DefaultCatalogueAction(private val viewModel: StatuteClassificationViewModel,private val list: List<DomainClassificationBean>) {
    suspend fun run() {
        viewModel._domainClassifications.value = list
    }
}
