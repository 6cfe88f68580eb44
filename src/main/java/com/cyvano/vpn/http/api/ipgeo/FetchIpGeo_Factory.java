package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FetchIpGeo, which combines an IP geo configuration getter, a plain API
 * request and the function that applies the looked-up result. get() resolves every provider and
 * constructs a new FetchIpGeo, create() keeps the providers for component wiring, and
 * newInstance() builds directly from supplied values.
 */
public final class FetchIpGeo_Factory implements Factory<FetchIpGeo> {
  private final Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider;

  /**
   * Unlike the VPN fetchers in this package set, this takes ApiRequest rather than ApiAuthRequest,
   * although it shares the ResponseError error type.
   */
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private final Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  public FetchIpGeo_Factory(Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.apiRequestProvider = apiRequestProvider;
    this.ipGeoUpdateFunctionProvider = ipGeoUpdateFunctionProvider;
  }

  @Override
  public FetchIpGeo get() {
    // Arguments follow the constructor order of configuration, request, then update function, and
    // a new object is produced per call.
    return new FetchIpGeo(getConfigurationProvider.get(), apiRequestProvider.get(), ipGeoUpdateFunctionProvider.get());
  }

  public static FetchIpGeo_Factory create(Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    return new FetchIpGeo_Factory(getConfigurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);
  }

  public static FetchIpGeo newInstance(GetConfiguration<IpGeoConfiguration> getConfiguration, ApiRequest<ResponseError> apiRequest, IpGeoUpdateFunction ipGeoUpdateFunction) {
    return new FetchIpGeo(getConfiguration, apiRequest, ipGeoUpdateFunction);
  }
}
