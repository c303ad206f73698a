/*
 * Builds ClassificationHiltRepositoryImpl objects for Dagger from a DataSource. Each create() call
 * wraps the given provider in a new factory, and get() pulls a DataSource from it and passes that
 * to the constructor through newInstance.
 */
package com.fr.garmero.repository;

import com.fr.garmero.data.remote.datasource.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassificationHiltRepositoryImpl_Factory implements Factory<ClassificationHiltRepositoryImpl> {
  private final Provider<DataSource> remoteDataSourceProvider;

  public ClassificationHiltRepositoryImpl_Factory(
      Provider<DataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ClassificationHiltRepositoryImpl get() {
    // The provider is asked anew on each call, so whether repositories share one DataSource
    // depends on that binding's scope.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ClassificationHiltRepositoryImpl_Factory create(
      Provider<DataSource> remoteDataSourceProvider) {
    return new ClassificationHiltRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static ClassificationHiltRepositoryImpl newInstance(DataSource remoteDataSource) {
    return new ClassificationHiltRepositoryImpl(remoteDataSource);
  }
}
