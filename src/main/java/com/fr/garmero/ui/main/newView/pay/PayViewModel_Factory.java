/*
 * Builds PayViewModel objects by resolving a GetWxPayInfoUseCase from a provider each time a view
 * model is requested.
 */
package com.fr.garmero.ui.main.newView.pay;

import com.fr.garmero.usecase.GetWxPayInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayViewModel_Factory implements Factory<PayViewModel> {
  private final Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider;

  public PayViewModel_Factory(Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider) {
    this.getWxPayInfoUseCaseProvider = getWxPayInfoUseCaseProvider;
  }

  @Override
  public PayViewModel get() {
    // The provider is asked again on every get, so each new PayViewModel gets whatever instance
    // that provider hands out at that moment.
    return newInstance(getWxPayInfoUseCaseProvider.get());
  }

  public static PayViewModel_Factory create(
      Provider<GetWxPayInfoUseCase> getWxPayInfoUseCaseProvider) {
    return new PayViewModel_Factory(getWxPayInfoUseCaseProvider);
  }

  // Builds the view model straight from a use case that has already been resolved, with no
  // provider involved.
  public static PayViewModel newInstance(GetWxPayInfoUseCase getWxPayInfoUseCase) {
    return new PayViewModel(getWxPayInfoUseCase);
  }
}
