/*
 * Builds HiltRepository objects for Dagger from a RemoteDataSource, not the DataSource type the
 * other repository factories take. get() pulls one from the stored provider and hands it to the
 * constructor through newInstance.
 */
package com.fr.garmero.repository;

import com.fr.garmero.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiltRepository_Factory implements Factory<HiltRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public HiltRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public HiltRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static HiltRepository_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new HiltRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Static route for callers that already hold a RemoteDataSource, bypassing the provider.
   */
  public static HiltRepository newInstance(RemoteDataSource remoteDataSource) {
    return new HiltRepository(remoteDataSource);
  }
}
