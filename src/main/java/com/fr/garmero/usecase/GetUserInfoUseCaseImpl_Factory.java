/*
 * Creates GetUserInfoUseCaseImpl objects from a UserHiltRepository provider and a coroutine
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
public final class GetUserInfoUseCaseImpl_Factory implements Factory<GetUserInfoUseCaseImpl> {
  // Provides the user repository interface that the use case receives first.
  private final Provider<UserHiltRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetUserInfoUseCaseImpl_Factory(Provider<UserHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserInfoUseCaseImpl get() {
    // Resolves the repository and then the dispatcher, and returns a new use case each time.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetUserInfoUseCaseImpl_Factory create(
      Provider<UserHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetUserInfoUseCaseImpl_Factory(repositoryProvider, dispatcherProvider);
  }

  // Builds the use case from values that are already resolved, with no provider involved.
  public static GetUserInfoUseCaseImpl newInstance(UserHiltRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetUserInfoUseCaseImpl(repository, dispatcher);
  }
}
