/*
 * Pages regulatory points for Jetpack Paging using one-based page keys. It takes a
 * RegulatoryPointRequestBean from requestParams["params"], stamps the page number on it and
 * fetches through the repository. Success and Failure results are handled separately. On success,
 * the first row of each page carries the overall total and aggregations. Failures and exceptions
 * are shown as a toast and returned as error results.
 */
package com.fr.garmero.data.remote.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl
import com.fr.garmero.util.Resource
import com.fr.garmero.util.XLogUtil
import com.yechaoa.yutilskt.ToastUtil

class RegulatoryPointResultDataSource constructor(
    private val repository: RegulatoryPointHiltRepositoryImpl,
    private val requestParams: HashMap<String, Any>
) : PagingSource<Int, RegulatoryPointRespBean.Row>() {
    /**
     * Recovers the anchor page's key from its neighbours, as prevKey plus one or nextKey minus
     * one.
     */
    override fun getRefreshKey(state: PagingState<Int, RegulatoryPointRespBean.Row>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RegulatoryPointRespBean.Row> {
        // The first load has no key and starts at page 1.
        val pageIndex = params.key ?: 1
        try {
            requestParams["pageIndex"] = pageIndex
            // An unchecked cast: a missing or differently typed "params" entry throws, and the
            // catch below reports it.
            val regulatoryPointRequestBean = requestParams["params"] as RegulatoryPointRequestBean
            // The bean is mutated in place, so whoever put it into requestParams sees the latest
            // page number.
            regulatoryPointRequestBean.pageIndex = pageIndex
            if (regulatoryPointRequestBean.tagProjectIds.isEmpty()) {
                // With no project ids, no request is made, and the blank error is returned without
                // a toast.
                return LoadResult.Error(Throwable())
            }
            val response = repository.getRegulatoryPointList(regulatoryPointRequestBean)
            when (response) {
                is Resource.Success -> {
                    val respBean = response.data?.data()
                    // A null body or empty rows yields an empty page with no next key, which ends
                    // forward paging.
                    if (respBean == null || respBean.rows.isNullOrEmpty()) {
                        return LoadResult.Page(
                            data = emptyList(),
                            prevKey = if (pageIndex == 1) null else pageIndex - 1,
                            nextKey = null,
                        )
                    } else {
                        // 总数和聚合信息存放在第一个Row里
                        respBean.rows[0].total = respBean.total
                        // Consumers read the total and aggregations from row 0 of a page instead
                        // of from a separate field.
                        respBean.rows[0].aggregations = respBean.aggregations
                        val total = respBean.total
                        // Rounds up with a default pageSize of 20: a total of 45 gives 2, and the
                        // remainder bumps it to 3. Keys run 1 to 3, so nextKey is null at page 3.
                        var pageCount = total / (requestParams["pageSize"] as? Int ?: 20)
                        if (respBean.total % (requestParams["pageSize"] as? Int ?: 20) != 0) {
                            pageCount++
                        }
                        return LoadResult.Page(
                            data = respBean.rows.toList(),
                            prevKey = if (pageIndex == 1) null else pageIndex - 1,
                            nextKey = (if (pageIndex == pageCount || pageCount == 0) null else pageIndex + 1),
                        ).apply {
                            // Logs the page count, rows and computed keys at error level, then
                            // logs the Page itself.
                            XLogUtil.e(
                                "pageCount" + pageCount + " \n data" + respBean.rows.toList() + " \n prevKey" + (if (pageIndex == 1) null else pageIndex - 1) + " \n nextKey" + (if (pageIndex == pageCount - 1) null else pageIndex + 1)
                            )
                            XLogUtil.e(this)
                        }
                    }
                }

                is Resource.Failure -> {
                    // Shows the failure message as a toast, or an empty string if there is none,
                    // before returning the error.
                    ToastUtil.show(response.error.message ?: "")
                    return LoadResult.Error(response.error)
                }
            }
        } catch (exception: Exception) {
            // Exceptions, including the cast failure above, are toasted the same way and returned
            // as error results.
            ToastUtil.show(exception.message ?: "")
            return LoadResult.Error(exception)
        }
    }
}
