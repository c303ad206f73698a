/*
 * Reloads the detail page with getLoadUrl(true) and clears web history.
 */
package com.fr.garmero.ui.main.home.detail

/**
 * 法律法规详情页 WebUrl 加载与切换相关的扩展函数
 */
fun NewContentActivity.loadDetailWebUrl() {
    mViewModel.setWebUrlWithClearHistory(getLoadUrl(true))
}
