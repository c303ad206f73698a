/*
 * Builds WebViewModel objects from a user repository provider and a GetWxPayInfoUseCase provider.
 * get resolves both and passes them to newInstance, while create only stores the providers.
 */
package com.fr.garmero.ui.web;

import com.fr.garmero.repository.UserHiltRepositoryImpl;
import com.fr.garmero.usecase.GetWxPayInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  // Provides the concrete UserHiltRepositoryImpl that is passed first to the view model.
  private final Provider<UserHiltRepositoryImpl> repositoryProvider;

  // Provides the payment-info use case that is passed second.
  private final Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider;

  public WebViewModel_Factory(Provider<UserHiltRepositoryImpl> repositoryProvider,
      Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getWxPayInfoUseCaseProvider = getWxPayInfoUseCaseProvider;
  }

  @Override
  public WebViewModel get() {
    // Arguments are resolved in constructor order, and each call returns a new WebViewModel.
    return newInstance(repositoryProvider.get(), getWxPayInfoUseCaseProvider.get());
  }

  public static WebViewModel_Factory create(Provider<UserHiltRepositoryImpl> repositoryProvider,
      Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider) {
    return new WebViewModel_Factory(repositoryProvider, getWxPayInfoUseCaseProvider);
  }

  // Builds the view model from values that are already resolved, with no provider involved.
  public static WebViewModel newInstance(UserHiltRepositoryImpl repository,
      GetWxPayInfoUseCase getWxPayInfoUseCase) {
    return new WebViewModel(repository, getWxPayInfoUseCase);
  }
}
