/*
 * Builds UserHiltRepositoryImpl objects for Dagger from a DataSource: create() wraps a provider in
 * a new factory, and each get() asks that provider for a DataSource and passes it to the
 * constructor through newInstance.
 */
package com.fr.garmero.repository;

import com.fr.garmero.data.remote.datasource.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHiltRepositoryImpl_Factory implements Factory<UserHiltRepositoryImpl> {
  private final Provider<DataSource> remoteDataSourceProvider;

  public UserHiltRepositoryImpl_Factory(Provider<DataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserHiltRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserHiltRepositoryImpl_Factory create(
      Provider<DataSource> remoteDataSourceProvider) {
    return new UserHiltRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * Skips the provider, for callers whose DataSource is already resolved.
   */
  public static UserHiltRepositoryImpl newInstance(DataSource remoteDataSource) {
    return new UserHiltRepositoryImpl(remoteDataSource);
  }
}
