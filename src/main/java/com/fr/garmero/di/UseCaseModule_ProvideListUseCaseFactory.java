/*
 * Supplies a GetPunishmentListUseCase built from a ListDomainModelMapper and a CoroutineDispatcher
 * only; no repository is passed in. get resolves the mapper then the dispatcher and hands both to
 * UseCaseModule through the static provideListUseCase.
 */
package com.fr.garmero.di;

import com.fr.garmero.mapper.ListDomainModelMapper;
import com.fr.garmero.usecase.GetPunishmentListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideListUseCaseFactory implements Factory<GetPunishmentListUseCase> {
  private final Provider<ListDomainModelMapper> listDomainModelMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideListUseCaseFactory(
      Provider<ListDomainModelMapper> listDomainModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.listDomainModelMapperProvider = listDomainModelMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPunishmentListUseCase get() {
    // Both providers are queried on every call, so no use case instance is reused by this factory.
    return provideListUseCase(listDomainModelMapperProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideListUseCaseFactory create(
      Provider<ListDomainModelMapper> listDomainModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule_ProvideListUseCaseFactory(listDomainModelMapperProvider, dispatcherProvider);
  }

  public static GetPunishmentListUseCase provideListUseCase(
      ListDomainModelMapper listDomainModelMapper, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null rather than a use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideListUseCase(listDomainModelMapper, dispatcher));
  }
}
