/*
 * Pages search rows for Jetpack Paging using zero-based page keys. Each load writes the requested
 * page into the caller's shared requestParams map. It then reads keyword, pageSize and keywordType
 * from that map with fallbacks and queries the repository. The reply's total decides whether a
 * next page exists.
 */
package com.fr.garmero.data.remote.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.repository.ClassificationHiltRepositoryImpl

/**
 * 普通的法规列表分页
 */
class DomainSearchResultDataSource constructor(
    private val repository: ClassificationHiltRepositoryImpl,
    private val requestParams: HashMap<String, Any>
) : PagingSource<Int, DomainSearchResultFromClass.Row>() {
    /**
     * Takes the page nearest the anchor and recovers its own key from a neighbour: prevKey plus
     * one, or else nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, DomainSearchResultFromClass.Row>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DomainSearchResultFromClass.Row> {
        return try {
            // The first load has no key and starts at page 0.
            val pageIndex: Int = params.key ?: 0
            requestParams["pageIndex"] = pageIndex
            val respBean = repository.getDomainSearchResult(
                requestParams["keyword"] as? String ?: "",
                requestParams["pageIndex"] as? Int ?: 0,
                requestParams["pageSize"] as? Int ?: 10,
                requestParams["keywordType"] as? Int ?: 1,
            ).data()
            val total = respBean.total
            // Rounds up: a total of 25 with pageSize 10 gives 2, and the remainder bumps it to 3
            // pages, keyed 0 to 2. A total of 0 gives 0 pages, and nextKey is null.
            var pageCount = total / (requestParams["pageSize"] as? Int ?: 10)
            if (respBean.total % (requestParams["pageSize"] as? Int ?: 10) != 0) {
                pageCount++
            }
            LoadResult.Page(
                data = respBean.rows?.toList() ?: emptyList(),
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (pageIndex == pageCount - 1 || pageCount == 0) null else pageIndex + 1,
            )
        } catch (exception: Exception) {
            // An exception from the request or from data() becomes an error result instead of
            // propagating.
            return LoadResult.Error(exception)
        }
    }
}
