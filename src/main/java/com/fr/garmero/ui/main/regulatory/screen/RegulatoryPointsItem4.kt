/*
 * Supplies the content of one lazy-list row that shows the issuing-organization search condition
 * and can start a search. invoke renders ExposedDropdownMenuBoxRoot with the organization states
 * and view models given at construction. When that component fires onChangedSearch, the callback
 * collapses the condition panel, reads the current keyword, title, point tag, selected tag,
 * project id and unit choices, and sends a first-page RegulatoryPointRequestBean to
 * mViewModel.getRegulatoryPointList. The Ref.ObjectRef fields are read through element, so each
 * use picks up the State the holder points at right then.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlin.jvm.internal.Ref

/***
 *
 * description: 搜索条件主体颁发单位
 */
class RegulatoryPointsItem4(
    private val organizationStrState: State<String>,
    private val lazyListState: LazyListState,
    private val commonOrgListState: State<List<Organization>>,
    private val options: State<List<Organization>>,
    private val mViewModel: RegulatoryPointViewModel,
    private val mUnitSearchViewModel: UnitSearchViewModel,
    private val mShowMoreOrganizationDialogAction: (
        SnapshotStateList<Organization>,
        String
    ) -> Unit,
    private val selectedOrgListState: Ref.ObjectRef<State<List<Organization>>>,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val isExpandSearchCondition: MutableState<Boolean>,
    private val projectId: Ref.ObjectRef<State<String?>>,
    private val pointTabDataBeanState: Ref.ObjectRef<State<RegulatoryPointTabDataBean?>>,
    private val keyWordStrState: State<String>,
    private val titleStrState: State<String>,
    private val pointTagStrState: State<String>,
    private val selectedTagStrState: State<String>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Runs as the row's composable body; the item scope goes unused.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // If the masked change flags equal 16 and the composer allows skipping, nothing is
        // recomposed and the row jumps to the end of its group.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The search callback always collapses the condition panel first. It then stops without
        // sending a request if the project id is null or blank. Project id "51" or "216" each
        // expand to both ids; any other value is split on commas, so "3,7" becomes ["3","7"].
        ExposedDropdownMenuBoxRoot(
            organizationStr = organizationStrState,
            liveCourseState = lazyListState,
            commonOrgListState = commonOrgListState,
            options = options,
            mViewModel,
            mUnitSearchViewModel = mUnitSearchViewModel,
            mShowMoreOrganizationDialogAction = mShowMoreOrganizationDialogAction,
            selectedOrgListState = selectedOrgListState.element,
            selectedOptions = selectedOptions,
            onChangedSearch = {
                isExpandSearchCondition.value = false
                if (projectId.element.value.isNullOrBlank()) return@ExposedDropdownMenuBoxRoot
                val treeNodeDataList =
                    pointTabDataBeanState.element.value?.groupsTab?.drop(1)
                val searchSubId: Int? = treeNodeDataList?.find {
                    // The first tab is dropped before matching. The first remaining group whose
                    // name equals the selected tag supplies tagGroupId; no match or missing tab
                    // data leaves it null.
                    it.groupName == selectedTagStrState.value
                }?.groupId

                val superClass = if (projectId.element.value == "51" || projectId.element.value == "216")
                    listOf("51", "216")
                else
                    projectId.element.value?.split(",") ?: emptyList()

                val requestBean = RegulatoryPointRequestBean(
                    tagProjectIds = superClass,
                    tagGroupId = searchSubId,
                    keyword = keyWordStrState.value,
                    content = "",
                    title = titleStrState.value,
                    tagName = pointTagStrState.value,
                    organizationName = if (mUnitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                        // The typed unit text is sent only when no units have been added.
                        mUnitSearchViewModel.unitText.value
                    } else {
                        // Added unit names are joined with "/", so units A and B give "A/B"; a
                        // null result becomes an empty organization name.
                        mUnitSearchViewModel.addUnit.value?.joinToString("/") { it.name }
                    } ?: "",
                    pageIndex = 1
                )
                mViewModel.getRegulatoryPointList(requestBean)
            },
            composer,
            100958208,
            0
        )
    }
}
