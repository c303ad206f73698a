package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter

/**
 * 切换单位选择状态
 */
fun StatuteClassificationActivity.toggleUnitSelection(adapter: CommonUnitAdapter, position: Int) {
    val item: Organization = adapter.getItem(position)
    item.isSelected = !item.isSelected
    // Rebuilt from every selected item in mCommonUnitAdapter, so earlier selections stay listed.
    unitSearchViewModel.addUnit.value =
        mCommonUnitAdapter.data.filter { it.isSelected }.toMutableList()
    adapter.notifyItemChanged(position)
}
