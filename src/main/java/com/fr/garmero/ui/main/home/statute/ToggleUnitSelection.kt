/*
 * Flips one unit's selection and republishes every selected unit to addUnit, in one version for
 * the activity and one for a fragment.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter

/**
 * 切换单位选择状态
 */
fun StatuteClassificationActivity.toggleUnitSelection(adapter: CommonUnitAdapter, position: Int) {
    val item: Organization = adapter.getItem(position)
    item.isSelected = !item.isSelected
    // The full list is rebuilt from the owner's mCommonUnitAdapter on each toggle, so addUnit
    // holds the whole current selection, not only the change.
    unitSearchViewModel.addUnit.value =
        mCommonUnitAdapter.data.filter { it.isSelected }.toMutableList()
    adapter.notifyItemChanged(position)
}

/**
 * 处理单位选择切换
 * @param adapter 单位列表适配器
 * @param position 监听的item下标
 * @param fragment 当前Fragment引用
 */
fun toggleUnitSelection(
    adapter: CommonUnitAdapter,
    position: Int,
    fragment: StatuteClassificationFragment
) {
    val data = adapter.getItem(position)
    data.isSelected = !data.isSelected

    val selectedUnits = fragment.mCommonUnitAdapter.data
        .filter { it.isSelected }
        .toMutableList()

    fragment.unitSearchViewModel.addUnit.value = selectedUnits
    // Only the toggled row is redrawn.
    adapter.notifyItemChanged(position)
}
