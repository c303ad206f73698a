/*
 * Hilt module that binds the DataSource interface to a RemoteDataSource built on the injected Api.
 */
package com.fr.garmero.di

import com.fr.garmero.data.http.Api
import com.fr.garmero.data.remote.RemoteDataSource
import com.fr.garmero.data.remote.datasource.DataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {
    /**
     * Built once for the application component, so every repository in RepositoryModule shares
     * this instance.
     */
    @Singleton
    @Provides
    fun provideRemoteDataSource(api: Api): DataSource {
        return RemoteDataSource(api)
    }
}
