/*
 * Creates GetPunishmentListUseCaseImpl objects from a list mapper provider and a coroutine
 * dispatcher provider. This use case takes no repository, only the mapper and the dispatcher. get
 * resolves both and passes them to newInstance.
 */
package com.fr.garmero.usecase;

import com.fr.garmero.mapper.ListDomainModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPunishmentListUseCaseImpl_Factory implements Factory<GetPunishmentListUseCaseImpl> {
  // Provides the ListDomainModelMapper that becomes the use case's first constructor argument.
  private final Provider<ListDomainModelMapper> getPunishmentListMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPunishmentListUseCaseImpl_Factory(
      Provider<ListDomainModelMapper> getPunishmentListMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getPunishmentListMapperProvider = getPunishmentListMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPunishmentListUseCaseImpl get() {
    // Resolves the mapper and then the dispatcher, and builds a new use case on every call.
    return newInstance(getPunishmentListMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetPunishmentListUseCaseImpl_Factory create(
      Provider<ListDomainModelMapper> getPunishmentListMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPunishmentListUseCaseImpl_Factory(getPunishmentListMapperProvider, dispatcherProvider);
  }

  // Builds the use case directly from values that are already resolved, with no provider involved.
  public static GetPunishmentListUseCaseImpl newInstance(
      ListDomainModelMapper getPunishmentListMapper, CoroutineDispatcher dispatcher) {
    return new GetPunishmentListUseCaseImpl(getPunishmentListMapper, dispatcher);
  }
}
