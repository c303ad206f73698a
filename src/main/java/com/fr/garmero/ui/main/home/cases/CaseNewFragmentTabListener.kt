/*
 * Handles taps in a sub-category TabLayout by finding the one sub category whose name equals the
 * tab's text, toggling its isDefault flag and clearing the flag on every other item. When the
 * toggle turns a sub category on, its paramName, paramValue, dataType and showType are copied into
 * the fragment, the view model is updated and paging restarts. With a non-empty list, the fragment
 * then searches again in every case. Selecting and reselecting a tab run identical code, so
 * tapping the active tab again switches its sub category off.
 */
package com.fr.garmero.ui.main.home.cases

import com.fr.garmero.data.bean.CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.yechaoa.yutilskt.LogUtil

class CaseNewFragmentTabListener (
    private val subCategoryList: List<CasePunishmentAgencyBeanItem.SubCategory>?,
    private val fragment: CaseNewFragment
) : Any(), OnTabSelectedListener {
    override fun onTabSelected(p1: Tab?) {
        // A null or empty list makes the tap do nothing, not even a search.
        if (!subCategoryList.isNullOrEmpty()) {
            // only a single sub category matching the tab text counts as selected
            var subCategory: CasePunishmentAgencyBeanItem.SubCategory? = null
            var foundItem = false
            val it = subCategoryList.iterator()
            while(it.hasNext()) {
                val curItem: CasePunishmentAgencyBeanItem.SubCategory = it.next()
                // A null tab gives the text "null", which matches only an item with that exact
                // name.
                if (curItem.name == p1?.text.toString()) {
                    // A second item with the same name cancels the match: with names A, B, B and
                    // tab text B, subCategory ends up null and the loop below clears every item.
                    if (foundItem) {
                        subCategory = null
                        break
                    }
                    foundItem = true
                    subCategory = curItem
                }
            }
            // In this second pass only the matched item can keep its flag, and only when toggling
            // turns it on.
            for(item in subCategoryList) {
                if (subCategory != null) {
                    if (subCategory.name == item.name) {
                        // If the item was already on, it turns off here and the fragment keeps its
                        // earlier sub-category values, yet the search below still runs.
                        item.isDefault = !item.isDefault
                        if (item.isDefault) {
                            fragment.selectedSubCategoryParamName = item.paramName
                            fragment.selectedSubCategoryParamValue = item.paramValue
                            fragment.childDataType = item.dataType
                            fragment.childShowType = item.showType
                            // The view model gets the new show type, then the current category
                            // with the item's name, and then its company type name is cleared.
                            fragment.mViewModel.setCaseTopSearchViewType(item.showType)
                            fragment.mViewModel.isChildNeedHideConditionView(
                                fragment.selectedCategory, item.name
                            )
                            fragment.mViewModel.clearCompanyTypeName()

                            // Paging goes back to 0 and tagList is emptied before the search that
                            // follows.
                            fragment.pageIndex = 0
                            fragment.tagList.clear()
                        }
                    } else {
                        item.isDefault = false
                    }
                } else {
                    // With no unique match every item is cleared, so no sub category stays
                    // selected.
                    item.isDefault = false
                }
            }
            // Runs after every tap on a non-empty list, whether a sub category turned on, turned
            // off, or nothing matched.
            fragment.doSearch()
        }

    }

    /**
     * Leaving a tab changes no state and only logs an empty message.
     */
    override fun onTabUnselected(p1: Tab?) {
        LogUtil.e("")
    }

    /**
     * Same steps as onTabSelected, so a sub category that was on is switched off by tapping its
     * tab again.
     */
    override fun onTabReselected(p1: Tab?) {
        if (!subCategoryList.isNullOrEmpty()) {
            // only a single sub category matching the tab text counts as selected
            var subCategory: CasePunishmentAgencyBeanItem.SubCategory? = null
            var foundItem = false
            val it = subCategoryList.iterator()
            while(it.hasNext()) {
                val curItem: CasePunishmentAgencyBeanItem.SubCategory = it.next()
                if (curItem.name == p1?.text.toString()) {
                    if (foundItem) {
                        subCategory = null
                        break
                    }
                    foundItem = true
                    subCategory = curItem
                }
            }
            for(item in subCategoryList) {
                if (subCategory != null) {
                    if (subCategory.name == item.name) {
                        item.isDefault = !item.isDefault
                        if (item.isDefault) {
                            fragment.selectedSubCategoryParamName = item.paramName
                            fragment.selectedSubCategoryParamValue = item.paramValue
                            fragment.childDataType = item.dataType
                            fragment.childShowType = item.showType
                            fragment.mViewModel.setCaseTopSearchViewType(item.showType)
                            fragment.mViewModel.isChildNeedHideConditionView(
                                fragment.selectedCategory, item.name
                            )
                            fragment.mViewModel.clearCompanyTypeName()

                            fragment.pageIndex = 0
                            fragment.tagList.clear()
                        }
                    } else {
                        item.isDefault = false
                    }
                } else {
                    item.isDefault = false
                }
            }
            fragment.doSearch()
        }

    }

}
