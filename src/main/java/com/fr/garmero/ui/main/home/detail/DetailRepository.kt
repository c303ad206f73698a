package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.ArticleRecommendRespBean
import com.fr.garmero.data.bean.FavoriteBean
import com.fr.garmero.data.bean.ShareBean
import com.fr.garmero.data.bean.StatuteRespBean

class DetailRepository : BaseRepository() {

    /**
     * 查询是否收藏过
     * @param resourceId String 资源id
     * @param resourceType Int 资源类型
     */
    suspend fun checkFavorites(
        resourceId: String,
        resourceType: Int
    ): FavoriteBean {
        // The API takes the type first and the id second, the reverse of this method's parameters.
        return apiService().checkFavorites(resourceType, resourceId)
            .data()
    }

    /**
     * 完整的查询是否收藏过
     * @param resourceId String 资源id
     * @param resourceType Int 资源类型
     */
    suspend fun fullCheckFavorites(
        resourceId: String,
        resourceType: Int
    ): FavoriteBean {
        // Same argument order as checkFavorites: type first, then id.
        return apiService().fullCheckFavorites(resourceType, resourceId)
            .data()
    }

    /**
     * 收藏
     * @param resourceId String 资源id
     * @param resourceType Int 资源类型
     */
    suspend fun favorites(
        resourceId: String,
        resourceType: Int
    ): Int {
        return apiService().favorites(resourceType, resourceId).data()
    }


    /**
     * 完整的收藏
     * @param resourceId String 资源id
     * @param resourceType Int 资源类型
     */
    suspend fun fullFavorites(
        resourceId: String,
        resourceType: Int
    ): Int {
        // Same type-then-id order as favorites; the unwrapped Int is returned.
        val api = apiService().fullFavorites(resourceType, resourceId)
        return api.data()
    }

    /**
     * 取消收藏
     * @param id Int
     */
    suspend fun deleteFavorites(id: Int): BaseBean<Int> {
        // The whole BaseBean envelope is returned without data(), so the caller reads the status
        // itself.
        return apiService().deleteFavorites(id)
    }

    /**
     * 完整的取消收藏
     * @param id Int
     */
    suspend fun fullDeleteFavorites(id: Int): BaseBean<Int> {
        // Calls the detail-specific full delete endpoint and also returns the envelope unwrapped.
        return apiService().fullDeleteDetailFavorites(id)
    }

    /**
     * 根据id获取文章详情
     * @param id Int
     * @param fromFocus 是否是重点
     */
    suspend fun getArticleDetail(id: Int, fromFocus: Boolean = false): ArticleBean.PageResult.Row {
        // fromFocus defaults to false, so callers that omit it always request the non-focus
        // detail.
        return apiService().getArticleDetail(id, fromFocus).data()
    }

    /**
     * 相关法规
     * @param id Int
     */
    suspend fun articleAboutStatutes(id: Int): List<StatuteRespBean> {
        // The list is returned as the API gives it, without data() unwrapping.
        return apiService().articleAboutStatutes(id)
    }

    /**
     * 相关推荐
     * @param id Int
     */
    suspend fun articleRecommends(id: Int): List<ArticleRecommendRespBean> {
        // Returned as is like articleAboutStatutes, with no data() call.
        return apiService().articleRecommends(id)
    }

    /**
     * 评论列表
     * @param pageIndex Int
     * @param pageSize Int
     * @param articleId Int
     */
    suspend fun articleCommentList(
        pageIndex: Int, pageSize: Int, articleId: Int
    ): ArticleCommentListRespBean {
        // pageIndex and pageSize are passed through unchanged.
        return apiService().articleCommentList(pageIndex, pageSize, articleId).data()
    }


    /**
     * 发布评论
     * @param articleId Int
     * @param content String
     */
    suspend fun publishArticleComment(
        articleId: Int, content: String
    ): Int {
        return apiService().publishArticleComment(articleId, content).data()
    }

    /**
     * 分享
     * @param sourceType Int
     * @param sourceId String
     */
    suspend fun shareInfo(sourceType: Int, sourceId: String): ShareBean {
        return apiService().shareInfo(sourceType, sourceId).data()
    }

    /**
     * 获取音频文件地址
     * @param articleId Int
     */
    suspend fun getAudioUrl(articleId: Int): String {
        return apiService().getAudioUrl(articleId).data()
    }

    /**
     * 下载文件
     * @param url String
     */
    suspend fun downloadFile(url:String) = apiService().downloadFile(url)

    /**
     * 获取文件签名
     * @param name 文件名
     */
    suspend fun getFileSign(name:String) = apiService().getFileSign(name).data()

    /**
     * 查询配置信息
     */
    suspend fun queryConfig() = apiService().queryConfig().data()
}
