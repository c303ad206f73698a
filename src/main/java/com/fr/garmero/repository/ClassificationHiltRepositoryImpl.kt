/*
 * Carries out the classification repository contract by passing each call straight to the injected
 * DataSource. Four methods run their DataSource call inside handleAPICall, which returns the
 * Resource that callers receive. The paged search calls the DataSource directly and hands back its
 * BaseBean unchanged. The class keeps no state of its own, so calls need no set order.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.CurCatalogueRespBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.remote.datasource.DataSource
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall
import javax.inject.Inject

/**
 * The DataSource comes in through the constructor via javax.inject.Inject, so the dependency
 * injection graph must be able to provide one.
 */
class ClassificationHiltRepositoryImpl @Inject constructor(private val remoteDataSource: DataSource) : ClassificationHiltRepository {
    override suspend fun getDefaultCatalogue(): Resource<BaseBean<List<DomainClassificationBean>>> = handleAPICall { remoteDataSource.getDefaultCatalogue()}
    override suspend fun getCustomCatalogue(): Resource<BaseBean<UserCustomConfigRootRespBean>> = handleAPICall { remoteDataSource.getCustomCatalogue() }
    override suspend fun getCurCatalogue(catalogueReq: CurCatalogueReqBean): Resource<BaseBean<CurCatalogueRespBean>> = handleAPICall { remoteDataSource.getCurCatalogue(catalogueReq) }
    /**
     * Without handleAPICall, an exception thrown by the DataSource here reaches the caller as an
     * exception, not as a Resource. Keyword, page index, page size and keyword type pass through
     * unchecked.
     */
    override suspend fun getDomainSearchResult(keyword: String?, pageIndex: Int, pageSize: Int, keywordType: Int): BaseBean<DomainSearchResultFromClass> = remoteDataSource.getDomainSearchResult(keyword, pageIndex, pageSize, keywordType)
    /**
     * The request bean goes through unchanged, and handleAPICall wraps the BaseBean<Any> result in
     * a Resource.
     */
    override suspend fun setUserConfigCatalogueSort(configCatalogueSort: ConfigCatalogueSortReqBean): Resource<BaseBean<Any>> = handleAPICall { remoteDataSource.setUserConfigCatalogueSort(configCatalogueSort) }
}
