/*
 * Appends the fetched menu entries to the caller's list and publishes that same list as the
 * regulations value.
 */
package com.fr.garmero.viewmodel.detail

import com.fr.garmero.data.bean.detail.RegulationMenuBean

/**
 * 更新并合并法规菜单数据
 *
 * @param restrictedLevel 原有的法规等级菜单列表
 * @param regulationMenuBeans 从仓库获取的菜单数据
 * @param viewModel 数据持有方，用于更新法规菜单数据
 */
class RegulationMenuUpdater(
    private val restrictedLevel: MutableList<RegulationMenuBean>,
    private val regulationMenuBeans: List<RegulationMenuBean>,
    private val viewModel: DetailInfoViewModel
) {
    operator fun invoke() {
        // The list is mutated in place, so a second call appends the entries again.
        restrictedLevel.addAll(regulationMenuBeans)
        viewModel.regulations.value = restrictedLevel
    }
}
