/*
 * Loads a page of article orders through a lazily created ArticleRepository and publishes it in
 * orderBean, which starts at null. getArticleOrderList forwards its arguments unchanged and runs
 * the suspend call inside BaseViewModel's launch. Each completed call replaces the previous page
 * held by observers.
 */
package com.fr.garmero.ui.main.my.order.article

import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ArticleOrderBean
import com.fr.garmero.data.bean.PageBean

class ArticleViewModel : BaseViewModel() {

    private val repository: ArticleRepository by lazy { ArticleRepository() }

    var orderBean = MutableLiveData<PageBean<ArticleOrderBean>?>(null)

    fun getArticleOrderList(
        pageIndex: Int?, pageSize: Int?, name: String?, status: Int?,
        paid: Boolean?, needVipOrder: Boolean = false, linkType: Int?,
        beginTime: String?, endTime: String?
    ) {
        launch({
            orderBean.value = repository.getArticleOrderList(
                pageIndex, pageSize, name, status, paid,
                needVipOrder, linkType, beginTime, endTime
            )
        })
    }
}
