/*
 * Builds a cold flow that turns the tag-group buckets of a search aggregation into a display list,
 * converting each bucket through CaseTagGroupCollector and gathering the results by index.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.util.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Emits loading, then the tag groups of [aggregations] with an "All" entry placed first.
 */
internal  fun searchCaseTagGroupFlow(aggregations: CaseBean.Aggregations): Flow<NetWorkResult<List<CaseExhibitionGroupTagDetail>>> {
    return flow {
        emit(NetWorkResult.Loading(true))
        val list = mutableListOf<CaseExhibitionGroupTagDetail>()
        // When there are no buckets, the list stays empty and an empty Success is still emitted
        // after Loading.
        if (aggregations.tagGroup.buckets.isNullOrEmpty().not()) {
            // Inside transform, CaseTagGroupCollector receives this flow's collector, and whatever
            // it emits arrives below as an indexed value.
            aggregations.tagGroup.buckets.asFlow().transform { bucket -> CaseTagGroupCollector(this).emit(bucket) }.
            collectIndexed { index: Int, value: CaseExhibitionGroupTagDetail ->
                if (index == 0) {
                    // A placeholder is added before the first converted tag, so n tags give n+1
                    // entries.
                    list.add(CaseExhibitionGroupTagDetail(0, false, 0, -1, -1, "全部", 0, 0, 0, emptyList(), false))
                }
                list.add(value)
            }
        }
        if (list != null) {
            emit(NetWorkResult.Success(list))
        } else {
            emit(NetWorkResult.Error(list, "数据为null"))
        }
    }
}
