/*
 * Builds DetailInfoHiltHiltRepositoryImpl objects for Dagger from a DataSource. create() stores
 * the given provider in a new factory, and every get() asks it for a DataSource and constructs the
 * repository through newInstance, so each get() yields a new repository object.
 */
package com.fr.garmero.repository.detail;

import com.fr.garmero.data.remote.datasource.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailInfoHiltHiltRepositoryImpl_Factory implements Factory<DetailInfoHiltHiltRepositoryImpl> {
  private final Provider<DataSource> remoteDataSourceProvider;

  public DetailInfoHiltHiltRepositoryImpl_Factory(
      Provider<DataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DetailInfoHiltHiltRepositoryImpl get() {
    // No null check happens in this factory before the DataSource reaches the constructor.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DetailInfoHiltHiltRepositoryImpl_Factory create(
      Provider<DataSource> remoteDataSourceProvider) {
    return new DetailInfoHiltHiltRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static DetailInfoHiltHiltRepositoryImpl newInstance(DataSource remoteDataSource) {
    return new DetailInfoHiltHiltRepositoryImpl(remoteDataSource);
  }
}
