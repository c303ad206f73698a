/*
 * Builds the filter-switch row of the regulatory point list. Whenever a switch changes, it turns
 * the current filters into a RegulatoryPointRequestBean and asks PunishmentPointViewModel to
 * reload from page 1. The request combines three sources: the State parameters, the view model's
 * selected org type and project id, and CaseViewModel's organization text. Every value is read at
 * the moment a switch fires.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

@Composable
fun LazyItemScope.PointContentScreenItem13(
    model: PunishmentPointViewModel,
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    isEffectiveState: State<Boolean>,
    selectedRootTagState: State<Int>, //1首违首罚 2高频监管点 3全部监管点
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    caseViewModel: CaseViewModel,
    selectedTagGroupIdTagState: State<Int>
) {

    // Both switch callbacks end here. isFirstPunish seeds both the first-punish and the
    // high-frequency flags, and the root tag can then force one of them on: root tag 1 sets
    // firstPunish true, 2 sets highFrequency true, and 3 leaves both as the switch gave them.
    fun applyFilter(
        isFirstPunish: Boolean,
        isEffective: Boolean
    ) {
        var tempIsFirstPunish = isFirstPunish
        var tempIsHighFrequency = isFirstPunish
        if (selectedRootTagState.value == 1) {
            tempIsFirstPunish = true
        } else if (selectedRootTagState.value == 2) {
            tempIsHighFrequency = true
        }
        model.apply {
            // "全部" maps to an empty id, which is then sent as a null companyTypeNames.
            var tempDepartmentId =
                when (selectedOrgTypeBeanState.value.key) {
                    "全部" -> ""
                    else -> selectedOrgTypeBeanState.value.key
                }
            var tempRegulationTypeIdList: List<String> = emptyList()

            var tempTagId: Int? = null
            selectedProjectIdLiveData.value.apply {
                // projects 51 and 216 are always queried together
                if (this == "51" || this == "216") {
                    // A selection of "51" or "216" sends both ids. Any other value is split on
                    // commas, so "12,34" gives ["12","34"], and a null selection gives an empty
                    // list.
                    tempRegulationTypeIdList = listOf(
                        "51",
                        "216"
                    )
                } else {
                    tempRegulationTypeIdList = selectedProjectIdLiveData.value?.split(",") ?: emptyList()
                }
            }

            // -1 means no tag group, so tagGroupId stays null.
            if (selectedTagGroupIdTagState.value != -1) {

                tempTagId = selectedTagGroupIdTagState.value
            }

            // pageIndex is fixed at 1, so each filter change restarts paging. status is
            // "Effective" only when isEffective is false and null otherwise. sort is 2 for root
            // tag 2 and 3 for any other root tag.
            getRegulatoryPointList(

                RegulatoryPointRequestBean(
                    tagProjectIds = tempRegulationTypeIdList,
                    tagGroupId = tempTagId,
                    keyword = keyWordStrState.value,
                    content = "",
                    title = titleStrState.value,
                    tagName = pointTagStrState.value,
                    casusPublishOrganization = caseViewModel.caseOrganizationText.value ?: "",
                    companyTypeNames = if (tempDepartmentId.isNotEmpty()) listOf(tempDepartmentId) else null,
                    status = if (isEffective == false) "Effective" else null,
                    firstPunish = tempIsFirstPunish,
                    highFrequency = tempIsHighFrequency,
                    pageIndex = 1,
                    sort = when (selectedRootTagState.value == 2) {
                        true -> {
                            // 高频监管点
                            2
                        }

                        else -> 3

                    },
                )
            )
        }
    }


    // The trailing callback ignores its first argument and reuses the stored
    // isFirstPunishAndHighFrequencyState value, so in that path only the effective flag comes from
    // the switch.
    SwitchDesLayout(
        model,
        isFirstPunishAndHighFrequencyState,
        isEffectiveState,
        { isFirstPunish, isEffective ->
            applyFilter(
                isFirstPunish,
                isEffective
            )
        }
    ) { _, isEffective ->
        applyFilter(isFirstPunishAndHighFrequencyState.value, isEffective)
    }
}
