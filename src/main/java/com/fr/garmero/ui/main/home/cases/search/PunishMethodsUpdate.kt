/*
 * Stores the chosen punish methods in the model, turning a lone "全部" selection into an empty list.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CasePunishmentAgencyBean

/**
 *更新处罚方式数组
 */
suspend fun punishMethodsUpdate(data: MutableList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod>, model: CaseViewModel){
    // Only a list of exactly one "全部" entry is cleared; a list of "全部" plus another method is
    // stored as given.
    if (data.size == 1 && data[0].punishMethodName == "全部") {
        //清空数据
        model.punishMethods.value = emptyList()
    } else {
        //设置数据
        model.punishMethods.value = data
    }
}
