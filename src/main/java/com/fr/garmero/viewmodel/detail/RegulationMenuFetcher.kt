package com.fr.garmero.viewmodel.detail

import com.fr.garmero.data.bean.detail.RegulationMenuBean

/**
 * 负责从仓库层拉取法规菜单数据的封装类
 *
 * @param viewModel 当前所属的 ViewModel，用于访问 repository
 * @param userId 当前用户 ID
 */
class RegulationMenuFetcher(
    private val viewModel: DetailInfoViewModel,
    private val userId: String
) {
    suspend operator fun invoke(): List<RegulationMenuBean> {
        // Repository exceptions propagate to the caller because nothing is caught here.
        return viewModel.repository.getMenuList(userId)
    }
}
