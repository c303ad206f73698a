package com.fr.garmero.ui.main.home.detail

/**
 * 下载权限观察相关的扩展函数
 * 作用：
 * - 观察下载权限 LiveData 并记录是否允许下载。
 */
fun NewContentActivity.observeDownloadPermission() {
    // Uses this activity as the owner, so updates arrive only while it is active and stop on
    // destroy.
    detailInfoViewModel.isAllowDownload.observe(this) {
        mIsAllowDownload = it
    }
}
