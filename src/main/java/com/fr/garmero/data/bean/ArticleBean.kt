/*
 * Holds an article listing as nested data classes: a category tree with optional sub-categories, a
 * list of pseudonyms, and one page of article rows. Every field is var, so holders can change them
 * in place.
 */
package com.fr.garmero.data.bean

import com.fr.garmero.data.model.BasicInfoDomainModel
import java.math.BigDecimal

data class ArticleBean (
    var marks:List<Mark>,
    var pseudonyms:List<String>,
    var pageResult:PageResult
){
    /**
     * This Mark is separate from Row.Mark below. It nests children through subMarks, which may be
     * null rather than empty, and isShowSub is false unless given.
     */
    data class Mark(
        var markId: Int,
        var name: String,
        var isShowSub: Boolean = false,
        var subMarks:List<SubMark>?
    ){
        data class SubMark(
            var markId: Int,
            var name: String
        )
    }


    /**
     * total is stored on its own and is not derived from rows.size.
     */
    data class PageResult(
        var total: Int,
        var pageIndex: Int,
        var pageSize: Int,
        var rows: List<Row>
    ) {
        /**
         * allowDownloads defaults to false. publishTime, createTime and content may be null, but
         * updateTime may not.
         */
        data class Row(
            var articleId: Int,
            var title: String,
            var author: String,
            var type: String,
            var coverUrl: String,
            var generalCoverUrl: String,
            var mpNo: Int,
            override var securityLevel: String,
            override var allowDownloads: Boolean = false,
            var publishTime: String?,
            var readCount: Int,
            var favoriteCount: Int,
            var createTime: String?,
            var updateTime: String,
            var content: String?,
            var alreadyLike: Boolean,
            var likeCount: Int,//点赞数量
            var tags: List<Tag>,//标签
            var marks: List<Mark>,//分类
            var success: Boolean,
            var ruleType: Int,
            var price: BigDecimal,//金额
            var remark: String,
        ): BasicInfoDomainModel {
            /**
             * This category is flat: its place in the hierarchy comes from parentMarkId and level,
             * not from nesting.
             */
            data class Mark(
                var markId: Int,
                var parentMarkId: Int,
                var level: Int,//分类层次等级
                var markName: String,//分类名称
                var markFirstchar: String,
                var markFullchar: String,
                var sort: Int,//排序
                var createUserId: Int,//创建人id
                var createTime: String,//创建时间
                var updateUserId: Int,//更新人id
                var updateTime: String,//更新时间
            )
            data class Tag(
                var tagId: Int,
                var tagName: String,//标签名称
            )

        }
    }

}
