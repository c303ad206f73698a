/*
 * Builds DetailInfoViewModel instances for Dagger, drawing a GetUserDownLoadPermissionUseCase from
 * the held provider on each get() and passing it through newInstance into the view model
 * constructor.
 */
package com.fr.garmero.viewmodel.detail;

import com.fr.garmero.usecase.GetUserDownLoadPermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailInfoViewModel_Factory implements Factory<DetailInfoViewModel> {
  /**
   * Held as a Provider rather than a use case instance so every get() fetches one when the view
   * model is actually built.
   */
  private final Provider<GetUserDownLoadPermissionUseCase> getUserDownLoadPermissionUseCaseProvider;

  public DetailInfoViewModel_Factory(
      Provider<GetUserDownLoadPermissionUseCase> getUserDownLoadPermissionUseCaseProvider) {
    this.getUserDownLoadPermissionUseCaseProvider = getUserDownLoadPermissionUseCaseProvider;
  }

  @Override
  public DetailInfoViewModel get() {
    // Because the provider is asked anew per call, two view models share a use case only if its
    // binding is scoped.
    return newInstance(getUserDownLoadPermissionUseCaseProvider.get());
  }

  public static DetailInfoViewModel_Factory create(
      Provider<GetUserDownLoadPermissionUseCase> getUserDownLoadPermissionUseCaseProvider) {
    return new DetailInfoViewModel_Factory(getUserDownLoadPermissionUseCaseProvider);
  }

  public static DetailInfoViewModel newInstance(
      GetUserDownLoadPermissionUseCase getUserDownLoadPermissionUseCase) {
    return new DetailInfoViewModel(getUserDownLoadPermissionUseCase);
  }
}
