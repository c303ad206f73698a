/*
 * Resets the regulatory point filters on the main thread. It selects the all-points tag, empties
 * the chosen units, bumps the unit counter, then requests page 1 with the current keyword and
 * title.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.data.bean.RegulatoryPointRequestBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegulatoryPointsFragment.onEmptyClickCoroutine() {
    withContext(Dispatchers.Main) {
        mViewModel.setSelectedTag("全部要点")
        unitSearchViewModel.addUnit.value = ArrayList()
        unitSearchViewModel.incrementCounter()
        // A null ID also takes this branch and ends as an empty list. For example, "3,7" splits
        // into ["3","7"], while "51" or "216" sends both IDs together.
        val splitId = if (mViewModel.selectedProjectIdLiveData.value != "51" && mViewModel.selectedProjectIdLiveData.value != "216"
        ) {
            mViewModel.selectedProjectIdLiveData.value?.split(",")
        } else {
            listOf("51", "216")
        }
        mViewModel.getRegulatoryPointList(
            RegulatoryPointRequestBean(
                tagProjectIds = splitId ?: emptyList(),
                keyword = keyWordStr,
                title = titleStr,
                organizationName = unitSearchViewModel.addUnit.value?.takeIf {
                    it.isNotEmpty()
                }?.joinToString("/") { it.name } ?: "",
                pageIndex = 1
            )
        )

    }

}
