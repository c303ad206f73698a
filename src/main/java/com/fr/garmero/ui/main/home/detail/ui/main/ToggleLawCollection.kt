package com.fr.garmero.ui.main.home.detail.ui.main

import com.fr.garmero.R

/**
 * 处理法条收藏状态的切换和数据保存逻辑。
 */
suspend fun NewDetailBottomViewFragment.toggleLawCollection() {
    // 获取当前收藏状态
    val isCollected = detailInfoViewModel.checkDetailFavorites.value ?: return

    // 根据当前收藏状态执行操作
    if (!isCollected) {
        // 当前未收藏，则执行收藏操作
        try {
            // favoriteActionBlock only starts the save; the view model sets the collected state
            // when the save succeeds, and observeDetailFavorites repaints the icon.
            favoriteActionBlock()
        } catch (e: Throwable) {
            e.printStackTrace() // 打印异常信息以便调试
        }
        return
    } else {
        // 当前已收藏，执行取消收藏操作
        val favoriteId = detailInfoViewModel.favoriteId.value?.toInt()
        // With no favoriteId, nothing is deleted, but the icon and the state still switch to not
        // collected.
        favoriteId?.let {
            // 根据不同的来源类型执行不同的删除逻辑
            when (mSourceType) {
                0, 1, 3 -> detailInfoViewModel.deleteDetailFavorites(favoriteId)
                2, 4 -> detailInfoViewModel.fullDeleteDetailFavorites(favoriteId)
                -1 -> when (mType) {
                    3 -> detailInfoViewModel.deleteDetailFavorites(favoriteId)
                    else -> detailInfoViewModel.fullDeleteDetailFavorites(favoriteId)
                }
            }
        }
        // 更新UI为未收藏状态
        mBinding.ivLawCollect.setImageResource(R.mipmap.ic_collection_normal)
    }

    // Runs after both branches. A null state has already returned above, so nothing changes in
    // that case.
    detailInfoViewModel.checkDetailFavorites.value = !isCollected // 更新收藏状态（无论是收藏还是取消收藏都需要更新）
}
