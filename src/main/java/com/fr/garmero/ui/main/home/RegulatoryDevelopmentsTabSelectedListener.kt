/*
 * On tab selection, finds the config entry whose name matches the tab's text and stores it and its
 * types on the fragment. It then resets the type view and reloads the data.
 */
package com.fr.garmero.ui.main.home

import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.google.android.material.tabs.TabLayout

internal class RegulatoryDevelopmentsTabSelectedListener(
    private val dynamicClassConfigBean: DynamicClassConfigBean,
    private val fragment: RegulatoryDevelopmentsFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(it: TabLayout.Tab?) {
        // The result is null when no entry or several entries match, and then the selected tab and
        // type stay unchanged.
        val item = dynamicClassConfigBean.singleOrNull { list -> list.name == it?.text }
        item?.let { temporary ->
            fragment.mViewModel.setDynamicSelectedTab(temporary)
            // A type list of 1 and 2 becomes "1,2", and a null list gives null.
            fragment.type = temporary.typeList?.joinToString(",")
        }

        fragment.hideTypeView()
        if(fragment.isInitDynamic) {
            fragment.setDynamicDefault()
        }
        fragment.loadData()
    }

    override fun onTabUnselected(it: TabLayout.Tab?) {
    }

    override fun onTabReselected(it: TabLayout.Tab?) {
    }
}
