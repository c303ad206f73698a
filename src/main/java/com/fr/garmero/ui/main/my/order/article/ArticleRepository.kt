/*
 * Fetches one page of the user's article orders by passing every filter unchanged to
 * apiService().getUserOrderList and unwrapping the response with data(). Null filters are handed
 * through as given, and needVipOrder defaults to false.
 */
package com.fr.garmero.ui.main.my.order.article

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ArticleOrderBean
import com.fr.garmero.data.bean.PageBean

class ArticleRepository : BaseRepository() {

    suspend fun getArticleOrderList(
        pageIndex: Int?, pageSize: Int?, name: String?, status: Int?,
        paid: Boolean?, needVipOrder: Boolean = false, linkType: Int?,
        beginTime: String?, endTime: String?
    ): PageBean<ArticleOrderBean> =
        apiService().getUserOrderList(
            pageIndex, pageSize, name, status, paid,
            needVipOrder, linkType, beginTime, endTime
        ).data()
}
