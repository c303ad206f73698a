/*
 * Builds CaseHiltViewModel objects for Dagger. The create() method holds a provider of
 * HiltRepository. Each get() call resolves a repository from it and passes it to newInstance,
 * which calls the view model's constructor.
 */
package com.fr.garmero.ui.main.home.cases.search;

import com.fr.garmero.repository.HiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseHiltViewModel_Factory implements Factory<CaseHiltViewModel> {
  private final Provider<HiltRepository> repositoryProvider;

  public CaseHiltViewModel_Factory(Provider<HiltRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CaseHiltViewModel get() {
    // Asking the provider per call means the repository binding's scope decides whether instances
    // share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static CaseHiltViewModel_Factory create(Provider<HiltRepository> repositoryProvider) {
    return new CaseHiltViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository already in hand, without providers.
   */
  public static CaseHiltViewModel newInstance(HiltRepository repository) {
    return new CaseHiltViewModel(repository);
  }
}
