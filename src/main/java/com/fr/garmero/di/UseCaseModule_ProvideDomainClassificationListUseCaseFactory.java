/*
 * Assembles a GetDomainClassificationListUseCase from three injected parts: a
 * ClassificationHiltRepository, a ListDomainModelMapper and a CoroutineDispatcher. The constructor
 * and create store one provider per part. get resolves all three and passes them to the static
 * provide method. That method forwards to the UseCaseModule singleton and refuses a null result.
 */
package com.fr.garmero.di;

import com.fr.garmero.mapper.ListDomainModelMapper;
import com.fr.garmero.repository.ClassificationHiltRepository;
import com.fr.garmero.usecase.GetDomainClassificationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvideDomainClassificationListUseCaseFactory implements Factory<GetDomainClassificationListUseCase> {
  private final Provider<ClassificationHiltRepository> classificationHiltRepositoryProvider;

  private final Provider<ListDomainModelMapper> listDomainModelMapperProvider;

  /**
   * The dispatcher is passed through to the module unchanged; this factory does not choose which
   * dispatcher the use case runs on.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule_ProvideDomainClassificationListUseCaseFactory(
      Provider<ClassificationHiltRepository> classificationHiltRepositoryProvider,
      Provider<ListDomainModelMapper> listDomainModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.classificationHiltRepositoryProvider = classificationHiltRepositoryProvider;
    this.listDomainModelMapperProvider = listDomainModelMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDomainClassificationListUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the mapper and
    // then the dispatcher; if one provider throws, the later ones are not called.
    return provideDomainClassificationListUseCase(classificationHiltRepositoryProvider.get(), listDomainModelMapperProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ProvideDomainClassificationListUseCaseFactory create(
      Provider<ClassificationHiltRepository> classificationHiltRepositoryProvider,
      Provider<ListDomainModelMapper> listDomainModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // create does no lookups; the providers are first asked only when get runs.
    return new UseCaseModule_ProvideDomainClassificationListUseCaseFactory(classificationHiltRepositoryProvider, listDomainModelMapperProvider, dispatcherProvider);
  }

  public static GetDomainClassificationListUseCase provideDomainClassificationListUseCase(
      ClassificationHiltRepository classificationHiltRepository,
      ListDomainModelMapper listDomainModelMapper, CoroutineDispatcher dispatcher) {
    // A null from UseCaseModule is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDomainClassificationListUseCase(classificationHiltRepository, listDomainModelMapper, dispatcher));
  }
}
