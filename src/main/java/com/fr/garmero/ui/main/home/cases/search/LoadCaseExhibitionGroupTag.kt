/*
 * Turns the exhibition group aggregation of a case search result into display-ready tag groups and
 * pushes them to the model's `_caseClassGroupFlow`. A flow first emits
 * `NetWorkResult.Loading(true)`. It then walks each bucket's exhibition group and inserts "全部"
 * entries at three levels: one leading group for the first bucket, one leading detail in each
 * group, and one leading child tag in each shown tag list. It drops child tags whose `casusNum` is
 * 0 and finally emits `NetWorkResult.Success` with the collected groups. The flow runs on
 * `Dispatchers.IO` and is collected in the caller's coroutine, so the function suspends until both
 * results have been forwarded. Groups and details taken from `category` are modified in place and
 * put into the result as the same objects.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.util.NetWorkResult
import com.yechaoa.yutilskt.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 案例 展示组标签
 * @param category Aggregations.TagExhibitionGroup
 */
suspend fun loadCaseExhibitionGroupTag(model: CaseViewModel,category: CaseBean.Aggregations.TagExhibitionGroup) {
        // Nothing reaches the model until the collect below starts, and the Loading result always
        // comes before the Success result, even when there are no buckets.
        flow {
            emit(NetWorkResult.Loading(true))
            val newData = mutableListOf<CaseExhibitionGroupTagBean>()

            // With null or empty buckets, the loop is skipped and the result is Success with an
            // empty list.
            if (!category.buckets.isNullOrEmpty()) {
                category.buckets.forEachIndexed { index, bucketTtem ->
                     val exhibitionGroup =  bucketTtem.exhibitionGroupInfo

                    // The first bucket is handled separately so that the overall "全部" group sits
                    // ahead of every real group. The detail and tag processing is the same in both
                    // branches, except for how a group with no details is treated.
                    if (index == 0) {

                        // A bucket with null exhibitionGroupInfo is skipped entirely. For the
                        // first bucket this also means no "全部" group is added, so the result may
                        // then start with a real group or be empty.
                        val detailsNew = mutableListOf<CaseExhibitionGroupTagDetail>()
                        //取里面的展示组
                        exhibitionGroup?.run {

                            //手动增加全部到数据上
                            newData.add(
                                CaseExhibitionGroupTagBean(0, emptyList(), -1, "全部", false)
                            )

                            //手动增加全部到展示组上
                            if (!this.details.isNullOrEmpty()) {
                                // Each original detail is reused: its tags are replaced and it is
                                // appended after the synthetic "全部" detail, so a group with 2
                                // details ends up with 3, with "全部" first.
                                this.details.forEachIndexed { dIndex, detail ->
                                    val tags  = detail.tags
                                    // Only the first detail triggers the synthetic "全部" detail, so
                                    // each processed group gets exactly one.
                                    if (dIndex == 0) {
                                        //手动增加全部到展示组上
                                        detailsNew.add(
                                            CaseExhibitionGroupTagDetail(0, false, -1, -1, -1, "全部", 1, 0, 1, emptyList())
                                        )

                                        //把下面的数据处理到最里面的展示组下面
                                        val tagNew = mutableListOf<CaseExhibitionGroupChildTag>()
                                        // When showSubTag is false, or tags are null or empty,
                                        // tagNew stays empty and the detail ends with no child
                                        // tags at all, not even "全部".
                                        if (this.showSubTag) {
                                            if (!tags.isNullOrEmpty()) {
                                                // The "全部" child tag goes in first, followed by tags
                                                // with a nonzero casusNum in their original order.
                                                // For example, counts 5, 0, 3 give "全部", 5, 3, and
                                                // all-zero counts leave only "全部".
                                                tags.forEachIndexed { tagIndex, tag ->

                                                    if (tagIndex == 0) {
                                                        //处理第一个
                                                        tagNew.add(
                                                            CaseExhibitionGroupChildTag("", 0, -1, "全部")
                                                        )
                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    } else {

                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // This overwrites the tags on the detail object that came
                                        // from category, so the input aggregation changes as well.
                                        detail.tags =  tagNew
                                        LogUtil.e("")

                                        detailsNew.add(detail)
                                    } else {

                                        //把下面的数据处理到最里面的展示组下面
                                        val tagNew = mutableListOf<CaseExhibitionGroupChildTag>()
                                        // The filtering here is the same as for the first detail,
                                        // but no second "全部" detail is inserted.
                                        if (this.showSubTag) {
                                            if ( !tags.isNullOrEmpty()) {
                                                tags.forEachIndexed { tagIndex, tag ->

                                                    if (tagIndex == 0) {
                                                        //处理第一个
                                                        tagNew.add(
                                                            CaseExhibitionGroupChildTag("", 0, -1, "全部")
                                                        )
                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    } else {

                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        detail.tags =  tagNew
                                        LogUtil.e("")

                                        detailsNew.add(detail)
                                    }

                                }
                                // The rebuilt list replaces the group's own details before the
                                // group is added to the result.
                                this.details =  detailsNew


                                newData.add(
                                   this
                                )

                            } else {
                                // For the first bucket with null or empty details, the group is
                                // added with its details untouched, right after the "全部" group.
                                newData.add(
                                   this
                                )
                            }
                        }

                    } else {
                        // Later buckets get no extra "全部" group; only their details are rebuilt.
                        val detailsNew = mutableListOf<CaseExhibitionGroupTagDetail>()
                        //取里面的展示组
                        exhibitionGroup?.run {

                            //手动增加全部到展示组上
                            if (!this.details.isNullOrEmpty()) {
                                this.details.forEachIndexed { dIndex, detail ->
                                    val tags  = detail.tags
                                    if (dIndex == 0) {
                                        //手动增加全部到展示组上
                                        detailsNew.add( CaseExhibitionGroupTagDetail(0, false, -1, -1, -1, "全部", 1, 0, 1, emptyList())
                                        )

                                        //把下面的数据处理到最里面的展示组下面
                                        val tagNew = mutableListOf<CaseExhibitionGroupChildTag>()
                                        if (this.showSubTag) {
                                            if (!tags.isNullOrEmpty()) {
                                                tags.forEachIndexed { tagIndex, tag ->

                                                    if (tagIndex == 0) {
                                                        //处理第一个
                                                        tagNew.add(
                                                            CaseExhibitionGroupChildTag("", 0, -1, "全部")
                                                        )
                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    } else {

                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        detail.tags =  tagNew
                                        LogUtil.e("")

                                        detailsNew.add(detail)
                                    } else {

                                        //把下面的数据处理到最里面的展示组下面
                                        val tagNew = mutableListOf<CaseExhibitionGroupChildTag>()
                                        if (this.showSubTag) {
                                            if ( !tags.isNullOrEmpty()) {
                                                tags.forEachIndexed { tagIndex, tag ->

                                                    if (tagIndex == 0) {
                                                        //处理第一个
                                                        tagNew.add(
                                                            CaseExhibitionGroupChildTag("", 0, -1, "全部")
                                                        )
                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    } else {

                                                        if (tag.casusNum != 0) {
                                                            tagNew.add(tag)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        detail.tags =  tagNew
                                        LogUtil.e("")

                                        detailsNew.add(detail)
                                    }

                                }

                            }
                            // Unlike the first bucket, details are replaced even when they were
                            // null or empty, so such a group leaves with an empty details list.
                            this.details =  detailsNew

                            newData.add(
                               this
                            )
                        }
                    }

                }

            }

            // newData holds, in bucket order, the "全部" group when the first bucket had a group,
            // then one group for each bucket with non-null exhibitionGroupInfo.
            emit(NetWorkResult.Success(newData))
        }
            .flowOn(Dispatchers.IO). let { flow ->
                flow.collect { result ->
                    model._caseClassGroupFlow.emit(result)
                }

        }

    }
