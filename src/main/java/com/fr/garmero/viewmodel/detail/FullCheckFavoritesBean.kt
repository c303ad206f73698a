/*
 * Forwards resourceType and resourceId to repository.fullCheckFavorites and returns the
 * FavoriteBean it gives back.
 */
package com.fr.garmero.viewmodel.detail

import com.fr.garmero.data.bean.FavoriteBean

suspend fun DetailInfoViewModel.fullCheckFavoritesBean(
    resourceType: Int,
    resourceId: String
): FavoriteBean {
    return repository.fullCheckFavorites(resourceType, resourceId)
}
