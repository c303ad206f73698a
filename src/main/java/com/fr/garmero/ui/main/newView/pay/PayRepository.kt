/*
 * Wraps apiService calls for the pay screen; three unwrap the response with data(), while
 * articleOrder returns the response unchanged.
 */
package com.fr.garmero.ui.main.newView.pay

import com.fr.garmero.base.BaseRepository
import okhttp3.RequestBody

class PayRepository : BaseRepository() {

    suspend fun getArticleDetail(id: Int) = apiService().getArticleDetail(id).data()

    suspend fun getArticleLink(linkId: String,linkType: Int) = apiService().getArticleLink(linkId,linkType).data()

    suspend fun articleOrder(body: RequestBody) = apiService().articleOrder(body)

    suspend fun getUser() = apiService().getUser().data()


}
