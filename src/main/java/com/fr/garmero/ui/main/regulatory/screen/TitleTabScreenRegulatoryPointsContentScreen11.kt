/*
 * Draws a white row with two centred buttons that both reload the regulatory point list from page
 * 1. The first button clears every filter held in the two view models and the selection flags on
 * the organization lists, then requests the list with empty text filters. The second collapses the
 * search panel, scrolls the list through the given coroutine scope and requests the list using the
 * current keyword, title, tag and unit values. Both send a request only when projectId is not null
 * or blank.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the screen state and view models that both buttons read and write, so one instance must be
 * built with the same states the rest of the screen observes.
 */
internal class TitleTabScreenRegulatoryPointsContentScreen11(
    private val isExpandSearchCondition: MutableState<Boolean>,
    private var isReset: MutableState<Boolean>,
    private val mViewModel: RegulatoryPointViewModel,
    private val mUnitSearchViewModel: UnitSearchViewModel,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val commonOrgListState: State<List<Organization>?>,
    private val options: State<List<Organization>?>,
    private var projectId: State<String?>,
    private var pointTabDataBeanState: State<RegulatoryPointTabDataBean?>,
    private val selectedTagStrState: State<String>,
    private val scope: CoroutineScope,
    private val keyWordStrState: State<String>,
    private val titleStrState: State<String>,
    private val pointTagStrState: State<String>,
    private val lazyListState: LazyListState,
) {
    /**
     * Takes itemScope so it can be called as an item of a lazy list, but the body never uses it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 10.dp, bottom = 20.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Keeps the search panel expanded, sets isReset, and wipes the filters before the
            // request is built, so the request matches the cleared state.
            TextButton(
                onClick = {
                    // Clear all search conditions, then reload the list for the current group
                    isExpandSearchCondition.value = true
                    isReset.value = true
                    mViewModel.setKeyWordStr("")
                    mViewModel.setTitleStr("")
                    mViewModel.setPointTagStr("")
                    mViewModel.setOrganizationStr("")
                    mUnitSearchViewModel.setUnit("")
                    mUnitSearchViewModel.searchOrganization("")
                    selectedOptions.clear()
                    commonOrgListState.value?.forEach { it.isSelected = false }
                    options.value?.forEach {
                        // Organization carries selection as a mutable flag, so each item in both
                        // lists is unselected in place alongside clearing selectedOptions.
                        it.isSelected = false
                    }
                    mUnitSearchViewModel.addUnit.value = arrayListOf()
                    mUnitSearchViewModel.incrementCounter()
                    if(!projectId.value.isNullOrBlank()){
                        // The first entry of groupsTab is skipped before matching by groupName, so
                        // it is never chosen; when no later group matches, or the tab data is
                        // null, tagGroupId is sent as null.
                        val data = pointTabDataBeanState.value?.groupsTab?.drop(1)?.firstOrNull { it.groupName ==  selectedTagStrState.value}
                        mViewModel.getRegulatoryPointList(
                            RegulatoryPointRequestBean(
                                // Projects 51 and 216 are always queried together
                                tagProjectIds = if (projectId.value == "51" || projectId.value == "216") {
                                    listOf("51", "216")
                                } else {
                                    // Any other id string is split on commas, so "3,7" becomes
                                    // ["3", "7"] and a single id becomes a one-element list.
                                    projectId.value?.split(",")
                                } ?: emptyList(),
                                tagGroupId = data?.groupId,
                                keyword = "",
                                content = "",
                                title = "",
                                tagName = "",
                                organizationName = "",
                                pageIndex = 1
                            )
                        )
                    }
                },
                modifier = Modifier
                    .height(36.dp)
                    .wrapContentWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.textButtonColors(Color.White, Color.White),
                border = BorderStroke(1.dp, Color(0x26000000)),
                contentPadding = PaddingValues(23.dp, 0.dp, 23.dp, 0.dp),
            ) {
                TitleTabScreenLambdas.lambda5(this)
            }
            // Sets isExpandSearchCondition to false, then starts the list scroll in scope; the
            // scroll runs asynchronously, so the request below is issued without waiting for it.
            TextButton(
                onClick = {
                    isExpandSearchCondition.value = false

                    scope.launch {
                        scrollList(lazyListState)
                    }

                    if(!projectId.value.isNullOrBlank()){

                        // Uses the same group lookup as the reset button, including skipping the
                        // first group tab.
                        val data = pointTabDataBeanState.value?.groupsTab?.drop(1)?.firstOrNull { it.groupName ==  selectedTagStrState.value}
                        // Unlike the reset button, this request carries the keyword, title and tag
                        // from the current state values, while content is always sent empty.
                        mViewModel.getRegulatoryPointList(
                            RegulatoryPointRequestBean(
                                tagProjectIds = if (projectId.value == "51" || projectId.value == "216") {
                                    listOf("51", "216")
                                } else {
                                    projectId.value?.split(",")
                                } ?: emptyList(),
                                tagGroupId = data?.groupId,
                                keyword = keyWordStrState.value,
                                content = "",
                                title = titleStrState.value,
                                tagName = pointTagStrState.value,
                                organizationName = if (mUnitSearchViewModel.addUnit.value!=null&&mUnitSearchViewModel.addUnit.value!!.isNotEmpty()){
                                    // Units added to addUnit take priority and are joined with
                                    // slashes, so units named A and B give "A/B"; with no added
                                    // units the free text in unitText is sent, or an empty string
                                    // when that is null.
                                    mUnitSearchViewModel.addUnit.value!!.joinToString("/") { it.name }
                                } else mUnitSearchViewModel.unitText.value ?:"",
                                pageIndex = 1
                            )
                        )
                    }
                },
                modifier = Modifier
                    .padding(start = 20.dp)
                    .height(36.dp)
                    .wrapContentWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.textButtonColors(Color(0xFF1F66FF), Color(0xFF1F66FF)),
                contentPadding = PaddingValues(23.dp, 0.dp, 23.dp, 0.dp),
            ) {
                TitleTabScreenLambdas.lambda6(this)
            }
        }
    }
}
