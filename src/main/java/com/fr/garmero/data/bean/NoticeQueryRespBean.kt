/*
 * Response to a notice query: an overall status plus batches, each holding its detail rows.
 * Batches and details both carry batchId and createTime, so a detail can be matched to its batch.
 */
package com.fr.garmero.data.bean

/**
 * 消息查询详情
 */
data class NoticeQueryRespBean(

        val batches: List<Batche>,
        val status: Int
) {
    /**
     * All four flags default to false; needFold is fixed when the batch is built, while the three
     * var flags can be changed in place.
     */
    data class Batche(

            val batchId: Long,
            val createTime: String,

            /**
             * 是否当日时间的第一条消息
             */
            var isCurDayFirstItem: Boolean = false,
            val details: List<Detail>,
            val status: Int,

            val needFold: Boolean = false,
            /**
             * 是否展开
             */
            var isExpand: Boolean = false,
            /**
             * 是否从接收人列表点击进入
             */
            var isSelectedFromReceiver: Boolean = false
    ) {
        /**
         * Only linkTitle and linkReferenceNo may be null; status and dataSources stay mutable.
         */
        data class Detail(
                val batchId: Long,
                val createTime: String,
                val enable: Boolean,
                val id: Long,
                val linkId: String,
                val linkTitle: String?,
                val linkReferenceNo: String?,

                /**
                 * 链接类型
                 */
                val linkType: Int,

                /**
                 * 状态
                 */
                var status: Int,

                /**
                 * 数据来源
                 */
                var dataSources: Int,
                val userId: Long
        )
    }
}
