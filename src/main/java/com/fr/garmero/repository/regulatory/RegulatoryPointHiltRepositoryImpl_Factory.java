/*
 * Builds RegulatoryPointHiltRepositoryImpl objects for Dagger from a DataSource; this is the
 * repository both PointDetailViewModel_Factory and PunishmentPointViewModel_Factory request. get()
 * asks the stored provider for a DataSource and constructs a new repository through newInstance.
 */
package com.fr.garmero.repository.regulatory;

import com.fr.garmero.data.remote.datasource.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegulatoryPointHiltRepositoryImpl_Factory implements Factory<RegulatoryPointHiltRepositoryImpl> {
  /**
   * A provider is held rather than a DataSource, so resolution waits until get() runs.
   */
  private final Provider<DataSource> remoteDataSourceProvider;

  public RegulatoryPointHiltRepositoryImpl_Factory(
      Provider<DataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public RegulatoryPointHiltRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static RegulatoryPointHiltRepositoryImpl_Factory create(
      Provider<DataSource> remoteDataSourceProvider) {
    return new RegulatoryPointHiltRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static RegulatoryPointHiltRepositoryImpl newInstance(
      DataSource remoteDataSource) {
    return new RegulatoryPointHiltRepositoryImpl(remoteDataSource);
  }
}
