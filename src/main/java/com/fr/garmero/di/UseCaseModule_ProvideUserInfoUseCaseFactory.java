/*
 * Supplies a GetUserInfoUseCase. On get it resolves a UserHiltRepository and then a
 * CoroutineDispatcher from the stored providers. It passes them to the UseCaseModule singleton
 * through the static provide method, which throws if the module yields null.
 */
package com.fr.garmero.di;

import com.fr.garmero.repository.UserHiltRepository;
import com.fr.garmero.usecase.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideUserInfoUseCaseFactory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserHiltRepository> userHiltRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideUserInfoUseCaseFactory(
      Provider<UserHiltRepository> userHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userHiltRepositoryProvider = userHiltRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Each call performs both lookups again; sharing depends on the scope of the providers, not on
    // this factory.
    return provideUserInfoUseCase(userHiltRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideUserInfoUseCaseFactory create(
      Provider<UserHiltRepository> userHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule_ProvideUserInfoUseCaseFactory(userHiltRepositoryProvider, dispatcherProvider);
  }

  public static GetUserInfoUseCase provideUserInfoUseCase(
      UserHiltRepository userHiltRepository, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides guarantees the injected use case is never null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserInfoUseCase(userHiltRepository, dispatcher));
  }
}
