/*
 * Builds UpdateAllIfEmptyFunction objects for Dagger from the same three dependencies that
 * ApiUpdateFunction_Factory uses: FetchProtocols, FetchServers and UpdateAllFunction. create and
 * the constructor only store the providers. get resolves all three on each call and passes them
 * positionally in that order, and newInstance follows the same order for values supplied directly.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllIfEmptyFunction_Factory implements Factory<UpdateAllIfEmptyFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;
  private final Provider<FetchServers> fetchServersProvider;
  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public UpdateAllIfEmptyFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public UpdateAllIfEmptyFunction get() {
    // Because each provider is asked again on every call, a new UpdateAllIfEmptyFunction is built
    // each time, and its dependencies follow the providers' own scoping.
    return new UpdateAllIfEmptyFunction(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }

  public static UpdateAllIfEmptyFunction_Factory create(
      Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new UpdateAllIfEmptyFunction_Factory(fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);
  }

  public static UpdateAllIfEmptyFunction newInstance(FetchProtocols fetchProtocols,
      FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
    return new UpdateAllIfEmptyFunction(fetchProtocols, fetchServers, updateAllFunction);
  }
}
