package com.fr.garmero.ui.main.home.statute.search

/**
 * 当查询搜索记录出现异常时回调.
 */
suspend fun onQuerySearchRecordError(e: Exception) {

}
