package com.fr.garmero.ui.main.home.statute.search

/**
 * 当全文检索失败时回调.
 */
suspend fun onFullSearchByError(e: Exception) {

}
