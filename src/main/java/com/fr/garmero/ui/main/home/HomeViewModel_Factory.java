/*
 * Builds HomeViewModel objects for Dagger. The create() method keeps a UserHiltRepositoryImpl
 * provider. Each get() call resolves a repository from it and passes it to newInstance, which
 * invokes the constructor.
 */
package com.fr.garmero.ui.main.home;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UserHiltRepositoryImpl> mUserRepositoryProvider;

  public HomeViewModel_Factory(Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolving on each call leaves sharing of the repository to its binding's scope, not to this
    // factory.
    return newInstance(mUserRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    return new HomeViewModel_Factory(mUserRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold, bypassing
   * providers.
   */
  public static HomeViewModel newInstance(UserHiltRepositoryImpl mUserRepository) {
    return new HomeViewModel(mUserRepository);
  }
}
