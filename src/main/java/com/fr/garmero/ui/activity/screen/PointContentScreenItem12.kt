/*
 * Draws the row of two filter buttons at the foot of a lazy list's search panel, and each button
 * sends a first-page regulatory point query. The reset button clears the filters held in
 * PunishmentPointViewModel and CaseViewModel and opens the filter panel again. The search button
 * reads the current filters from the State objects given to the constructor and closes the panel.
 * Both buttons send a request only when the selected project id is not blank, and both build a
 * RegulatoryPointRequestBean in the same way for project ids, tag group and sort order.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

/**
 * Takes two mutable flags that the buttons write, the view models whose setters and queries the
 * buttons call, and read-only States for the search inputs. Each State is read inside a click
 * handler, so a request uses the values held at the moment of the click, not the values at
 * composition time.
 */
class PointContentScreenItem12(
    private val isExpandSearchCondition: MutableState<Boolean>,
    private val isReset: MutableState<Boolean>,
    private val mPunishmentPointViewModel: PunishmentPointViewModel,
    private val mCaseViewModel: CaseViewModel,
    private val selectedRootTagState: State<Int>,
    private val isFirstPunishAndHighFrequencyState: State<Boolean>,
    private val selectedTagGroupIdTagState: State<Int>,
    private val isEffectiveState: State<Boolean>,
    private val keyWordStrState: State<String>,
    private val titleStrState: State<String>,
    private val pointTagStrState: State<String>
) {
    /**
     * As an operator, an instance can be called like a function from a lazy list item, with that
     * item's scope passed in.
     */
    @Composable
    operator fun invoke(
        mLazyItemScope: LazyItemScope
    ) {
        with(mLazyItemScope) {
            //筛选条件操作区域
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(top = 10.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The reset click clears the keyword, title and tag text, sets the first-punish
                // flag to false and the effective flag to true, and clears the organization text.
                // It also sets isReset, which other code can observe. The request below does not
                // read those view model values back. It sends its own literal blanks and defaults,
                // and it passes no company type filter.
                TextButton(
                    modifier = Modifier
                        .height(36.dp)
                        .wrapContentWidth(),
                    onClick = {
                        isExpandSearchCondition.value=true
                        isReset.value=true
                        mPunishmentPointViewModel.setKeyWordStr("")
                        mPunishmentPointViewModel.setTitleStr("")
                        mPunishmentPointViewModel.setPointTagStr("")
                        mPunishmentPointViewModel.setFirstPunishAndHighFrequencyState(false)
                        mPunishmentPointViewModel.setEffectiveState(true)
                        mCaseViewModel.setOrganizationText("")
                        (mPunishmentPointViewModel.regulatoryPointDescRespBeanState.value as RegulatoryPointRespBean?)
                            ?.aggregations
                            ?.allPunishCasusCompanyTypes
                            ?.buckets
                            ?.singleOrNull { it.key == "全部" }
                            ?.let { bean ->
                                mPunishmentPointViewModel.onSelectedOrgTypeChanged(bean)
                                // Only runs when exactly one bucket has the key "全部", because
                                // singleOrNull gives null for zero or duplicate matches. The
                                // project id is parsed with toIntOrNull, so "51" becomes 51, but
                                // "3,7" or a blank id becomes null.
                                mPunishmentPointViewModel.getPointTab(
                                    mPunishmentPointViewModel.selectedProjectIdLiveData.value.orEmpty().toIntOrNull(),
                                    bean.key
                                )
                            }
                        if (mPunishmentPointViewModel.selectedProjectIdLiveData.value.isNullOrBlank().not()) {
                            // A request is sent only when a non-blank project id exists. It always
                            // asks for page 1 (pageIndex = 1), so a reset restarts paging.
                            mPunishmentPointViewModel.also { mPunishmentPointViewModel ->
                                mPunishmentPointViewModel.getRegulatoryPointList(
                                    RegulatoryPointRequestBean(
                                        tagProjectIds = if (mPunishmentPointViewModel.selectedProjectIdLiveData.value == "51" || mPunishmentPointViewModel.selectedProjectIdLiveData.value == "216") {
                                            // Project ids "51" and "216" are always sent together,
                                            // whichever of the two is selected. Any other value is
                                            // split on commas, so "3,7" becomes ["3","7"], and a
                                            // single id "12" becomes ["12"].
                                            listOf("51", "216")
                                        } else mPunishmentPointViewModel.selectedProjectIdLiveData.value?.split(
                                            ","
                                        ) ?: emptyList(),
                                        tagGroupId = when {
                                            // -1 marks "no tag group", so the request gets null
                                            // instead of -1. Any other value, 0 included, is sent
                                            // as it is.
                                            selectedTagGroupIdTagState.value != -1 -> selectedTagGroupIdTagState.value
                                            else -> null
                                        },
                                        content = "",
                                        keyword = "",
                                        title = "",
                                        tagName = "",
                                        casusPublishOrganization = "",
                                        // "Effective" is sent only when the effective flag is
                                        // false. A reset sets it to true, so this filter is null.
                                        status = null,
                                        firstPunish = when (selectedRootTagState.value) {
                                            // Root tag 1 forces the common list on. Any other root
                                            // tag sends false, the first-punish value a reset sets.
                                            1 -> true
                                            else -> false
                                        },
                                        highFrequency = when (selectedRootTagState.value) {
                                            // Root tag 2 forces the case list on. Any other root
                                            // tag sends false, the first-punish value a reset sets.
                                            2 -> true
                                            else -> false
                                        },
                                        punish = true,
                                        pageIndex = 1,
                                        sort = when (selectedRootTagState.value) {
                                            // Root tag 2 asks for sort order 2, and every other
                                            // root tag asks for sort order 3.
                                            2 -> 2
                                            else -> 3
                                        }
                                    )
                                )
                            }
                        }
                    },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.White,
                        contentColor = Color.White
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color(0x26000000)
                    ),
                    contentPadding = PaddingValues(
                        start = 23.dp,
                        top = 0.dp,
                        end = 23.dp,
                        bottom = 0.dp
                    )
                ,
                    content = PunishmentPointScreenLambdas.`lambda-4`
                )
                // The search click sends a request only when a project id is selected. The panel
                // is collapsed after that check whatever the result, so with a blank id the panel
                // closes and no query is made.
                TextButton(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .height(36.dp)
                        .wrapContentWidth(),
                    onClick = {
                        if (mPunishmentPointViewModel.selectedProjectIdLiveData.value.isNullOrBlank()
                                .not()
                        ) {
                            // The keyword, title and tag filters come straight from the States,
                            // and a blank string is sent as it is, not turned into null. A null
                            // organization text becomes "".
                            mPunishmentPointViewModel.also { mPunishmentPointViewModel ->
                                mCaseViewModel.also { mCaseViewModel ->
                                    mPunishmentPointViewModel.getRegulatoryPointList(
                                        RegulatoryPointRequestBean(
                                            tagProjectIds = if (mPunishmentPointViewModel.selectedProjectIdLiveData.value == "51" || mPunishmentPointViewModel.selectedProjectIdLiveData.value == "216") {
                                                // Same project id mapping as the reset request, so
                                                // "216" gives ["51","216"] here as well.
                                                listOf("51", "216")
                                            } else mPunishmentPointViewModel.selectedProjectIdLiveData.value?.split(
                                                ","
                                            ) ?: emptyList(),
                                            tagGroupId = when {
                                                // Same -1 to null mapping as the reset request, so
                                                // both buttons treat "no tag group" the same way.
                                                selectedTagGroupIdTagState.value != -1 -> selectedTagGroupIdTagState.value
                                                else -> null
                                            },
                                            content = "",
                                            keyword = keyWordStrState.value,
                                            title = titleStrState.value,
                                            tagName = pointTagStrState.value,
                                            casusPublishOrganization = mCaseViewModel.caseOrganizationText.value ?: "",
                                            status = when {
                                                // The "Effective" status is sent only when the
                                                // effective flag is false. When the flag is true,
                                                // the status is null.
                                                isEffectiveState.value.not() -> "Effective"
                                                else -> null
                                            },
                                            firstPunish = when (selectedRootTagState.value) {
                                                // Both firstPunish and highFrequency fall back to
                                                // the same combined flag. For example, root tag 1
                                                // with the flag false sends firstPunish true and
                                                // highFrequency false. Root tag 0 with the flag true
                                                // sends true for both.
                                                1 -> true
                                                else -> isFirstPunishAndHighFrequencyState.value
                                            },
                                            highFrequency = when (selectedRootTagState.value) {
                                                // Root tag 2 forces highFrequency to true. Root tag
                                                // 1 does not, so highFrequency then follows the
                                                // combined flag alone.
                                                2 -> true
                                                else -> isFirstPunishAndHighFrequencyState.value
                                            },
                                            punish = true,
                                            // "全部" (all) means no company type filter
                                            companyTypeNames = when (mPunishmentPointViewModel.selectedOrgTypeBeanState.value.key) {
                                                "全部" -> ""
                                                else -> mPunishmentPointViewModel.selectedOrgTypeBeanState.value.key
                                            }.let { key ->
                                                when {
                                                    // An empty key, whether it came from "全部" or the
                                                    // selected key was already empty, sends null, which
                                                    // means no company type filter. A key such as "X" is
                                                    // sent as the list ["X"].
                                                    key.isNotEmpty() -> listOf(key)
                                                    else -> null
                                                }
                                            },
                                            pageIndex = 1,
                                            sort = when (selectedRootTagState.value) {
                                                // Uses the same sort rule as the reset request, so
                                                // root tag 2 sends 2 and any other root tag sends 3.
                                                2 -> 2
                                                else -> 3
                                            }
                                        )
                                    )
                                }
                            }
                        }
                        isExpandSearchCondition.value=false
                    },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color(0xFF1F66FF),
                        contentColor = Color(0xFF1F66FF)
                    ),
                    contentPadding = PaddingValues(
                        start = 23.dp,
                        top = 0.dp,
                        end = 23.dp,
                        bottom = 0.dp
                    )
                ,
                    content = PunishmentPointScreenLambdas.`lambda-5`
                )
            }
        }
    }
}
