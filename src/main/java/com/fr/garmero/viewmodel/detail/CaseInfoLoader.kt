package com.fr.garmero.viewmodel.detail

/**
 * 案例信息加载器：根据 type 区分加载案例或完整案例，并调用 ViewModel 的加载逻辑
 *
 * @param type 类型（1 表示普通案例，其他表示完整案例）
 * @param viewModel 关联的 ViewModel，用于触发基础信息加载
 * @param caseId 案例 ID
 * @param fromFocus 是否来自关注页
 */
class CaseInfoLoader(
    private val type: Int,
    private val viewModel: DetailInfoViewModel,
    private val caseId: String,
    private val fromFocus: Boolean
) {
    /**
     * 执行加载逻辑
     */
    operator fun invoke() {
        // Any type other than 1, including 0 or negative values, loads as "FullCase".
        if (type == 1) {
            viewModel.getBasicInfo("Case", caseId, fromFocus)
        } else {
            viewModel.getBasicInfo("FullCase", caseId, fromFocus)
        }
    }
}
