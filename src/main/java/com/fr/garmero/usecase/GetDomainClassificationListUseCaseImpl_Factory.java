/*
 * Creates GetDomainClassificationListUseCaseImpl objects from three providers: a classification
 * repository, a list mapper and a coroutine dispatcher. get resolves all three on each call and
 * forwards them to newInstance. newInstance can also be called directly when the values are
 * already at hand, and create only wraps the providers without resolving anything.
 */
package com.fr.garmero.usecase;

import com.fr.garmero.mapper.ListDomainModelMapper;
import com.fr.garmero.repository.ClassificationHiltRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The KotlinInternal entries silence inspections about Java code referring to Kotlin internal
 * declarations.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDomainClassificationListUseCaseImpl_Factory implements Factory<GetDomainClassificationListUseCaseImpl> {
  private final Provider<ClassificationHiltRepository> repositoryProvider;

  // Provides the ListDomainModelMapper that is passed as the use case's second constructor
  // argument.
  private final Provider<ListDomainModelMapper> getPunishmentListMapperProvider;

  // Provides the dispatcher that is handed to the use case as its third argument.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDomainClassificationListUseCaseImpl_Factory(
      Provider<ClassificationHiltRepository> repositoryProvider,
      Provider<ListDomainModelMapper> getPunishmentListMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPunishmentListMapperProvider = getPunishmentListMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDomainClassificationListUseCaseImpl get() {
    // Providers are read in constructor order, repository then mapper then dispatcher, and every
    // call creates a new use case even when the providers return shared instances.
    return newInstance(repositoryProvider.get(), getPunishmentListMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetDomainClassificationListUseCaseImpl_Factory create(
      Provider<ClassificationHiltRepository> repositoryProvider,
      Provider<ListDomainModelMapper> getPunishmentListMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDomainClassificationListUseCaseImpl_Factory(repositoryProvider, getPunishmentListMapperProvider, dispatcherProvider);
  }

  public static GetDomainClassificationListUseCaseImpl newInstance(
      ClassificationHiltRepository repository, ListDomainModelMapper getPunishmentListMapper,
      CoroutineDispatcher dispatcher) {
    return new GetDomainClassificationListUseCaseImpl(repository, getPunishmentListMapper, dispatcher);
  }
}
