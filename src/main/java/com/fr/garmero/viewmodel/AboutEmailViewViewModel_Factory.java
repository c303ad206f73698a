/*
 * Builds AboutEmailViewViewModel instances for Dagger by pulling a UserHiltRepositoryImpl from the
 * stored provider on each get() and handing it to newInstance, which calls the view model
 * constructor.
 */
package com.fr.garmero.viewmodel;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutEmailViewViewModel_Factory implements Factory<AboutEmailViewViewModel> {
  private final Provider<UserHiltRepositoryImpl> repositoryProvider;

  public AboutEmailViewViewModel_Factory(Provider<UserHiltRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutEmailViewViewModel get() {
    // Each call asks the provider again, so whether repositories are shared across view models
    // depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static AboutEmailViewViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> repositoryProvider) {
    return new AboutEmailViewViewModel_Factory(repositoryProvider);
  }

  public static AboutEmailViewViewModel newInstance(UserHiltRepositoryImpl repository) {
    return new AboutEmailViewViewModel(repository);
  }
}
