/*
 * Builds a GetUserDownLoadPermissionUseCase from a DetailInfoHiltRepository and a
 * CoroutineDispatcher. Both providers are stored at construction. get resolves the repository
 * first and the dispatcher second and hands them to UseCaseModule. Its result is then checked for
 * null.
 */
package com.fr.garmero.di;

import com.fr.garmero.repository.detail.DetailInfoHiltRepository;
import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideUserDownLoadPermissionUseCaseFactory implements Factory<GetUserDownLoadPermissionUseCase> {
  /**
   * The repository comes from DetailInfoHiltRepository, the same type the detail repository
   * factory provides, not from the user repository.
   */
  private final Provider<DetailInfoHiltRepository> detailInfoHiltRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideUserDownLoadPermissionUseCaseFactory(
      Provider<DetailInfoHiltRepository> detailInfoHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.detailInfoHiltRepositoryProvider = detailInfoHiltRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserDownLoadPermissionUseCase get() {
    // Nothing is cached, so each get repeats both provider lookups and the module call.
    return provideUserDownLoadPermissionUseCase(detailInfoHiltRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideUserDownLoadPermissionUseCaseFactory create(
      Provider<DetailInfoHiltRepository> detailInfoHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule_ProvideUserDownLoadPermissionUseCaseFactory(detailInfoHiltRepositoryProvider, dispatcherProvider);
  }

  public static GetUserDownLoadPermissionUseCase provideUserDownLoadPermissionUseCase(
      DetailInfoHiltRepository detailInfoHiltRepository, CoroutineDispatcher dispatcher) {
    // A null from provideUserDownLoadPermissionUseCase in the module raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserDownLoadPermissionUseCase(detailInfoHiltRepository, dispatcher));
  }
}
