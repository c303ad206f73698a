/*
 * Turns the view model's stored statutes or related cases into adapter rows, each tagged with
 * type, and emits them; fill those lists first, or an empty list goes out.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseRelatedAdapterBean

suspend fun DetailViewModel.loadCaseRelatedAdapterData(type: String) {
    val newList = arrayListOf<CaseRelatedAdapterBean>()

    // Only the string "0" selects statutes; any other type, such as "1", maps cases.
    if (type == "0") {
        // 加载相关法令数据
        caseRelatedStatutes.forEach { statute ->
            newList.add(
                CaseRelatedAdapterBean(
                    statute.statuteId,
                    statute.title,
                    type
                )
            )
        }
    } else {
        // 加载相关案例数据
        caseRelationCasus.forEach { caseRelation ->
            newList.add(
                CaseRelatedAdapterBean(
                    caseRelation.casusId,
                    caseRelation.title,
                    type
                )
            )
        }
    }

    _caseRelationAdapterDataFlow.emit(newList)
}
