/*
 * Declares the classification catalogue operations: default, custom and current catalogue lookups,
 * saving the user's catalogue order, and a paged domain search. Four of them return a BaseBean
 * wrapped in Resource, while the paged search returns the BaseBean alone.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.util.Resource

interface ClassificationHiltRepository {
    suspend fun getDefaultCatalogue(): Resource<BaseBean<List<DomainClassificationBean>>>
    /**
     * The payload type is Any, so callers get no typed body back from saving the order.
     */
    suspend fun setUserConfigCatalogueSort(configCatalogueSort: ConfigCatalogueSortReqBean): Resource<BaseBean<Any>>
    suspend fun getCustomCatalogue(): Resource<BaseBean<UserCustomConfigRootRespBean>>
    /**
     * The current catalogue depends on the fields the caller puts in the request bean.
     */
    suspend fun getCurCatalogue(catalogueReq : CurCatalogueReqBean): Resource<BaseBean<CurCatalogueRespBean>>

    //分页检索
    suspend fun getDomainSearchResult(keyword: String?, pageIndex: Int, pageSize: Int, keywordType: Int): BaseBean<DomainSearchResultFromClass>
}
