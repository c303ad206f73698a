/*
 * Fetches one page of articles from the shared API service, passing each optional filter through
 * unchanged and returning what the response's data() yields, which may be null.
 */
package com.fr.garmero.ui.main.newView

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ArticleBean

class NewViewRepository : BaseRepository() {

    suspend fun getArticles(
        title: String?,
        pseudonym: String?,
        content: String?,
        markId: Int?,
        pageIndex: Int,
        pageSize: Int,
        statuteId: String?,
    ): ArticleBean? {
        return apiService().getArticles(title, pseudonym, content, markId, pageIndex, pageSize, statuteId).data()
    }

}
