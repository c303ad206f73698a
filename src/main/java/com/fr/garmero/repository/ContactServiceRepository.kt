/*
 * Loads the configuration list from the API service and returns what data() yields for the
 * queryConfig result.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ConfigBean

class ContactServiceRepository : BaseRepository() {

    suspend fun queryConfig(): List<ConfigBean> {
        return apiService().queryConfig().data()
    }

}
