/*
 * Builds HelperViewModel instances for Dagger from a stored provider of UserHiltRepositoryImpl.
 * Each get call asks that provider for a repository and passes it to newInstance, which runs the
 * view model's constructor.
 */
package com.fr.garmero.ui.main.my.helper;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperViewModel_Factory implements Factory<HelperViewModel> {
  private final Provider<UserHiltRepositoryImpl> mUserRepositoryProvider;

  public HelperViewModel_Factory(Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public HelperViewModel get() {
    return newInstance(mUserRepositoryProvider.get());
  }

  /**
   * create only wraps the provider and fetches nothing, so the repository is first requested when
   * get runs.
   */
  public static HelperViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> mUserRepositoryProvider) {
    return new HelperViewModel_Factory(mUserRepositoryProvider);
  }

  public static HelperViewModel newInstance(UserHiltRepositoryImpl mUserRepository) {
    return new HelperViewModel(mUserRepository);
  }
}
