/*
 * Sets each emitted tag-group network result on the view model's caseTagGroup, so the latest
 * emission replaces the earlier one.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.util.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal  class SearchCaseTagGroupCollector(private val viewModel: CaseViewModel) :
    FlowCollector<NetWorkResult<List<CaseExhibitionGroupTagDetail>>> {

    override suspend fun emit(value: NetWorkResult<List<CaseExhibitionGroupTagDetail>>) {
        viewModel.caseTagGroup.value = value
    }
}
