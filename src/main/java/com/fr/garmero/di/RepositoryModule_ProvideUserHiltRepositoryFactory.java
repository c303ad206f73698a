/*
 * Yields a UserHiltRepository for injection. On get it resolves a DataSource from the stored
 * provider and passes it through the static provideUserHiltRepository to RepositoryModule, whose
 * result must be non-null.
 */
package com.fr.garmero.di;

import com.fr.garmero.data.remote.datasource.DataSource;
import com.fr.garmero.repository.UserHiltRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserHiltRepositoryFactory implements Factory<UserHiltRepository> {
  private final Provider<DataSource> dataSourceProvider;

  public RepositoryModule_ProvideUserHiltRepositoryFactory(Provider<DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UserHiltRepository get() {
    // No instance is kept; each get repeats the provider lookup and the module call.
    return provideUserHiltRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideUserHiltRepositoryFactory create(
      Provider<DataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideUserHiltRepositoryFactory(dataSourceProvider);
  }

  public static UserHiltRepository provideUserHiltRepository(DataSource dataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserHiltRepository(dataSource));
  }
}
