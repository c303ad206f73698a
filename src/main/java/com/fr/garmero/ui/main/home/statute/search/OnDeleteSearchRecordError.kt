package com.fr.garmero.ui.main.home.statute.search

/**
 * 当删除搜索记录出现异常时回调.
 */
suspend fun onDeleteSearchRecordError(e: Exception) {

}
