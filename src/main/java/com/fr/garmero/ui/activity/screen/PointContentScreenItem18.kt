/*
 * Supplies the action for the empty-result view: it clears the tag selection and reloads the
 * regulatory point list from page 1 using the current filters. It builds the same kind of
 * RegulatoryPointRequestBean as the filter switches, but always with tagGroupId null. Its
 * first-punish and effective flags are read from their State objects rather than from callback
 * arguments.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.regulatory.screen.EmptyViewLayout

@Composable
fun LazyItemScope.PointContentScreenItem18(
    selectedTagState: State<String>,
    model: PunishmentPointViewModel,
    selectedRootTagState: State<Int>, //1首违首罚 2高频监管点 3全部监管点
    isFirstPunishAndHighFrequencyState: State<Boolean>,
    keyWordStrState: State<String>,
    titleStrState: State<String>,
    pointTagStrState: State<String>,
    caseViewModel: CaseViewModel,
    isEffectiveState: State<Boolean>
) {

    EmptyViewLayout(
        selectedTagState = selectedTagState
    ) {
        // Without a selected project id the action does nothing, so neither the tag reset nor the
        // request happens.
        if (model.selectedProjectIdLiveData.value.isNullOrBlank()) return@EmptyViewLayout
        // Resets to the "全部要点" tag and to -1 (no tag group), which matches tagGroupId = null in the
        // request below.
        model.setSelectedTag("全部要点")
        model.setSelectedTagGroupIdTagState(-1)


        // Both flags start from the one combined switch state. Root tag 1 then forces firstPunish
        // true and root tag 2 forces highFrequency true.
        var tempIsFirstPunish = isFirstPunishAndHighFrequencyState.value
        var tempIsHighFrequency = isFirstPunishAndHighFrequencyState.value
        if (selectedRootTagState.value == 1) {
            tempIsFirstPunish = true
        } else if (selectedRootTagState.value == 2) {
            tempIsHighFrequency = true
        }
        model.apply {
            // "全部" becomes an empty id, which is sent as a null companyTypeNames.
            var tempDepartmentId =
                when (selectedOrgTypeBeanState.value.key) {
                    "全部" -> ""
                    else -> selectedOrgTypeBeanState.value.key
                }
            var tempRegulationTypeIdList: List<String> = emptyList()
            selectedProjectIdLiveData.value.apply {
                // projects 51 and 216 are always queried together
                if (this == "51" || this == "216") {
                    tempRegulationTypeIdList = listOf(
                        "51",
                        "216"
                    )
                } else {
                    // Except for "51" or "216", which send both ids, the selection is split on
                    // commas, so "7,9" becomes ["7","9"].
                    tempRegulationTypeIdList =
                        selectedProjectIdLiveData.value?.split(",") ?: emptyList()
                }
            }

            // status follows isEffectiveState: true sends null and false sends "Effective". sort
            // is 2 only for root tag 2 and 3 otherwise.
            getRegulatoryPointList(
                RegulatoryPointRequestBean(
                    tagProjectIds = tempRegulationTypeIdList,
                    tagGroupId = null,
                    keyword = keyWordStrState.value,
                    content = "",
                    title = titleStrState.value,
                    tagName = pointTagStrState.value,
                    casusPublishOrganization = caseViewModel.caseOrganizationText.value ?: "",
                    companyTypeNames = if (tempDepartmentId.isNotEmpty()) listOf(tempDepartmentId) else null,
                    status = when(isEffectiveState.value){
                        true -> null
                        else -> "Effective"
                    },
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
}
