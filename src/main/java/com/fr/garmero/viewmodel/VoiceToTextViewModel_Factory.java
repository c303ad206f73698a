/*
 * Builds VoiceToTextViewModel instances for Dagger by taking a HiltRepository from the stored
 * provider on every get() and passing it through newInstance to the view model constructor.
 */
package com.fr.garmero.viewmodel;

import com.fr.garmero.repository.HiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceToTextViewModel_Factory implements Factory<VoiceToTextViewModel> {
  private final Provider<HiltRepository> repositoryProvider;

  public VoiceToTextViewModel_Factory(Provider<HiltRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoiceToTextViewModel get() {
    // A new lookup happens per call, so repository sharing depends on the provider's own binding
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static VoiceToTextViewModel_Factory create(Provider<HiltRepository> repositoryProvider) {
    return new VoiceToTextViewModel_Factory(repositoryProvider);
  }

  public static VoiceToTextViewModel newInstance(HiltRepository repository) {
    return new VoiceToTextViewModel(repository);
  }
}
