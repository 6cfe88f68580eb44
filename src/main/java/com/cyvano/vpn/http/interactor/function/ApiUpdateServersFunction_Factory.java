/*
 * Supplies ApiUpdateServersFunction objects to Dagger, each built from a FetchServers and an
 * UpdateDatabase. Providers passed to create or to the constructor are kept in final fields and
 * resolved only when get runs. newInstance builds directly from supplied values.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateServersFunction_Factory implements Factory<ApiUpdateServersFunction> {
  private final Provider<FetchServers> fetchServersProvider;
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public ApiUpdateServersFunction_Factory(Provider<FetchServers> fetchServersProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    this.fetchServersProvider = fetchServersProvider;
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public ApiUpdateServersFunction get() {
    // Each call resolves both providers and constructs a new function, passing the server fetcher
    // first and the database updater second.
    return new ApiUpdateServersFunction(fetchServersProvider.get(), updateDatabaseProvider.get());
  }

  public static ApiUpdateServersFunction_Factory create(
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new ApiUpdateServersFunction_Factory(fetchServersProvider, updateDatabaseProvider);
  }

  public static ApiUpdateServersFunction newInstance(FetchServers fetchServers,
      UpdateDatabase updateDatabase) {
    return new ApiUpdateServersFunction(fetchServers, updateDatabase);
  }
}
