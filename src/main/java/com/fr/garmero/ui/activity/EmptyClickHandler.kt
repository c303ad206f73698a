/*
 * Resets the tag filter to 全部要点 with no tag group, builds a RegulatoryPointRequestBean from the
 * activity's current filters and asks the view model for the regulatory point list, all on
 * Dispatchers.Main. status is null when isEffective is true and "Effective" otherwise. sort is 2
 * when the root tag is 2 and 3 in every other case.
 */
package com.fr.garmero.ui.activity

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 空的点击处理程序
 */
internal class EmptyClickHandler(private val activity: PunishmentPointActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            val viewModel = activity.mViewModel
            viewModel.setSelectedTag("全部要点")
            // -1 is the same no-group value that the request below turns into a null tagGroupId.
            viewModel.setSelectedTagGroupIdTagState(-1)
            // isFirstPunishAndHighFrequency turns on both flags whatever the root tag is.
            val showPunishmentPattern =
                activity.selectedRootTagStateTag == 1 || activity.isFirstPunishAndHighFrequency
            val showHighFrequency =
                activity.selectedRootTagStateTag == 2 || activity.isFirstPunishAndHighFrequency
            // selectedOrgTypeBean is lateinit; treat an uninitialized value as no selection
            val orgTypeBean = try {
                // The catch covers only the lateinit getter, so other failures still propagate.
                activity.selectedOrgTypeBean
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // A missing bean or the "全部" key both become "", which sends no companyTypeNames filter.
            val select = orgTypeBean?.key.let {
                if (it == "全部") {
                    ""
                } else it
            } ?: ""
            // Projects 51 and 216 are always requested together: either one alone becomes both.
            // Other values are split on commas, so "3,7" gives ["3","7"], and a null value gives
            // an empty list.
            val projectIdList = if (
                viewModel.selectedProjectIdLiveData.value == "51"
                || viewModel.selectedProjectIdLiveData.value == "216"
            ) {
                listOf("51", "216")
            } else {
                viewModel.selectedProjectIdLiveData.value?.split(",")
            } ?: emptyList()
            val keyWord = activity.keyWordStr
            val titleStr = activity.titleStr
            // A null organization text is sent as an empty string rather than null.
            val textName = activity.mCaseViewModel.caseOrganizationText.value ?: ""
            // Always requests page 1 with punish set, so the list reloads from the start.
            viewModel.getRegulatoryPointList(
                RegulatoryPointRequestBean(
                    tagProjectIds = projectIdList,
                    tagGroupId = if (activity.selectedTagGroupIdTag == -1) null else activity.selectedTagGroupIdTag,
                    keyword = keyWord,
                    content = "",
                    title = titleStr,
                    casusPublishOrganization = textName,
                    firstPunish = showPunishmentPattern,
                    companyTypeNames = select.let {
                        // A non-empty key is sent as a one-element list, such as ["X"].
                        if (it.isNotEmpty()) {
                            listOf(it)
                        } else {
                            null
                        }
                    },
                    status = if (activity.isEffective) null else "Effective",
                    highFrequency = showHighFrequency,
                    punish = true,
                    pageIndex = 1,
                    sort = if (activity.selectedRootTagStateTag == 2) 2 else 3
                )
            )
        }
    }
}
