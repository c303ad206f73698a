/*
 * Replaces the selected company type name list with the given list, then asks the model to clear
 * its selected punish company type.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.RelevantTypeBean

/**
 *更新行政处罚对象类型数组的选中名称，并清空选中的处罚对象类型
 */
suspend fun clearCompanyTypeNameUpdate(model: CaseViewModel, new: MutableList<RelevantTypeBean>) {
    model.selectedCompanyTypeNameList.value = new
    model.clearSelectedPunishCompanyType()
}
