/*
 * Hosts the organization dropdown and supplies its trailing callback, which collapses the search
 * panel and requests page one of regulatory points. The callback reads every filter state at the
 * moment it runs, so the request reflects the current values.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

@Composable
internal fun RegulatoryPointsDropdownContent(
    organizationStrState: State<String>,
    lazyListState: LazyListState,
    commonOrgListState: State<List<Organization>?>,
    options: State<List<Organization>?>,
    viewModel: RegulatoryPointViewModel,
    unitSearchViewModel: UnitSearchViewModel,
    showOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    selectedOrgListState: State<List<Organization>?>,
    selectedOptions: SnapshotStateList<Organization>,
    isExpandSearchCondition: MutableState<Boolean>,
    projectId: State<String?>,
    pointTabDataBeanState: State<RegulatoryPointTabDataBean?>,
    keyWordStrState: State<String?>,
    titleStrState: State<String?>,
    pointTagStrState: State<String?>,
    selectedTagStrState: State<String?>,
) {
    // Passes the first nine arguments through unchanged; the trailing lambda carries the reload
    // logic.
    ExposedDropdownMenuBoxRoot(
        organizationStrState,
        lazyListState,
        commonOrgListState,
        options,
        viewModel,
        unitSearchViewModel,
        showOrganizationDialogAction,
        selectedOrgListState,
        selectedOptions,
    ) { isExpandSearchCondition.value = false
        // Without a project id no request is sent, though the panel still collapses.
        if (!projectId.value.isNullOrBlank()){
            // Skips the first group tab and takes the first remaining group whose name equals the
            // selected tag. A missing or unmatched group leaves tagGroupId null.
            val groupBeanList = pointTabDataBeanState.value?.groupsTab?.drop(1)?.firstOrNull { it.groupName == selectedTagStrState.value }
            // Any other project id is split on commas, so "3,7" becomes ["3","7"]; the request
            // always asks for page 1.
            viewModel.getRegulatoryPointList(
                regulatoryPointRequest = RegulatoryPointRequestBean(
                    // 51 与 216 两个项目合并查询
                    tagProjectIds = if (projectId.value == "51" || projectId.value == "216") listOf("51", "216") else projectId.value?.split(",") ?: emptyList(),
                    tagGroupId = groupBeanList?.groupId,
                    keyword = keyWordStrState.value.orEmpty(),
                    content = "",
                    title = titleStrState.value.orEmpty(),
                    tagName = pointTagStrState.value.orEmpty(),
                    organizationName = if (!unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                        // Selected units take precedence over typed text, and their names are
                        // joined with slashes, so units A and B give "A/B".
                        unitSearchViewModel.addUnit.value!!.joinToString("/") { it.name }
                    } else {
                       // Falls back to the typed unit text, or an empty string if there is none.
                       unitSearchViewModel.unitText.value.orEmpty()
                    },
                    pageIndex = 1
                )
            )
        }
    }
}
