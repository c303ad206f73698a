/*
 * Describes one page of a case search result as nested Kotlin data classes: paging figures, a
 * mutable list of case rows, and a set of aggregation groups whose buckets pair a key with a
 * doc_count. The only state the code itself adds is the two isChecked flags on tag buckets and
 * sub-tags, which default to false and can be changed after construction.
 */
package com.fr.garmero.data.bean

import com.fr.garmero.data.model.ResponseModel

/**
 * All properties are vars in the primary constructor, so the generated equals, hashCode and copy
 * cover each of them, and changing one after a bean is placed in a hashed collection changes its
 * hash.
 */
data class CaseBean(var took: Int,
                    var total: Int,
                    var searchHistoryId: String,
                    var pageIndex: Int,
                    var pageSize: Int,
                    var rows: MutableList<Row>,
                    var aggregations: Aggregations
) : ResponseModel {

    /**
     * createTime is typed Any, so readers must cast before use. publicPunishReason may be null
     * while reasons may not. total here is a Long, whereas the top-level total is an Int.
     */
    data class Row(var casusId: String,
                   var category: String,
                   var title: String,
                   var checkTime: String,
                   var announceDate: String,
                   var punishDate: String,
                   var publishOrganization: String,
                   var punishProvince: String,
                   var punishCity: String,
                   var punishObject: MutableList<PunishObject>,
                   var createTime: Any,
                   var readCount: Int,
                   var total: Long,
                   var state: Int,
                   var haveComment: Boolean,
                   var createUserId: Int,
                   var createUserName: String,
                   var doublePenalty: Boolean,
                   var examineCheckUserId: Int,
                   var examineStatus: Int,
                   var favoriteStatus: Boolean,
                   var internal: Int,
                   var punishMethod: String,
                   var punishNo: String,
                   var readyCheckTime: String,
                   var reasons: MutableList<Reason>,
                   var securityLevel: String, //保密等级
                   var highLight: HighLight,
                   var publicPunishReason: MutableList<String>?
) {

        /**
         * fine and confiscate are whole-number Long amounts, not decimals.
         */
        data class PunishObject(var companyName: String,
                                var personalName: String,
                                var objectType: String,
                                var fine: Long,
                                var confiscate: Long)

        /**
         * _punishReason is nullable, so a HighLight can exist with no highlighted text at all.
         */
        data class HighLight(var _punishReason: MutableList<String>?)
    }

    data class Reason(var casusId: String,
                      var content: String,
                      var status: Int)


    /**
     * punishMethodGroup and tagExhibitionGroup may be null while the other groups may not.
     * totalMoneyGroup is a single Double rather than a bucket group.
     */
    data class Aggregations(
        val punishMethodGroup: PunishMethodGroup?,
        val punishTypeGroup: PunishTypeGroup,
        val tagExhibitionGroup: TagExhibitionGroup?,
        val tagGroup: TagGroup,
        val totalMoneyGroup: Double
    ) {
        /**
         * Both the group and its buckets list are nullable, so reading a bucket needs two null
         * checks.
         */
        data class PunishMethodGroup(
            val buckets: List<Bucket>?
        ) {
            data class Bucket(
                val doc_count: Int,
                val key: String
            )
        }

        /**
         * Bucket keys here are Int, unlike the String keys of the method group.
         */
        data class PunishTypeGroup(
            val buckets: List<Bucket>
        ) {
            data class Bucket(
                val doc_count: Int,
                val key: Int
            )
        }

        data class TagExhibitionGroup(
            val buckets: List<Bucket>
        ) {
            /**
             * exhibitionGroupInfo is typed as CaseExhibitionGroupTagBean from outside this file,
             * not as the nested ExhibitionGroupInfo below. key is a Double and sort is a separate
             * Int.
             */
            data class Bucket(
                val doc_count: Int,
                val exhibitionGroupInfo: CaseExhibitionGroupTagBean,
                val key: Double,
                val sort: Int
            ) {
                data class ExhibitionGroupInfo(
                    val casusNum: Int,
                    val details: List<Detail>,
                    val exhibitionGroupId: Int,
                    val exhibitionGroupName: String,
                    val showSubTag: Boolean
                ) {
                    data class Detail(
                        val casusNum: Int,
                        val enable: Boolean,
                        val exhibitionGroupId: Int,
                        val id: Int,
                        val linkId: Int,
                        val linkName: String,
                        val linkType: Int,
                        val publicSphereTagId: Int,
                        val sort: Int,
                        val sphereType: Int,
                        val tags: List<Tag>
                    ) {
                        data class Tag(
                            val alias: String,
                            val casusNum: Int,
                            val tagId: Int,
                            val tagName: String
                        )
                    }
                }
            }
        }

        data class TagGroup(
            val buckets: List<Bucket>
        ) {
            /**
             * isChecked has a default, so it can be left out at construction. Because it sits in
             * the primary constructor, it takes part in equals and hashCode. For example, two
             * buckets alike in every field but one with isChecked true are not equal.
             */
            data class Bucket(
                val doc_count: Int,
                val groupName: String,
                val key: Float,
                val subTagList: List<SubTag>,
                var isChecked:Boolean=false
            ) {
                /**
                 * Like the bucket flag, isChecked defaults to false and is part of equality, so
                 * toggling it changes how SubTag instances compare and hash.
                 */
                data class SubTag(
                    val alias: String,
                    val alreadyJoinGroupIds: List<Any>,
                    val beforeExecuteNum: Int,
                    val casusNum: Int,
                    val category: Int,
                    val chargeUserId: Int,
                    val chargeUserName: String,
                    val companyTypeName: String,
                    val createTime: CreateTime,
                    val createUserId: Int,
                    val createUserName: String,
                    val groupId: Int,
                    val groups: List<Any>,
                    val highlight: Boolean,
                    val matcherDegree: Int,
                    val notInRelationHitSituationCasusNum: Int,
                    val notInRelationHitSituationReasonNum: Int,
                    val publicSphereTagId: Int,
                    val publicSphereTagName: String,
                    val relationCasusNum: Int,
                    val relationExhibitionGroups: List<Any>,
                    val relationHitSituationCasusNum: Int,
                    val showFinish: Boolean,
                    val situationNum: Int,
                    val sort: Int,
                    val sphereType: Int,
                    val startHitSituationTimeStr: String,
                    val suspectedCasusNum: Int,
                    val tagId: Int,
                    val tagName: String,
                    val tagRelationTags: List<Any>,
                    val updateTime: UpdateTime,
                    val updateUserId: Int,
                    var isChecked:Boolean=false
                ) {
                    // CreateTime and UpdateTime are plain classes with no properties, so they use
                    // identity equality. Two SubTags holding different CreateTime instances are
                    // therefore unequal even if every other field matches.
                    class CreateTime
                    class UpdateTime
                }
            }
        }
    }


}
