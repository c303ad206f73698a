/*
 * Passes the two favorites calls of apiService() through as suspend functions. It returns the raw
 * paged list and delete response to CollectViewModel unchanged.
 */
package com.fr.garmero.ui.main.my.collect

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.CollectBean
import com.fr.garmero.data.bean.PageBean

class CollectRepository : BaseRepository() {

    suspend fun getFavorites(resourceType: Int): PageBean<CollectBean> {
        return apiService().getFavorites(resourceType)
    }

    suspend fun deleteFavorites(id: Int): BaseBean<Int> {
        return apiService().deleteFavorites(id)
    }
}
