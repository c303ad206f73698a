/*
 * Renders the empty-result list item and hands it a reset action that asks the view model for the
 * first page of regulatory points again. The filter states and the ref holding the project id
 * state are read only when that action runs, so the request uses their values at that moment.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

import kotlin.jvm.internal.Ref

class EmptyViewItem(
    private val selectedTagState: State<String>,
    private val projectId: Ref.ObjectRef<State<String?>>,
    private val mViewModel: RegulatoryPointViewModel,
    private val keyWordStrState: State<String>,
    private val titleStrState: State<String>,
    private val pointTagStrState: State<String>,
    private val organizationStrState: State<String>
) {
    @Composable
    fun LazyItemScope.Render() {
        EmptyViewLayout(
            model = mViewModel,
            selectedTagState = selectedTagState,
            resetInitAction = {
                reloadList(
                    projectId,
                    mViewModel,
                    keyWordStrState,
                    titleStrState,
                    pointTagStrState,
                    organizationStrState
                )
            }
        )
    }

    private fun reloadList(
        projectId: Ref.ObjectRef<State<String?>>,
        mViewModel: RegulatoryPointViewModel,
        keyWordStrState: State<String>,
        titleStrState: State<String>,
        pointTagStrState: State<String>,
        organizationStrState: State<String>
    ) {
        // A null or blank project id means no request is sent.
        if (!projectId.element.value.isNullOrBlank()) {
            // Either "51" or "216" sends both ids together; any other value is split on commas, so
            // "3,7" becomes ["3", "7"].
            val projectIdList =
                if (projectId.element.value == "51" || projectId.element.value == "216") {
                    listOf("51", "216")
                } else {
                    projectId.element.value?.split(",")
                } ?: emptyList()
            // Content is always empty and paging restarts at 1; unlike the search in
            // SearchDesItem, no group id or status is set, and the organization comes straight
            // from organizationStrState.
            mViewModel.getRegulatoryPointList(
                RegulatoryPointRequestBean(
                    tagProjectIds = projectIdList,
                    keyword = keyWordStrState.value,
                    content = "",
                    title = titleStrState.value,
                    tagName = pointTagStrState.value,
                    organizationName = organizationStrState.value,
                    pageIndex = 1
                )
            )
        }
    }
}
