/*
 * Renders the search summary item with the total hit count, and runs a filtered first-page search
 * when its layout calls doSearchAction. onSearch reads every filter state, the selected tag group
 * and the organization text from UnitSearchViewModel at call time. It sends nothing when the
 * project id is null or blank.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

import kotlin.jvm.internal.Ref

class SearchDesItem(
    private val items: LazyPagingItems<RegulatoryPointRespBean.Row>,
    private val projectId: Ref.ObjectRef<State<String?>>,
    private val pointTabDataBeanState: Ref.ObjectRef<State<RegulatoryPointTabDataBean?>>,
    private val mViewModel: RegulatoryPointViewModel,
    private val keyWordStrState: State<String>,
    private val titleStrState: State<String>,
    private val pointTagStrState: State<String>,
    private val mUnitSearchViewModel: UnitSearchViewModel,
    private val selectedTagStrState: State<String>
) {
    @Composable
    fun LazyItemScope.Render() {
        // 从第一项的 total 属性获取总记录数
        val totalCount = if (items.itemCount > 0) {
            // The count comes from the first loaded row; a null row or a null total both give "0".
            items[0]?.total?.toString() ?: "0"
        } else {
            "0"
        }

        SearchDesLayout(totalCount, doSearchAction = { isEffective ->
            onSearch(
                projectId,
                pointTabDataBeanState,
                mViewModel,
                keyWordStrState,
                titleStrState,
                pointTagStrState,
                mUnitSearchViewModel,
                selectedTagStrState,
                isEffective
            )
        })
    }

    private fun onSearch(
        projectId: Ref.ObjectRef<State<String?>>,
        pointTabDataBeanState: Ref.ObjectRef<State<RegulatoryPointTabDataBean?>>,
        mViewModel: RegulatoryPointViewModel,
        keyWordStrState: State<String>,
        titleStrState: State<String>,
        pointTagStrState: State<String>,
        mUnitSearchViewModel: UnitSearchViewModel,
        selectedTagStrState: State<String>,
        isEffective: Boolean
    ) {
        if (!projectId.element.value.isNullOrBlank()) {
            // The first group tab is dropped before matching. With tabs [T0, A, B], selecting "A"
            // gives A's groupId, while selecting "T0" gives null unless a later tab shares that
            // name.
            val groupsTabData = pointTabDataBeanState.element.value?.groupsTab?.drop(1)
            // find takes the first tab whose name matches; no match leaves groupId null.
            val groupId = groupsTabData?.find { it.groupName == selectedTagStrState.value }?.groupId
            val projectIdList =
                if (projectId.element.value == "51" || projectId.element.value == "216") {
                    listOf("51", "216")
                } else {
                    projectId.element.value?.split(",")
                } ?: emptyList()
            // Either "51" or "216" sends both ids together. status is "Effective" only when the
            // layout passes true, otherwise null. Content is always empty and paging restarts at
            // 1.
            mViewModel.getRegulatoryPointList(
                regulatoryPointRequest = RegulatoryPointRequestBean(
                    tagProjectIds = projectIdList,
                    tagGroupId = groupId,
                    keyword = keyWordStrState.value,
                    content = "",
                    title = titleStrState.value,
                    tagName = pointTagStrState.value,
                    organizationName = if (mUnitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                        // With no added units, the typed unit text is used, or "" when it is null.
                        mUnitSearchViewModel.unitText.value ?: ""
                    } else {
                        // Added units are joined by name with "/", so units X and Y give "X/Y".
                        // The !! relies on the isNullOrEmpty check above.
                        mUnitSearchViewModel.addUnit.value!!.joinToString("/") { it.name }
                    },
                    status = if (isEffective) "Effective" else null,
                    pageIndex = 1
                )
            )
        }
    }
}
