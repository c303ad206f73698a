/*
 * Builds RegulatoryPointViewModel objects from two providers, one for the concrete regulatory
 * repository and one for the tab use case. get resolves both and passes them to newInstance, while
 * create only stores the providers.
 */
package com.fr.garmero.ui.main.regulatory;

import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl;
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegulatoryPointViewModel_Factory implements Factory<RegulatoryPointViewModel> {
  // Provides the concrete RegulatoryPointHiltRepositoryImpl, not an interface, as the view model's
  // first constructor argument.
  private final Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider;

  // Provides the second constructor argument, the use case that supplies the point tabs.
  private final Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider;

  public RegulatoryPointViewModel_Factory(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPointTabCaseProvider = getPointTabCaseProvider;
  }

  @Override
  public RegulatoryPointViewModel get() {
    // Both providers are read in constructor order, and every call builds a separate view model.
    return newInstance(repositoryProvider.get(), getPointTabCaseProvider.get());
  }

  public static RegulatoryPointViewModel_Factory create(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    return new RegulatoryPointViewModel_Factory(repositoryProvider, getPointTabCaseProvider);
  }

  // Builds the view model directly from values that are already resolved, with no provider
  // involved.
  public static RegulatoryPointViewModel newInstance(
      RegulatoryPointHiltRepositoryImpl repository, GetRegulatoryPointTabUseCase getPointTabCase) {
    return new RegulatoryPointViewModel(repository, getPointTabCase);
  }
}
