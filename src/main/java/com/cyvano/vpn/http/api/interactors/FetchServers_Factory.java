/*
 * Supplies FetchServers instances to Dagger from three providers: the VPN API configuration
 * getter, an authenticated request typed on ResponseError, and the server error function. get()
 * pulls one value from each provider and hands them to the FetchServers constructor, create()
 * wraps the providers once for component wiring, and newInstance() accepts the values directly.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchServers_Factory implements Factory<FetchServers> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;

  /**
   * Uses ServerErrorFunction where the protocol fetcher uses ProtocolErrorFunction, while sharing
   * the same configuration and request bindings.
   */
  private final Provider<ServerErrorFunction> serverErrorFunctionProvider;

  public FetchServers_Factory(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.serverErrorFunctionProvider = serverErrorFunctionProvider;
  }

  @Override
  public FetchServers get() {
    // Each call resolves all three providers and builds a new FetchServers, passing configuration,
    // request and error function in that order.
    return new FetchServers(getConfigurationProvider.get(), authRequestProvider.get(), serverErrorFunctionProvider.get());
  }

  public static FetchServers_Factory create(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    return new FetchServers_Factory(getConfigurationProvider, authRequestProvider, serverErrorFunctionProvider);
  }

  public static FetchServers newInstance(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest, ServerErrorFunction serverErrorFunction) {
    return new FetchServers(getConfiguration, authRequest, serverErrorFunction);
  }
}
