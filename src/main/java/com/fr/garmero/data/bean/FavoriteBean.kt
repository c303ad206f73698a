package com.fr.garmero.data.bean

/**
 * - favoriteId：收藏 id
 * - favoriteAdded：是否已收藏
 */
data class FavoriteBean(
    var favoriteAdded: Boolean,
    var favoriteId: Int
)
