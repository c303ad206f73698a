package com.fr.garmero.ui.main.home.statute.search

/**
 * 当查询推荐词出现异常时回调.
 */
suspend fun onQueryRecommendError(e: Exception) {

}
