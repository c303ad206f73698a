/*
 * Immutable tag record with focus and relation counts, a match degree, and a detail list that may
 * be null.
 */
package com.fr.garmero.data.bean

data class GroupNodeTag(
    val alias: String?,
    val data: List<Any>,
    val detailInfoList: List<DetailInfo>?,
    val focusNum: Int,
    val hasFocus: Boolean,
    val matcherDegree: Double,
    val name: String,
    val notInRelationHitSituationStatuteNum: Int,
    val relationCurrentGroupNum: Int,
    val relationHitSituationStatuteNum: Int,
    val relationStatuteNum: Int,
    val tagGroupId: Int,
    val tagId: Int,
    val tagProjectId: Int
) {
    /**
     * Detail entry nested in the tag, holding content with start and end values, ids and a
     * hasCasus flag.
     */
    data class DetailInfo(
        val content: String,
        val end: Int,
        val focusBatchId: Int,
        val hasCasus: Boolean,
        val id: Int,
        val start: Int,
        val tagId: Int
    )
}
