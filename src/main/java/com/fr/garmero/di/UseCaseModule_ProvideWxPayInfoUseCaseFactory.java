/*
 * Creates a GetWxPayInfoUseCase from a UserHiltRepository and a CoroutineDispatcher. It uses the
 * same two inputs as the user info factory but a different UseCaseModule method. get resolves the
 * repository, then the dispatcher, and routes both through the static provide method.
 */
package com.fr.garmero.di;

import com.fr.garmero.repository.UserHiltRepository;
import com.fr.garmero.usecase.GetWxPayInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideWxPayInfoUseCaseFactory implements Factory<GetWxPayInfoUseCase> {
  private final Provider<UserHiltRepository> userHiltRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideWxPayInfoUseCaseFactory(
      Provider<UserHiltRepository> userHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userHiltRepositoryProvider = userHiltRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetWxPayInfoUseCase get() {
    // The providers are consulted on every get; no instance is held between calls.
    return provideWxPayInfoUseCase(userHiltRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideWxPayInfoUseCaseFactory create(
      Provider<UserHiltRepository> userHiltRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule_ProvideWxPayInfoUseCaseFactory(userHiltRepositoryProvider, dispatcherProvider);
  }

  public static GetWxPayInfoUseCase provideWxPayInfoUseCase(
      UserHiltRepository userHiltRepository, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if UseCaseModule returns null for this use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideWxPayInfoUseCase(userHiltRepository, dispatcher));
  }
}
