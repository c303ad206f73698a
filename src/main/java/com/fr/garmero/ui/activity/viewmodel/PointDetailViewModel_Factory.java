/*
 * Builds PointDetailViewModel objects for Dagger from two dependencies, a
 * RegulatoryPointHiltRepositoryImpl and a GetRegulatoryPointTabUseCase. create() stores one
 * provider per dependency in a new factory, and get() resolves both and passes them, repository
 * first, to the constructor through newInstance. The PunishmentPointViewModel factory takes
 * exactly the same pair.
 */
package com.fr.garmero.ui.activity.viewmodel;

import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl;
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointDetailViewModel_Factory implements Factory<PointDetailViewModel> {
  private final Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider;

  private final Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider;

  public PointDetailViewModel_Factory(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPointTabCaseProvider = getPointTabCaseProvider;
  }

  @Override
  public PointDetailViewModel get() {
    // The repository is resolved before the use case; the argument order must match the
    // newInstance and constructor signatures.
    return newInstance(repositoryProvider.get(), getPointTabCaseProvider.get());
  }

  public static PointDetailViewModel_Factory create(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    return new PointDetailViewModel_Factory(repositoryProvider, getPointTabCaseProvider);
  }

  /**
   * Plain constructor route for callers that already hold both dependencies.
   */
  public static PointDetailViewModel newInstance(RegulatoryPointHiltRepositoryImpl repository,
      GetRegulatoryPointTabUseCase getPointTabCase) {
    return new PointDetailViewModel(repository, getPointTabCase);
  }
}
