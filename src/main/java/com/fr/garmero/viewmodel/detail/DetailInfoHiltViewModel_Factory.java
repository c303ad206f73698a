/*
 * Builds DetailInfoHiltViewModel instances for Dagger by requesting a HiltRepository from the held
 * provider on each get() and passing it through newInstance into the view model constructor.
 */
package com.fr.garmero.viewmodel.detail;

import com.fr.garmero.repository.HiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailInfoHiltViewModel_Factory implements Factory<DetailInfoHiltViewModel> {
  private final Provider<HiltRepository> repositoryProvider;

  public DetailInfoHiltViewModel_Factory(Provider<HiltRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetailInfoHiltViewModel get() {
    // The provider is queried every time, so whether two view models get the same repository is
    // decided by its binding scope.
    return newInstance(repositoryProvider.get());
  }

  public static DetailInfoHiltViewModel_Factory create(
      Provider<HiltRepository> repositoryProvider) {
    return new DetailInfoHiltViewModel_Factory(repositoryProvider);
  }

  public static DetailInfoHiltViewModel newInstance(HiltRepository repository) {
    return new DetailInfoHiltViewModel(repository);
  }
}
