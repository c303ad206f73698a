package com.fr.garmero.ui.main.home.statute.search

/**
 * 检测所输入的文号是否完整.
 * @param referenceNo String 文号
 * @return 是返回true, 否则返回false.
 */
suspend fun StatuteViewModel.checkReferenceNoForFullSearch(referenceNo: String): Boolean {
    // The check is done by the repository; runFullSearch calls this on Dispatchers.IO.
    return repository.isCompleteReferenceNo(referenceNo)
}
