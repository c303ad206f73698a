/*
 * Builds CaseViewModel objects for Dagger. The create() method stores a GetPunishmentListUseCase
 * provider. Each get() call resolves a use case from it and passes it to newInstance, which runs
 * the constructor.
 */
package com.fr.garmero.ui.main.home.cases.search;

import com.fr.garmero.usecase.GetPunishmentListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseViewModel_Factory implements Factory<CaseViewModel> {
  private final Provider<GetPunishmentListUseCase> getPunishmentListUseCaseProvider;

  public CaseViewModel_Factory(
      Provider<GetPunishmentListUseCase> getPunishmentListUseCaseProvider) {
    this.getPunishmentListUseCaseProvider = getPunishmentListUseCaseProvider;
  }

  @Override
  public CaseViewModel get() {
    // The provider is asked on every call, so the use case binding's scope decides whether view
    // models share one use case object.
    return newInstance(getPunishmentListUseCaseProvider.get());
  }

  public static CaseViewModel_Factory create(
      Provider<GetPunishmentListUseCase> getPunishmentListUseCaseProvider) {
    return new CaseViewModel_Factory(getPunishmentListUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model directly, without a provider.
   */
  public static CaseViewModel newInstance(GetPunishmentListUseCase getPunishmentListUseCase) {
    return new CaseViewModel(getPunishmentListUseCase);
  }
}
