/*
 * Creates GetRegulatoryPointTabUseCaseImpl objects from a RegulatoryPointHiltRepository provider
 * and a coroutine dispatcher provider. get resolves both on each call and forwards them to
 * newInstance, while create only stores the providers.
 */
package com.fr.garmero.usecase;

import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetRegulatoryPointTabUseCaseImpl_Factory implements Factory<GetRegulatoryPointTabUseCaseImpl> {
  // Provides the repository interface type, not a concrete implementation.
  private final Provider<RegulatoryPointHiltRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetRegulatoryPointTabUseCaseImpl_Factory(
      Provider<RegulatoryPointHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRegulatoryPointTabUseCaseImpl get() {
    // The repository is resolved before the dispatcher, matching the constructor's parameter
    // order, and each call yields a new use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetRegulatoryPointTabUseCaseImpl_Factory create(
      Provider<RegulatoryPointHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetRegulatoryPointTabUseCaseImpl_Factory(repositoryProvider, dispatcherProvider);
  }

  // Builds the use case directly from values that are already resolved.
  public static GetRegulatoryPointTabUseCaseImpl newInstance(
      RegulatoryPointHiltRepository repository, CoroutineDispatcher dispatcher) {
    return new GetRegulatoryPointTabUseCaseImpl(repository, dispatcher);
  }
}
