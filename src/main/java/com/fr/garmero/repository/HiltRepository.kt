/*
 * Hands three RemoteDataSource calls to Hilt-injected callers. getXunFeiConfig is a suspend call
 * whose result handleAPICall turns into a Resource. The two statute lookups return a Flow of
 * NetWorkResult built by toResultFlow for a given statute id.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.data.remote.RemoteDataSource
import com.fr.garmero.data.remote.toResultFlow
import com.fr.garmero.util.NetWorkResult
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Reaches the RemoteDataSource calls that DataSource does not declare.
 */
class HiltRepository @Inject constructor(private val remoteDataSource: RemoteDataSource) {

    suspend fun getXunFeiConfig(): Resource<BaseBean<String>> {
        return handleAPICall {
            remoteDataSource.getXunFeiConfig()
        }
    }

    /**
     * getFullStatuteInfo below takes the same id and returns the same type; only the
     * RemoteDataSource call differs.
     */
    fun getStatuteInfo(statuteId: String): Flow<NetWorkResult<List<AssociationsData>>> {
        return toResultFlow { remoteDataSource.getStatuteInfo(statuteId) }
    }

    fun getFullStatuteInfo(statuteId: String): Flow<NetWorkResult<List<AssociationsData>>> {
        return toResultFlow { remoteDataSource.getFullStatuteInfo(statuteId) }
    }
}
