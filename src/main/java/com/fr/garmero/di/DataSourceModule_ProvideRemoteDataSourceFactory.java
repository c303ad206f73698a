/*
 * Supplies the DataSource for the Dagger graph. get pulls an Api from its provider on every call
 * and passes it to the static provideRemoteDataSource. That method delegates to the
 * DataSourceModule singleton and rejects a null result.
 */
package com.fr.garmero.di;

import com.fr.garmero.data.http.Api;
import com.fr.garmero.data.remote.datasource.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Factory<DataSource> {
  private final Provider<Api> apiProvider;

  public DataSourceModule_ProvideRemoteDataSourceFactory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DataSource get() {
    return provideRemoteDataSource(apiProvider.get());
  }

  public static DataSourceModule_ProvideRemoteDataSourceFactory create(Provider<Api> apiProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(apiProvider);
  }

  public static DataSource provideRemoteDataSource(Api api) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null DataSource.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRemoteDataSource(api));
  }
}
