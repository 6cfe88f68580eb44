/*
 * Creates ApiUpdateProtocolsFunction objects for Dagger by pairing a FetchProtocols with an
 * UpdateDatabase. create wraps the two providers, get pulls one value from each provider per call,
 * and newInstance takes ready values. All three paths end in the same two-argument constructor.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateProtocolsFunction_Factory implements Factory<ApiUpdateProtocolsFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public ApiUpdateProtocolsFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public ApiUpdateProtocolsFunction get() {
    // Provider values are fetched on each call and never cached in this factory, so two get calls
    // yield two distinct function objects.
    return new ApiUpdateProtocolsFunction(fetchProtocolsProvider.get(), updateDatabaseProvider.get());
  }

  public static ApiUpdateProtocolsFunction_Factory create(
      Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new ApiUpdateProtocolsFunction_Factory(fetchProtocolsProvider, updateDatabaseProvider);
  }

  public static ApiUpdateProtocolsFunction newInstance(FetchProtocols fetchProtocols,
      UpdateDatabase updateDatabase) {
    return new ApiUpdateProtocolsFunction(fetchProtocols, updateDatabase);
  }
}
