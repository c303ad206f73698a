/*
 * Creates GetWxPayInfoUseCaseImpl objects from a UserHiltRepository provider and a coroutine
 * dispatcher provider. get resolves both on each call and passes them to newInstance.
 */
package com.fr.garmero.usecase;

import com.fr.garmero.repository.UserHiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetWxPayInfoUseCaseImpl_Factory implements Factory<GetWxPayInfoUseCaseImpl> {
  // Provides the user repository interface that the use case receives first.
  private final Provider<UserHiltRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetWxPayInfoUseCaseImpl_Factory(Provider<UserHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetWxPayInfoUseCaseImpl get() {
    // Resolves the repository and then the dispatcher, and builds a new use case on every call.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetWxPayInfoUseCaseImpl_Factory create(
      Provider<UserHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetWxPayInfoUseCaseImpl_Factory(repositoryProvider, dispatcherProvider);
  }

  // Builds the use case from values that are already resolved, with no provider involved.
  public static GetWxPayInfoUseCaseImpl newInstance(UserHiltRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetWxPayInfoUseCaseImpl(repository, dispatcher);
  }
}
