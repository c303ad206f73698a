/*
 * Creates GetUserDownLoadPermissionUseCaseImpl objects from a DetailInfoHiltRepository provider
 * and a coroutine dispatcher provider. get resolves both on each call and passes them to
 * newInstance, while create only stores the providers.
 */
package com.fr.garmero.usecase;

import com.fr.garmero.repository.detail.DetailInfoHiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUserDownLoadPermissionUseCaseImpl_Factory implements Factory<GetUserDownLoadPermissionUseCaseImpl> {
  // Provides the detail-info repository that is handed to the use case as its first argument.
  private final Provider<DetailInfoHiltRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetUserDownLoadPermissionUseCaseImpl_Factory(
      Provider<DetailInfoHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserDownLoadPermissionUseCaseImpl get() {
    // Arguments follow constructor order, repository then dispatcher, and a new use case is built
    // on every call.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetUserDownLoadPermissionUseCaseImpl_Factory create(
      Provider<DetailInfoHiltRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetUserDownLoadPermissionUseCaseImpl_Factory(repositoryProvider, dispatcherProvider);
  }

  // Builds the use case directly from values that are already resolved, with no provider involved.
  public static GetUserDownLoadPermissionUseCaseImpl newInstance(
      DetailInfoHiltRepository repository, CoroutineDispatcher dispatcher) {
    return new GetUserDownLoadPermissionUseCaseImpl(repository, dispatcher);
  }
}
