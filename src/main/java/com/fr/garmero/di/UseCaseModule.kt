/*
 * Wires six use cases to their inputs, which are repositories from RepositoryModule, the
 * ListDomainModelMapper, and a coroutine dispatcher. Data reaches them along the path Api, then
 * the DataSource from DataSourceModule, then a singleton repository, then the use case. The
 * @IoDispatcher qualifier on every dispatcher parameter is what picks Dispatchers.IO out of the
 * three dispatchers that DispatcherModule provides. Removing it leaves a plain CoroutineDispatcher
 * request that matches none of those qualified bindings.
 */
package com.fr.garmero.di

import com.fr.garmero.mapper.ListDomainModelMapper
import com.fr.garmero.repository.ClassificationHiltRepository
import com.fr.garmero.repository.UserHiltRepository
import com.fr.garmero.repository.detail.DetailInfoHiltRepository
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository
import com.fr.garmero.usecase.GetDomainClassificationListUseCase
import com.fr.garmero.usecase.GetDomainClassificationListUseCaseImpl
import com.fr.garmero.usecase.GetPunishmentListUseCase
import com.fr.garmero.usecase.GetPunishmentListUseCaseImpl
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCaseImpl
import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCase
import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCaseImpl
import com.fr.garmero.usecase.GetUserInfoUseCase
import com.fr.garmero.usecase.GetUserInfoUseCaseImpl
import com.fr.garmero.usecase.GetWxPayInfoUseCase
import com.fr.garmero.usecase.GetWxPayInfoUseCaseImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each use case is created once and receives the IO dispatcher, which decides which thread its
 * work runs on.
 */
@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    /**
     * Unlike the other five, this use case takes no repository, only the mapper and the
     * dispatcher.
     */
    @Singleton
    @Provides
    fun provideListUseCase(
        listDomainModelMapper: ListDomainModelMapper,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetPunishmentListUseCase {
        // The arguments are positional, so their order must follow the
        // GetPunishmentListUseCaseImpl constructor.
        return GetPunishmentListUseCaseImpl(listDomainModelMapper,dispatcher)
    }

    /**
     * This is the only use case here that needs both a repository and the mapper.
     */
    @Singleton
    @Provides
    fun provideDomainClassificationListUseCase(
        classificationHiltRepository: ClassificationHiltRepository,
        listDomainModelMapper: ListDomainModelMapper,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetDomainClassificationListUseCase {
        return GetDomainClassificationListUseCaseImpl(classificationHiltRepository,listDomainModelMapper,dispatcher)
    }

    /**
     * Gets the same UserHiltRepository instance as provideWxPayInfoUseCase.
     */
    @Singleton
    @Provides
    fun provideUserInfoUseCase(
        userHiltRepository: UserHiltRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetUserInfoUseCase {
        return GetUserInfoUseCaseImpl(userHiltRepository,dispatcher)
    }

    /**
     * Receives the regulatory point repository that RepositoryModule binds.
     */
    @Singleton
    @Provides
    fun provideRegulatoryPointTabUseCase(
        regulatoryPointHiltRepository: RegulatoryPointHiltRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetRegulatoryPointTabUseCase {
        return GetRegulatoryPointTabUseCaseImpl(regulatoryPointHiltRepository,dispatcher)
    }

    /**
     * Payment info is read through the same UserHiltRepository that the user info use case uses.
     */
    @Singleton
    @Provides
    fun provideWxPayInfoUseCase(
        userHiltRepository: UserHiltRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetWxPayInfoUseCase {
        return GetWxPayInfoUseCaseImpl(userHiltRepository,dispatcher)
    }

    /**
     * The download permission check goes through DetailInfoHiltRepository, not UserHiltRepository.
     */
    @Singleton
    @Provides
    fun provideUserDownLoadPermissionUseCase(
        detailInfoHiltRepository: DetailInfoHiltRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetUserDownLoadPermissionUseCase {
        return GetUserDownLoadPermissionUseCaseImpl(detailInfoHiltRepository,dispatcher)
    }
}
