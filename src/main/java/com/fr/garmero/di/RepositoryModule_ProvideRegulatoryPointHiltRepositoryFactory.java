/*
 * Creates a RegulatoryPointHiltRepository on demand. create and the constructor only store the
 * DataSource provider. The lookup happens in get, which feeds the resolved DataSource to
 * RepositoryModule via the static provide method.
 */
package com.fr.garmero.di;

import com.fr.garmero.data.remote.datasource.DataSource;
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegulatoryPointHiltRepositoryFactory implements Factory<RegulatoryPointHiltRepository> {
  private final Provider<DataSource> dataSourceProvider;

  public RepositoryModule_ProvideRegulatoryPointHiltRepositoryFactory(
      Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RegulatoryPointHiltRepository get() {
    // Every call resolves a fresh DataSource from the provider before building the repository, so
    // repeated gets may return different objects.
    return provideRegulatoryPointHiltRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideRegulatoryPointHiltRepositoryFactory create(
      Provider<DataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideRegulatoryPointHiltRepositoryFactory(dataSourceProvider);
  }

  public static RegulatoryPointHiltRepository provideRegulatoryPointHiltRepository(
      DataSource dataSource) {
    // The module result is checked for null and a NullPointerException is thrown if it is missing.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRegulatoryPointHiltRepository(dataSource));
  }
}
