/*
 * Data classes hold one page of results: the page index and size, a total, the rows on this page
 * and grouped counts under aggregations. Nothing here computes or checks values. Each Row carries
 * nested lists of publishing organizations, related cases, suit details and tags, and can also
 * hold its own total and aggregations.
 */
package com.fr.garmero.data.bean

/**
 * When rows is not passed it defaults to an empty list, and total stays independent of rows.size.
 */
data class RegulatoryPointRespBean(
    val aggregations: Aggregations,
    val pageIndex: Int,
    val pageSize: Int,
    val rows: List<Row> = listOf(),
    val total: Int
) {
    /**
     * Four of the five fields share one shape: a bucket list plus two integer counters.
     */
    data class Aggregations(
        val allPunishCasusCompanyTypes: AllPunishCasusCompanyTypes,
        val firstPunish: FirstPunish,
        val highFrequency: HighFrequency,
        val tagId: TagId,
        val totalCasusNum: TotalCasusNum
    ) {
        /**
         * Here buckets is a var, unlike in the sibling classes, so it can be reassigned after
         * construction, and that changes this data class's equals and hashCode.
         */
        data class AllPunishCasusCompanyTypes(
            var buckets: List<Bucket>,
            val doc_count_error_upper_bound: Int,
            val sum_other_doc_count: Int
        )

        data class FirstPunish(
            val buckets: List<Bucket>,
            val doc_count_error_upper_bound: Int,
            val sum_other_doc_count: Int
        )

        data class HighFrequency(
            val buckets: List<Bucket>,
            val doc_count_error_upper_bound: Int,
            val sum_other_doc_count: Int
        )

        data class TagId(
            val buckets: List<Bucket>,
            val doc_count_error_upper_bound: Int,
            val sum_other_doc_count: Int
        )
    }

    /**
     * Only evidence and infoList are nullable strings. The trailing var fields total and
     * aggregations default to null, so a Row can be built without them and filled in later; as
     * constructor properties they still count in equals, hashCode and copy.
     */
    data class Row(
        val allPunishCasusCompanyTypes: List<String>,
        val companyTypeId: List<String>,
        val content: String,
        val createTime: String,
        val createTimeL: Long,
        val createUserId: Int,
        val createUserName: String,
        val evidence: String?,
        val firstPunish: Int,
        val focusCasusList: List<Any>,
        val hasFocusCasus: Boolean,
        val hasRelationFocusBatch: Boolean,
        val hide: Int,
        val highFrequency: Int,
        val id: Int,
        val infoList: String?,
        val minPid: Int,
        val publishDate: String,
        val publishOrganizations: List<PublishOrganization>,
        val punishCasusNum: Int,
        val pureContent: String,
        val pureContent3: String,
        val pureReferenceNo: String,
        val pureTitle: String,
        val referenceNo: String,
        val referenceNoDetails: List<String>,
        val relationCasus: List<Any>,
        val relationPunishCasus: List<RelationPunishCasus>,
        val relationPunishCasusDetailCount: Int,
        val relationStatuteIds: List<String>,
        val sentenceIds: List<Int>,
        val sortNo: Int,
        val status: String,
        val statuteId: String,
        val suitInfos: List<SuitInfo>,
        val tagProjectIds: List<Int>,
        val tags: List<Tag>,
        val title: String,
        val type: Int,
        var total: Int? = null,
        var aggregations: Aggregations? = null
    ) {
        data class PublishOrganization(
            val id: Int,
            val name: String
        )

        /**
         * This id is a String, whereas PublishOrganization and Tag use Int ids.
         */
        data class RelationPunishCasus(
            val id: String,
            val title: String,
            val punishNo: String,
            val punishOrganization: String,
            val punishDate: String
        )

        data class SuitInfo(
            val companyType: Int,
            val paragraphId: String,
            val statuteId: String,
            val type: Int
        )

        data class Tag(
            val alias: String,
            val id: Int,
            val name: String
        )
    }
}
