/*
 * Builds MainViewModel objects for Dagger. The create() method stores a UserHiltRepositoryImpl
 * provider. Each get() call asks that provider for a repository and passes it to newInstance,
 * which runs the constructor.
 */
package com.fr.garmero.ui.main;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserHiltRepositoryImpl> mUserRepositoryProvider;

  public MainViewModel_Factory(Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider is asked on every call, so the repository's own scoping decides whether view
    // models share one instance.
    return newInstance(mUserRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    return new MainViewModel_Factory(mUserRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through
   * providers.
   */
  public static MainViewModel newInstance(UserHiltRepositoryImpl mUserRepository) {
    return new MainViewModel(mUserRepository);
  }
}
