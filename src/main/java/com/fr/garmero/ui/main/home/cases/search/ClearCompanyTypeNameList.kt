/*
 * Empties the selected company type name list in place and returns it, or returns a new empty list
 * when no list is set.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.RelevantTypeBean

/**
 *  清空行政处罚对象类型数组的选中名称
 */
suspend fun clearCompanyTypeNameList(model: CaseViewModel) = model.selectedCompanyTypeNameList.value.apply {
        this?.clear()
    } ?: mutableListOf()
