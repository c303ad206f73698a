/*
 * Builds EmailSetComposeViewModel objects for Dagger, each backed by a UserHiltRepositoryImpl. The
 * factory keeps a provider of that concrete repository class, and get() resolves it, then calls
 * the constructor through newInstance.
 */
package com.fr.garmero.ui.activity.viewmodel;

import com.fr.garmero.repository.UserHiltRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSetComposeViewModel_Factory implements Factory<EmailSetComposeViewModel> {
  private final Provider<UserHiltRepositoryImpl> repositoryProvider;

  public EmailSetComposeViewModel_Factory(Provider<UserHiltRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailSetComposeViewModel get() {
    // The provider is called on each get(), so every view model receives whatever instance that
    // binding yields.
    return newInstance(repositoryProvider.get());
  }

  public static EmailSetComposeViewModel_Factory create(
      Provider<UserHiltRepositoryImpl> repositoryProvider) {
    return new EmailSetComposeViewModel_Factory(repositoryProvider);
  }

  public static EmailSetComposeViewModel newInstance(UserHiltRepositoryImpl repository) {
    return new EmailSetComposeViewModel(repository);
  }
}
