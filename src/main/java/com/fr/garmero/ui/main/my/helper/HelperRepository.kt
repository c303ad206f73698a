/*
 * Fetches config entries from the API service and returns only the unwrapped payload.
 */
package com.fr.garmero.ui.main.my.helper

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ConfigBean

class HelperRepository : BaseRepository() {
    suspend fun queryConfig(): List<ConfigBean> = apiService().queryConfig().data()
}
