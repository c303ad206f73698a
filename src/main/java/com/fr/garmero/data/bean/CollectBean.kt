package com.fr.garmero.data.bean

//收藏
data class CollectBean(
    var favoriteId: Int,
    var userId: Int,
    var resourceId: String,
    var resourceName: String,
    var publishTime: String?,
    var author: String,
    var resourceType: Int,
    var favoriteTime: String,
)
