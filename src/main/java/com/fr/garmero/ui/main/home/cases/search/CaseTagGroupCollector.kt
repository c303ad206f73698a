/*
 * Turns each aggregation bucket into a group tag detail and passes it downstream. The bucket's
 * sub-tags are mapped to unchecked child tags and collected through a fresh
 * CaseSubTagIndexedCollector, which puts a "全部" entry first. The finished group, built with those
 * tags, is then emitted to the wrapped collector.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

class CaseTagGroupCollector constructor(
    private val collector: FlowCollector<CaseExhibitionGroupTagDetail>
) : FlowCollector<CaseBean.Aggregations.TagGroup.Bucket> {

    override suspend fun emit(value: CaseBean.Aggregations.TagGroup.Bucket) {
        val subTagData: MutableList<CaseExhibitionGroupChildTag> = ArrayList()
        // When subTagList is null the whole chain is skipped, so the group gets an empty list with
        // no "全部" entry.
        value.subTagList?.asFlow()?.map {
            CaseExhibitionGroupChildTag(
                it.alias,
                it.casusNum,
                it.tagId,
                it.tagName,
                false
            )
        }?.collect(CaseSubTagIndexedCollector(subTagData))

        // The key is converted twice and used for two fields, and the group is built unchecked.
        val tagGroup = CaseExhibitionGroupTagDetail(
            value.doc_count,
            false,
            0,
            value.key.toInt(),
            value.key.toInt(),
            value.groupName,
            0,
            0,
            0,
            subTagData,
            false
        )
        collector.emit(tagGroup)
    }

}
