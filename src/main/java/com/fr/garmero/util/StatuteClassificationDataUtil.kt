/*
 * Makes one level-1 classification in the list the selected one, marks a level-2 report under it,
 * saves both choices with SpUtil, and gives every entry the icon that fits its name and selected
 * state. The steps run in a fixed order: clear the old selection, set the new one, save, assign
 * icons, then call unSelectedBlock with the old bean and selectedBlock. Because of this order,
 * both callbacks see the final icons and flags.
 */
package com.fr.garmero.util

import com.fr.garmero.R
import com.fr.garmero.data.bean.DomainClassificationBean
import com.yechaoa.yutilskt.SpUtil

object StatuteClassificationDataUtil {

    /**
     * 处理一级标签选中加载不同icon的逻辑
     */
    fun setSelectedLevel1Tag(
        data: MutableList<DomainClassificationBean>,
        selectedLevel1TagName: String,
        selectedLevel2TagId: String,
        unSelectedBlock: (DomainClassificationBean) -> Unit,
        selectedBlock: () -> Unit
    ) {
        //取消选中之前选中的Bean，并通过回调交给外部刷新
        //1.获取之前选中的一级
        val unselectedBean = data.singleOrNull { it.selected }?.apply { selected = false }
        //2.isSelect设置为true(单选)
        val selectedBean =
            data.singleOrNull { it.name == selectedLevel1TagName }?.apply { selected = true }
        // singleOrNull gives null for zero or several matches. If two beans are already selected,
        // none is cleared. An unknown or duplicated name selects nothing, which skips the save and
        // selectedBlock. Reselecting the current name clears and then sets the same bean, so it
        // ends up selected.
        if (selectedBean != null) {
            //3.选中二级
            val report = selectedBean.reports.singleOrNull { it.id == selectedLevel2TagId }
                ?.apply { selected = true }
            //4,缓存选中的标签
            SpUtil.setString("REGULATION_CLASSIFICATION_SELECTED_1", selectedLevel1TagName)
            // Both keys are saved even when no report matched selectedLevel2TagId.
            SpUtil.setString("REGULATION_CLASSIFICATION_SELECTED_2", selectedLevel2TagId)
        }
        //设置icon
        data.forEach {
            // Names not listed below fall to the else branch and get the same icons as 其他.
            when (it.name) {
                "银行业务" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_bank_business_selected else R.mipmap.icon_bank_business_unselected
                }

                "金融市场" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_financial_market_selected else R.mipmap.icon_financial_market_unselected
                }

                "国际业务" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_international_business_selected else R.mipmap.icon_international_business_unselected
                }

                "证券期货" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_securities_fund_selected else R.mipmap.icon_securities_fund_unselected
                }

                "能源环境" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_energy_environment_selected else R.mipmap.icon_energy_environment_unselected
                }

                "内控合规" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_nkhg_selected else R.mipmap.icon_nkhg_unselected
                }

                "大资管" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_dzg_selected else R.mipmap.icon_dzg_unselected
                }

                "其他" -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_other_selected else R.mipmap.icon_other_unselected
                }

                else -> {
                    it.localMipmap =
                        if (it.selected) R.mipmap.icon_other_selected else R.mipmap.icon_other_unselected
                }
            }
        }
        // Runs after the icons are set. When the same name was reselected, this receives the bean
        // that is now selected again.
        unselectedBean?.apply { unSelectedBlock(this) }
        selectedBean?.apply { selectedBlock() }
    }

}
