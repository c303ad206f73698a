/*
 * Collects sub-tag items into the given list, counting each one so that a "全部" entry is inserted
 * just before the first item. The count is never reset, so each instance should serve a single
 * collection.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag

import kotlinx.coroutines.flow.FlowCollector

class CaseSubTagIndexedCollector constructor(
    private val tagGroupsSubTagData: MutableList<CaseExhibitionGroupChildTag>
) : FlowCollector<CaseExhibitionGroupChildTag> {

    private var index: Int = 0

    override suspend fun emit(value: CaseExhibitionGroupChildTag) {
        val currentIndex = index++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        emit(currentIndex, value)
    }

    private suspend fun emit(index: Int, value: CaseExhibitionGroupChildTag) {
        // 第 0 项之前添加"全部"
        if (0 == index) {
            tagGroupsSubTagData.add(
                CaseExhibitionGroupChildTag("", 0, -1, "全部", false)
            )
        }
        tagGroupsSubTagData.add(value)
    }
}
