/*
 * Wraps the shared API service to read a page of footprints and to delete footprints.
 */
package com.fr.garmero.ui.main.my.footprint

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.FootprintBean
import okhttp3.RequestBody

class FootprintRepository : BaseRepository() {

    suspend fun getFootprint(pageIndex: Int, pageSize: Int, resourceType: Int): FootprintBean = apiService().getFootprint(pageIndex, pageSize, resourceType).data()

    /**
     * Unlike getFootprint, this returns the whole response, so FootprintViewModel can read its
     * code().
     */
    suspend fun deleteFootprints(requestBody: RequestBody) = apiService().deleteFootprints(requestBody)

}
