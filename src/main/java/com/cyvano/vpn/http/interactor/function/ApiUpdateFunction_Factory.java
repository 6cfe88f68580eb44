/*
 * Builds ApiUpdateFunction instances for Dagger from providers of FetchProtocols, FetchServers and
 * UpdateAllFunction. The providers are held from construction. Each get call asks all three for a
 * value and passes them to the constructor in that order, while newInstance skips the providers
 * and uses values given directly.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateFunction_Factory implements Factory<ApiUpdateFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;
  private final Provider<FetchServers> fetchServersProvider;
  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public ApiUpdateFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public ApiUpdateFunction get() {
    // A new ApiUpdateFunction is created on every call; whether its dependencies are shared
    // depends on how each provider is scoped.
    return new ApiUpdateFunction(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }

  public static ApiUpdateFunction_Factory create(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new ApiUpdateFunction_Factory(fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);
  }

  public static ApiUpdateFunction newInstance(FetchProtocols fetchProtocols,
      FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
    return new ApiUpdateFunction(fetchProtocols, fetchServers, updateAllFunction);
  }
}
