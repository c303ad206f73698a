/*
 * Fetches the current catalogue through the API service that BaseRepository provides and returns
 * the raw Retrofit Response. The caller must check the HTTP status and body itself.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import retrofit2.Response

class ClassificationRepository: BaseRepository() {

    suspend fun getCurCatalogue(catalogueReq: CurCatalogueReqBean): Response<BaseBean<CurCatalogueRespBean>> {
        return apiService().getCurCatalogue(catalogueReq)
    }

}
