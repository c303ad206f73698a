/*
 * Provides a DetailInfoHiltRepository by asking the stored DataSource provider on each get and
 * routing that value through RepositoryModule. The static provide method can also be called
 * directly with a ready DataSource, skipping the provider.
 */
package com.fr.garmero.di;

import com.fr.garmero.data.remote.datasource.DataSource;
import com.fr.garmero.repository.detail.DetailInfoHiltRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDetailInfoHiltRepositoryFactory implements Factory<DetailInfoHiltRepository> {
  private final Provider<DataSource> dataSourceProvider;

  public RepositoryModule_ProvideDetailInfoHiltRepositoryFactory(
      Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DetailInfoHiltRepository get() {
    return provideDetailInfoHiltRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideDetailInfoHiltRepositoryFactory create(
      Provider<DataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideDetailInfoHiltRepositoryFactory(dataSourceProvider);
  }

  public static DetailInfoHiltRepository provideDetailInfoHiltRepository(DataSource dataSource) {
    // A null return from RepositoryModule becomes a NullPointerException here instead of flowing
    // into injected fields.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDetailInfoHiltRepository(dataSource));
  }
}
