/*
 * Builds PunishmentPointViewModel objects for Dagger from a RegulatoryPointHiltRepositoryImpl and
 * a GetRegulatoryPointTabUseCase, the same two dependencies PointDetailViewModel_Factory takes.
 * create() keeps one provider for each in a new factory, and get() resolves both and passes them
 * to the constructor through newInstance.
 */
package com.fr.garmero.ui.activity.viewmodel;

import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepositoryImpl;
import com.fr.garmero.usecase.GetRegulatoryPointTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PunishmentPointViewModel_Factory implements Factory<PunishmentPointViewModel> {
  /**
   * Providers are stored instead of values, so lookup waits until get() and follows each binding's
   * scope.
   */
  private final Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider;

  private final Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider;

  public PunishmentPointViewModel_Factory(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPointTabCaseProvider = getPointTabCaseProvider;
  }

  @Override
  public PunishmentPointViewModel get() {
    // The repository comes first, then the use case, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), getPointTabCaseProvider.get());
  }

  public static PunishmentPointViewModel_Factory create(
      Provider<RegulatoryPointHiltRepositoryImpl> repositoryProvider,
      Provider<GetRegulatoryPointTabUseCase> getPointTabCaseProvider) {
    return new PunishmentPointViewModel_Factory(repositoryProvider, getPointTabCaseProvider);
  }

  public static PunishmentPointViewModel newInstance(
      RegulatoryPointHiltRepositoryImpl repository, GetRegulatoryPointTabUseCase getPointTabCase) {
    return new PunishmentPointViewModel(repository, getPointTabCase);
  }
}
