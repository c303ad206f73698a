/*
 * Creates UserViewModel objects from two providers, one for UserHiltRepositoryImpl and one for
 * GetUserInfoUseCase. The create() method only stores the providers. Each get() call resolves both
 * and hands them to newInstance, which calls the constructor.
 */
package com.fr.garmero.ui.main;

import com.fr.garmero.repository.UserHiltRepositoryImpl;
import com.fr.garmero.usecase.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserHiltRepositoryImpl> repositoryProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoCaseProvider;

  public UserViewModel_Factory(Provider<UserHiltRepositoryImpl> repositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserInfoCaseProvider = getUserInfoCaseProvider;
  }

  @Override
  public UserViewModel get() {
    // Both providers are asked on every call, repository first and then the use case, in the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), getUserInfoCaseProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserHiltRepositoryImpl> repositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoCaseProvider) {
    return new UserViewModel_Factory(repositoryProvider, getUserInfoCaseProvider);
  }

  /**
   * Takes already resolved dependencies, and its parameter order mirrors the UserViewModel
   * constructor, so swapping them would not compile.
   */
  public static UserViewModel newInstance(UserHiltRepositoryImpl repository,
      GetUserInfoUseCase getUserInfoCase) {
    return new UserViewModel(repository, getUserInfoCase);
  }
}
