/*
 * Supplies FetchProtocols instances to Dagger from three providers: a getter for the VPN API
 * configuration, an authenticated request typed on ResponseError, and the protocol error function.
 * get() draws one value from each provider and passes them to the FetchProtocols constructor,
 * create() wraps the providers for component wiring, and newInstance() skips providers for callers
 * that already hold the values.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProtocols_Factory implements Factory<FetchProtocols> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  /**
   * Typed on ResponseError, so the request and the error function work with the same error model.
   */
  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;

  private final Provider<ProtocolErrorFunction> protocolErrorFunctionProvider;

  public FetchProtocols_Factory(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.protocolErrorFunctionProvider = protocolErrorFunctionProvider;
  }

  @Override
  public FetchProtocols get() {
    // A fresh FetchProtocols is built per call, with arguments in constructor order:
    // configuration, then request, then error function.
    return new FetchProtocols(getConfigurationProvider.get(), authRequestProvider.get(), protocolErrorFunctionProvider.get());
  }

  public static FetchProtocols_Factory create(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    return new FetchProtocols_Factory(getConfigurationProvider, authRequestProvider, protocolErrorFunctionProvider);
  }

  /**
   * Bypasses the providers; no value is checked here, so what a null does is up to FetchProtocols.
   */
  public static FetchProtocols newInstance(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest, ProtocolErrorFunction protocolErrorFunction) {
    return new FetchProtocols(getConfiguration, authRequest, protocolErrorFunction);
  }
}
