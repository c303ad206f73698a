/*
 * Builds StatuteClassificationViewModel instances for Dagger from two stored providers, one for
 * ClassificationHiltRepositoryImpl and one for GetDomainClassificationListUseCase. Each get call
 * takes one value from each provider and hands both to newInstance, which calls the constructor
 * with them in that order.
 */
package com.fr.garmero.ui.main.home.statute;

import com.fr.garmero.repository.ClassificationHiltRepositoryImpl;
import com.fr.garmero.usecase.GetDomainClassificationListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatuteClassificationViewModel_Factory implements Factory<StatuteClassificationViewModel> {
  private final Provider<ClassificationHiltRepositoryImpl> repositoryProvider;

  private final Provider<GetDomainClassificationListUseCase> getDomainClassificationListUseCaseProvider;

  public StatuteClassificationViewModel_Factory(
      Provider<ClassificationHiltRepositoryImpl> repositoryProvider,
      Provider<GetDomainClassificationListUseCase> getDomainClassificationListUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getDomainClassificationListUseCaseProvider = getDomainClassificationListUseCaseProvider;
  }

  @Override
  public StatuteClassificationViewModel get() {
    // The repository provider is asked before the use case provider. Whether each call yields a
    // new object or a shared one depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), getDomainClassificationListUseCaseProvider.get());
  }

  /**
   * create only stores the two providers, so nothing is fetched until get runs.
   */
  public static StatuteClassificationViewModel_Factory create(
      Provider<ClassificationHiltRepositoryImpl> repositoryProvider,
      Provider<GetDomainClassificationListUseCase> getDomainClassificationListUseCaseProvider) {
    return new StatuteClassificationViewModel_Factory(repositoryProvider, getDomainClassificationListUseCaseProvider);
  }

  public static StatuteClassificationViewModel newInstance(
      ClassificationHiltRepositoryImpl repository,
      GetDomainClassificationListUseCase getDomainClassificationListUseCase) {
    return new StatuteClassificationViewModel(repository, getDomainClassificationListUseCase);
  }
}
