/*
 * Produces a GetRegulatoryPointTabUseCase from a RegulatoryPointHiltRepository and a
 * CoroutineDispatcher. The constructor keeps one provider for each. get resolves them in that
 * order and passes them to the static method, which asks the UseCaseModule singleton for the use
 * case and rejects null.
 */
package com.fr.garmero.di;

import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository;
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideRegulatoryPointTabUseCaseFactory implements Factory<GetRegulatoryPointTabUseCase> {
  /**
   * The repository provider may be backed by
   * RepositoryModule_ProvideRegulatoryPointHiltRepositoryFactory, in which case each resolution
   * also resolves a DataSource.
   */
  private final Provider<RegulatoryPointHiltRepository> regulatoryPointHiltRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideRegulatoryPointTabUseCaseFactory(
      Provider<RegulatoryPointHiltRepository> regulatoryPointHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.regulatoryPointHiltRepositoryProvider = regulatoryPointHiltRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRegulatoryPointTabUseCase get() {
    // The repository is resolved before the dispatcher because Java evaluates arguments left to
    // right.
    return provideRegulatoryPointTabUseCase(regulatoryPointHiltRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideRegulatoryPointTabUseCaseFactory create(
      Provider<RegulatoryPointHiltRepository> regulatoryPointHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule_ProvideRegulatoryPointTabUseCaseFactory(regulatoryPointHiltRepositoryProvider, dispatcherProvider);
  }

  public static GetRegulatoryPointTabUseCase provideRegulatoryPointTabUseCase(
      RegulatoryPointHiltRepository regulatoryPointHiltRepository, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegulatoryPointTabUseCase(regulatoryPointHiltRepository, dispatcher));
  }
}
