/*
 * Builds a ClassificationHiltRepository from a DataSource. get resolves the DataSource through the
 * provider held since construction and hands it to the static method, which calls RepositoryModule
 * and checks the result is non-null.
 */
package com.fr.garmero.di;

import com.fr.garmero.data.remote.datasource.DataSource;
import com.fr.garmero.repository.ClassificationHiltRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideClassificationRepositoryFactory implements Factory<ClassificationHiltRepository> {
  private final Provider<DataSource> dataSourceProvider;

  public RepositoryModule_ProvideClassificationRepositoryFactory(
      Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ClassificationHiltRepository get() {
    // Nothing is cached here: each get asks the provider for a DataSource again, so whether
    // instances are shared depends on how that provider is scoped.
    return provideClassificationRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideClassificationRepositoryFactory create(
      Provider<DataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideClassificationRepositoryFactory(dataSourceProvider);
  }

  public static ClassificationHiltRepository provideClassificationRepository(DataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideClassificationRepository(dataSource));
  }
}
