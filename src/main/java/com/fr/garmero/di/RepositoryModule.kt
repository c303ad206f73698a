/*
 * Binds each of the four repository interfaces to its implementation, all built on the one
 * DataSource from DataSourceModule. Each is a singleton, so every use case in UseCaseModule that
 * asks for a given repository receives the same instance.
 */
package com.fr.garmero.di

import com.fr.garmero.data.remote.datasource.DataSource
import com.fr.garmero.repository.ClassificationHiltRepository
import com.fr.garmero.repository.ClassificationHiltRepositoryImpl
import com.fr.garmero.repository.UserHiltRepository
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.repository.detail.DetailInfoHiltHiltRepositoryImpl
import com.fr.garmero.repository.detail.DetailInfoHiltRepository
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Consumed in UseCaseModule by GetDomainClassificationListUseCase.
     */
    @Singleton
    @Provides
    fun provideClassificationRepository(dataSource: DataSource): ClassificationHiltRepository {
        return ClassificationHiltRepositoryImpl(dataSource)
    }

    /**
     * Used by both GetUserInfoUseCase and GetWxPayInfoUseCase, which therefore share this single
     * instance.
     */
    @Singleton
    @Provides
    fun provideUserHiltRepository(dataSource: DataSource): UserHiltRepository {
        return UserHiltRepositoryImpl(dataSource)
    }

    /**
     * Consumed in UseCaseModule by GetRegulatoryPointTabUseCase.
     */
    @Singleton
    @Provides
    fun provideRegulatoryPointHiltRepository(dataSource: DataSource): RegulatoryPointHiltRepository {
        return RegulatoryPointHiltRepositoryImpl(dataSource)
    }

    @Singleton
    @Provides
    fun provideDetailInfoHiltRepository(dataSource: DataSource): DetailInfoHiltRepository {
        // Consumed in UseCaseModule by GetUserDownLoadPermissionUseCase.
        return DetailInfoHiltHiltRepositoryImpl(dataSource)
    }
}
