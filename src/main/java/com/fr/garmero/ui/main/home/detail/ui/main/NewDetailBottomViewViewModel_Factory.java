/*
 * Builds NewDetailBottomViewViewModel instances for Dagger from a stored provider of
 * UserHiltRepositoryImpl. Each get call asks that provider for a repository and passes it to
 * newInstance, which runs the view model's constructor.
 */
package com.fr.garmero.ui.main.home.detail.ui.main;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDetailBottomViewViewModel_Factory implements Factory<NewDetailBottomViewViewModel> {
  private final Provider<UserHiltRepositoryImpl> repositoryProvider;

  public NewDetailBottomViewViewModel_Factory(Provider<UserHiltRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewDetailBottomViewViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the provider and fetches nothing, so the repository is first requested when
   * get runs.
   */
  public static NewDetailBottomViewViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> repositoryProvider) {
    return new NewDetailBottomViewViewModel_Factory(repositoryProvider);
  }

  public static NewDetailBottomViewViewModel newInstance(UserHiltRepositoryImpl repository) {
    return new NewDetailBottomViewViewModel(repository);
  }
}
